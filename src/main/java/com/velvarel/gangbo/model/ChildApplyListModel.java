/*
 * Holds a list of join applications, each a Data entry with an id, the applicant's name, mobile,
 * avatar and a text status.
 */
package com.velvarel.gangbo.model;

import java.util.List;

/**
 * Applications to join an enterprise account.
 */
public class ChildApplyListModel extends BaseModel {

    /**
     * Null when the reply has no data; getData returns it unchanged.
     */
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    /**
     * status "0" pending, "1" approved, "2" refused.
     */
    public class Data {
        private String aprId;
        private String nickName;
        private String mobile;
        private String headImg;
        private String status;

        public String getAprId() {
            return aprId;
        }

        public String getNickName() {
            return nickName;
        }

        public String getMobile() {
            return mobile;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getStatus() {
            return status;
        }

        /**
         * The only setter, so status is the one field a caller can change in place without
         * reloading the list.
         */
        public void setStatus(String status) {
            this.status = status;
        }
    }
}
