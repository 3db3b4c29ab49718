/*
 * Stand-in for com.lzy.okhttputils.request.BaseRequest: the builder that PostRequest and
 * GetRequest share, and the asynchronous execution with main-thread callbacks.
 */
package com.lzy.okhttputils.request;

import android.os.Handler;
import android.util.Log;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.AbsCallback;
import com.lzy.okhttputils.model.HttpHeaders;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public abstract class BaseRequest<R extends BaseRequest> {

    protected final String url;
    protected Object tag;
    /** Form fields in the order they were given, as key and value pairs. */
    protected final List<String[]> params = new ArrayList<>();
    private final HttpHeaders headers = new HttpHeaders();

    BaseRequest(String url) {
        this.url = url;
        headers.putAll(OkHttpUtils.getInstance().getCommonHeaders());
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /** A null value is sent as "null"; by default a key given again replaces the earlier value. */
    @SuppressWarnings("unchecked")
    public R params(String key, String value, boolean... isReplace) {
        if (isReplace.length == 0 || isReplace[0]) {
            for (Iterator<String[]> it = params.iterator(); it.hasNext(); ) {
                if (it.next()[0].equals(key)) {
                    it.remove();
                }
            }
        }
        params.add(new String[]{key, String.valueOf(value)});
        return (R) this;
    }

    public R params(String key, int value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    /** A header for this request only, over the common one of the same name. */
    @SuppressWarnings("unchecked")
    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    protected abstract Request.Builder builder();

    /**
     * Runs the call on okhttp's threads. On the main thread it then delivers onSuccess and
     * onAfter(t, null), or onError and onAfter(null, e): HTTP 404 and 5xx are errors, any other
     * code is parsed as a success.
     */
    public <T> void execute(final AbsCallback<T> callback) {
        Request.Builder builder = builder().tag(tag);
        for (Map.Entry<String, String> header : headers.toMap().entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        final Request request = builder.build();
        String debugTag = OkHttpUtils.getInstance().getDebugTag();
        if (debugTag != null) {
            Log.d(debugTag, request.method() + " " + request.url());
        }
        final Handler delivery = OkHttpUtils.getInstance().getDelivery();
        OkHttpUtils.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (!call.isCanceled()) {
                    deliverError(delivery, callback, call, null, e);
                }
            }

            @Override
            public void onResponse(final Call call, final Response response) {
                int code = response.code();
                if (code == 404 || code >= 500) {
                    deliverError(delivery, callback, call, response, new IOException("服务器数据异常!"));
                    return;
                }
                try {
                    final T t = callback.parseNetworkResponse(response);
                    delivery.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(t, call, response);
                            callback.onAfter(t, null);
                        }
                    });
                } catch (Exception e) {
                    deliverError(delivery, callback, call, response, e);
                }
            }
        });
    }

    private static <T> void deliverError(Handler delivery, final AbsCallback<T> callback, final Call call,
                                         final Response response, final Exception e) {
        delivery.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, response, e);
                callback.onAfter(null, e);
            }
        });
    }
}
