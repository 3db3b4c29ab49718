/*
 * Stand-in for com.lzy.okhttputils.request.PostRequest: a form-encoded (UTF-8) POST of the params.
 */
package com.lzy.okhttputils.request;

import okhttp3.FormBody;
import okhttp3.Request;

public class PostRequest extends BaseRequest<PostRequest> {

    public PostRequest(String url) {
        super(url);
    }

    @Override
    protected Request.Builder builder() {
        // The body is always form-encoded here, while the library switches to multipart when files
        // are added.
        FormBody.Builder body = new FormBody.Builder();
        for (String[] param : params) {
            body.add(param[0], param[1]);
        }
        return new Request.Builder().url(url).post(body.build());
    }
}
