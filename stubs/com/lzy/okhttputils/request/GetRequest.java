/*
 * Stand-in for com.lzy.okhttputils.request.GetRequest: a GET of the URL with the params added to
 * its query.
 */
package com.lzy.okhttputils.request;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class GetRequest extends BaseRequest<GetRequest> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected Request.Builder builder() {
        HttpUrl.Builder query = HttpUrl.get(url).newBuilder();
        for (String[] param : params) {
            query.addQueryParameter(param[0], param[1]);
        }
        return new Request.Builder().url(query.build()).get();
    }
}
