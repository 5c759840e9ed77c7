/*
 * Builds OkHttp request bodies: JSON from a string, a map or any object serialised with Gson, and
 * multipart form data from a file.
 */
package com.pridatec.tiyu.http;

import com.google.gson.Gson;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class RequestBodyUtil {

    public static RequestBody createRequestBody(String content) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content);
    }

    public static RequestBody createRequestBody(Map map) {
        // A null map is replaced by an empty one, so the body is "{}" rather than Gson's "null".
        if (map == null) {
            map = new HashMap();
        }
        String json = new Gson().toJson(map);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }

    /**
     * Produces the same JSON body as createRequestBody(Map), including the null handling.
     */
    public static RequestBody createRequestBodyNullToken(Map map) {
        if (map == null) {
            map = new HashMap();
        }
        String json = new Gson().toJson(map);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }


    public static RequestBody createRequestBody(String TAG, Object val) {
        // Only val is serialised; for example, a map holding a=1 becomes {"a":1}.
        String json = new Gson().toJson(val);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }

    public static MultipartBody.Part createRequestBody(File file) {
        RequestBody photoRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // Wraps the file as a part named "file" that carries its own file name, the form a
        // Retrofit @Part parameter accepts.
        return MultipartBody.Part.createFormData("file", file.getName(), photoRequestBody);
    }

    /**
     * Here name is the form field name. The file is always labelled image/jpeg, whatever its real
     * type.
     */
    public static RequestBody createRequestBody(String name, File file) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        RequestBody imageBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
        // MultipartBody.Builder defaults to multipart/mixed; FORM makes the body
        // multipart/form-data.
        builder.setType(MultipartBody.FORM);
        return builder.addFormDataPart(name, file.getName(), imageBody).build();
    }
}
