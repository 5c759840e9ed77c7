/*
 * Wraps a response with a numeric code, a message, a src string and a generic data payload. Two
 * helpers take data's string form, pull out the section under a key with JsonPraise, and convert
 * it.
 */
package com.pridatec.tiyu.bean;

import com.pridatec.mclibrary.utils.function.JsonPraise;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class BaseModel<T> {
    public int code;
    public String msg;
    public String src;
    public T data;

    /**
     * Returns null when anything in the try throws, including when data is null, because
     * data.toString() then fails inside the try and is caught.
     */
    public Object getData(String key,Class obj) {
        Object model = null;
        try {
            model = JsonPraise.jsonToObj(JsonPraise.optCode(data.toString(),key),obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return model;
    }

    public Object getListData(String key,Type type) {
        if (data != null){
            // This is only a substring test on the whole text; when data is null or the key is
            // absent, a new empty ArrayList is returned rather than null.
            if (data.toString().contains(key) ){
                return JsonPraise.opt001ListData(JsonPraise.optCode(data.toString(), key),type);
            }
        }
        return new ArrayList();
    }
}
