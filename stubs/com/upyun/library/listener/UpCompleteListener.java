/*
 * Stand-in for UpYun's UpCompleteListener (a storage server, not rebuilt here).
 */
package com.upyun.library.listener;

public interface UpCompleteListener {
    void onComplete(boolean isSuccess, String result);
}
