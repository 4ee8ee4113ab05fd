/*
 * Converts objects to and from JSON with one shared Gson. Both readers first build a JsonElement
 * tree, either by parsing a String or by converting an already parsed object. They then bind that
 * tree to the requested type.
 */
package com.miriria.base_self_innovate.util;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Gson conversions. The data may be a JSON string or an object Gson already parsed
 * (LinkedTreeMap, List, number ...), as {@code NetWordResult.getData()} holds it.
 */
public class GsonUtil {

    private static final Gson gson = new Gson();

    private static JsonElement toTree(Object data) {
        if (data instanceof String) {
            return gson.fromJson((String) data, JsonElement.class);
        }
        return gson.toJsonTree(data);
    }

    public static String GsonToString(Object object) {
        return gson.toJson(object);
    }

    public static <T> T GsonToBean(Object data, Class<T> cls) {
        if (data == null) {
            return null;
        }
        // A String asked for as a String is returned as it is, without a JSON parse.
        if (cls == String.class && data instanceof String) {
            return cls.cast(data);
        }
        return gson.fromJson(toTree(data), cls);
    }

    public static <T> List<T> GsonToList(Object data, Class<T> cls) {
        if (data == null) {
            return null;
        }
        // getParameterized builds List<cls>, so the elements bind to cls instead of staying Gson
        // maps.
        return gson.fromJson(toTree(data), TypeToken.getParameterized(List.class, cls).getType());
    }
}
