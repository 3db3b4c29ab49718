package com.velvarel.gangbo.model;

/**
 * WeChat login reply; its payload is the same as a phone login's.
 */
public class WXLoginModel extends BaseModel {

    /**
     * Reuses LoginModel.Data, so a change there also changes this reply.
     */
    private LoginModel.Data data;

    public LoginModel.Data getData() {
        return data;
    }
}
