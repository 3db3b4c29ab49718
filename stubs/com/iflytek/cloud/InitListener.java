/*
 * Stand-in for iFlytek's InitListener (a speech recognition server, not rebuilt here).
 */
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
