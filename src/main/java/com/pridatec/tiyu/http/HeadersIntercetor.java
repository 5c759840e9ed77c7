/*
 * OkHttp interceptor that sets the token header on each outgoing request from the app's current
 * token.
 */
package com.pridatec.tiyu.http;

import com.pridatec.tiyu.app.App;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 请求头的拦截器
 */

public class HeadersIntercetor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        // addHeader appends rather than replaces, so removing first leaves exactly one token
        // header.
        builder.removeHeader("token");
        builder.addHeader("token", App.getInstance().getToken());
        return chain.proceed(builder.build());

    }
}
