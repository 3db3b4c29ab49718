/*
 * Holds one page of system notices: Data pairs the server's total with the notices on this page,
 * each giving its time and content as text.
 */
package com.velvarel.gangbo.model;

import java.util.List;

/**
 * One page of system notices; total is a page count.
 */
public class SystemNoticeModel extends BaseModel {

    private Data data;

    public Data getData() {
        return data;
    }

    public class Data {
        private int total;
        private List<NoticeVoList> noticeVoList;

        public int getTotal() {
            return total;
        }

        public List<NoticeVoList> getNoticeVoList() {
            return noticeVoList;
        }
    }

    public class NoticeVoList {
        /**
         * msgTime stays as the server's text and is not parsed into a date.
         */
        private String msgTime;
        private String content;

        public String getMsgTime() {
            return msgTime;
        }

        public String getContent() {
            return content;
        }
    }
}
