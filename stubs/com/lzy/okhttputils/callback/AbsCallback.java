/*
 * Stand-in for com.lzy.okhttputils.callback.AbsCallback: parseNetworkResponse runs on okhttp's
 * thread, the others on the main thread.
 */
package com.lzy.okhttputils.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class AbsCallback<T> {

    public abstract T parseNetworkResponse(Response response) throws Exception;

    public abstract void onSuccess(T t, Call call, Response response);

    /** Prints the failure; e is never null. */
    public void onError(Call call, Response response, Exception e) {
        e.printStackTrace();
    }

    /** Runs once after onSuccess or onError. */
    public void onAfter(T t, Exception e) {
    }

    /** progress is a fraction from 0 to 1, networkSpeed in bytes per second. */
    public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
    }
}
