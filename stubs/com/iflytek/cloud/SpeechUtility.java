/*
 * Stand-in for iFlytek's SpeechUtility (a speech recognition server, not rebuilt here): accepts
 * the app id.
 */
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {

    private static SpeechUtility utility;

    public static SpeechUtility createUtility(Context context, String params) {
        utility = new SpeechUtility();
        return utility;
    }
}
