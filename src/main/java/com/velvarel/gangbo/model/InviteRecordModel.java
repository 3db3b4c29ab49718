/*
 * Holds the invite summary: Data gives a count and the amount gained as text, plus a list of
 * invited friends with mobile, nickname and registration time.
 */
package com.velvarel.gangbo.model;

import java.util.List;

/**
 * Friends the user invited and what it earned.
 */
public class InviteRecordModel extends BaseModel {

    private Data data;

    public Data getData() {
        return data;
    }

    public class Data {
        /**
         * count is text, not a number, and nothing here checks that it matches the size of the
         * list below.
         */
        private String count;
        private String gainMoney;
        private List<InviteRecordVoList> inviteRecordVoList;

        public String getCount() {
            return count;
        }

        public String getGainMoney() {
            return gainMoney;
        }

        public List<InviteRecordVoList> getInviteRecordVoList() {
            return inviteRecordVoList;
        }
    }

    public class InviteRecordVoList {
        private String mobile;
        private String nickName;
        private String registerTime;

        public String getMobile() {
            return mobile;
        }

        public String getNickName() {
            return nickName;
        }

        public String getRegisterTime() {
            return registerTime;
        }
    }
}
