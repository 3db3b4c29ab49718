/*
 * Holds the personal centre as one Data block of strings: identity, car plate, member and
 * enterprise details, balance, points, avatar, application states and profile fields. Data is
 * Serializable so the whole block can be passed on. As a non-static inner class it keeps a hidden
 * reference to its enclosing PersonModel, which Java serialization writes as well. No field has a
 * setter.
 */
package com.velvarel.gangbo.model;

import java.io.Serializable;

/**
 * The personal centre.
 */
public class PersonModel extends BaseModel {

    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * memberType "1" personal, "2" enterprise main account, "3" sub-account; sex "1" male, "2" female.
     */
    public class Data implements Serializable {
        private String entName;
        private String carNum;
        private String memberType;
        private String nickname;
        private String mobile;
        /**
         * account and point are text, so any arithmetic needs parsing.
         */
        private String account;
        private String point;
        private String headImg;
        /**
         * The application states are raw text codes; nothing here checks them or maps them to
         * values.
         */
        private String applySubRecordStatus;
        private String entMobile;
        private String elecType;
        private String applyElecManyStatus;
        private String sex;
        /**
         * birthday is a plain string in whatever form the reply uses; nothing here parses it.
         */
        private String birthday;
        private String job;

        public String getEntName() {
            return entName;
        }

        public String getCarNum() {
            return carNum;
        }

        public String getMemberType() {
            return memberType;
        }

        public String getNickname() {
            return nickname;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAccount() {
            return account;
        }

        public String getPoint() {
            return point;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getApplySubRecordStatus() {
            return applySubRecordStatus;
        }

        public String getEntMobile() {
            return entMobile;
        }

        public String getElecType() {
            return elecType;
        }

        public String getApplyElecManyStatus() {
            return applyElecManyStatus;
        }

        public String getSex() {
            return sex;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getJob() {
            return job;
        }
    }
}
