/*
 * OkHttp interceptor that lets each request go through, then reads a copy of the response body to
 * check its code field and look for auth-failure text. Any exception from that check is printed
 * and swallowed, so the caller always gets the original response unchanged.
 */
package com.pridatec.tiyu.http;

import android.text.TextUtils;

import com.pridatec.mclibrary.utils.function.JsonPraise;
import com.pridatec.tiyu.app.App;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

public class TokenIntercetor implements Interceptor {
    public static final String KEY_TOKEN = "__token__";

    private boolean isLog = true;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // newBuilder().build() yields an equivalent request, so the call is sent as given.
        Response response = chain.proceed(request.newBuilder().build());
        try {
            checkTokenFailed(response, request);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }

    /**
     * 检测token过期
     */
    private void checkTokenFailed(Response response, Request request) throws Exception {
        ResponseBody responseBody = response.body();
        if (response != null && response.body() != null) {
            BufferedSource source = responseBody.source();
            // Requesting Long.MAX_VALUE bytes buffers the whole body in memory, so it can be read
            // here without consuming the stream the caller reads later.
            source.request(Long.MAX_VALUE);
            Buffer responseBuffer = source.buffer();
            Charset charset = Charset.defaultCharset();
            MediaType contentType = responseBody.contentType();
            if (contentType != null) {
                try {
                    charset = contentType.charset(charset);
                } catch (UnsupportedCharsetException e) {
                    e.printStackTrace();
                }
            }
            //得到请求返回结果的实体类
            String message = responseBuffer.clone().readString(charset);
            // The substring test skips parsing for bodies that contain no "code" text at all.
            if (message.contains("code")) {
                String code = JsonPraise.optCode(message, "code");
                // these codes are recognised but not acted on
                if ("1001".equals(code) && !TextUtils.isEmpty(App.getInstance().getToken())) {
                } else if ("5000".equals(code)) {
                } else if ("5001".equals(code)) {
                }
            }
            // This exception is caught in intercept, so it only prints a stack trace.
            if (message.contains("authentication_failed") || message.contains("Load current user fialed, please login again")) {
                throw new Exception();
            }
        }
    }
}
