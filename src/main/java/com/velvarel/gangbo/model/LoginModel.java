/*
 * Holds the login result as one read-only Data block of strings, read through getData once the
 * reply is parsed.
 */
package com.velvarel.gangbo.model;

/**
 * Login reply: the session token and the user's alias, mobile, member id and plate.
 */
public class LoginModel extends BaseModel {

    private Data data;

    public Data getData() {
        return data;
    }

    public class Data {
        /**
         * The token is handed back as given; nothing here stores or checks it, so keeping it for
         * later requests is up to the caller.
         */
        private String token;
        private String alias;
        private String mobile;
        private String memberId;
        private String carNum;

        public String getToken() {
            return token;
        }

        public String getAlias() {
            return alias;
        }

        public String getMobile() {
            return mobile;
        }

        public String getMemberId() {
            return memberId;
        }

        public String getCarNum() {
            return carNum;
        }
    }
}
