/*
 * Stand-in for UpYun's UpProgressListener (a storage server, not rebuilt here).
 */
package com.upyun.library.listener;

public interface UpProgressListener {
    void onRequestProgress(long bytesWrite, long contentLength);
}
