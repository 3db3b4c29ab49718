/*
 * Stand-in for the Weibo SDK's WeiboMultiMessage (a host app, not rebuilt here).
 */
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {
    public TextObject textObject;
}
