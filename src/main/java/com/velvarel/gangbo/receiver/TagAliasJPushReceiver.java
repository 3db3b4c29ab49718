package com.velvarel.gangbo.receiver;

import cn.jpush.android.service.JPushMessageReceiver;

/**
 * 极光推送别名设置——回调处理
 */

public class TagAliasJPushReceiver extends JPushMessageReceiver {

}
