package com.wb.wbs.utils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Parses JSON lists of beans.
 */
public class LG_PrashGsonUtil {
    private static final Gson GSON = new Gson();

    /**
     * The items of a JSON array as beans of the given class. Blank text, or text that is not a
     * JSON array (a profile may hold hobbies as "A,C"), gives an empty list.
     */
    public static <T> List<T> obj2List(String json, Class<T> cls) {
        ArrayList<T> list = new ArrayList<>();
        if (json == null || json.trim().isEmpty()) {
            return list;
        }
        JsonArray array;
        try {
            JsonElement element = JsonParser.parseString(json);
            if (!element.isJsonArray()) {
                return list;
            }
            array = element.getAsJsonArray();
        } catch (RuntimeException e) {
            return list;
        }
        for (JsonElement item : array) {
            try {
                T bean = GSON.fromJson(item, cls);
                if (bean != null) {
                    list.add(bean);
                }
            } catch (RuntimeException ignored) {
                // an item of another shape is left out
            }
        }
        return list;
    }
}
