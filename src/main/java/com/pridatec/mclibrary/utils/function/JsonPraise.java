/*
 * Thin wrappers around one shared Gson instance, plus a lookup of a single top-level key.
 */
package com.pridatec.mclibrary.utils.function;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.lang.reflect.Type;

public class JsonPraise {

    private static final Gson gson = new Gson();

    /**
     * json中key对应的值：基本类型取其文字，对象/数组取其json，没有时为null
     */
    public static String optCode(String json, String key) {
        // Throws if the text is not valid JSON or its root is not an object. A missing key or a
        // JSON null yields null.
        JsonElement value = JsonParser.parseString(json).getAsJsonObject().get(key);
        if (value == null || value.isJsonNull()) {
            return null;
        }
        // With {"code":200}, key code gives "200". With {"data":{"a":1}}, key data gives {"a":1}.
        return value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    public static <T> T jsonToObj(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }

    public static <T> T opt001ListData(String json, Type type) {
        return gson.fromJson(json, type);
    }

    public static String objToJson(Object obj) {
        return gson.toJson(obj);
    }
}
