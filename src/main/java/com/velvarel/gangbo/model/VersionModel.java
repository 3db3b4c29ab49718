/*
 * Reply whose payload reuses SplashModel.AppVersionVo, returned as is by getData.
 */
package com.velvarel.gangbo.model;

/**
 * The newest app version.
 */
public class VersionModel extends BaseModel {

    private SplashModel.AppVersionVo data;

    public SplashModel.AppVersionVo getData() {
        return data;
    }
}
