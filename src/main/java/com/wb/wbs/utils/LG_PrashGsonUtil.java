package com.wb.wbs.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class LG_PrashGsonUtil {

    /** The beans of a JSON list; blank text or text that is not a JSON list (such as "A,C") gives an empty list. */
    public static <T> List<T> obj2List(String json, Class<T> cls) {
        try {
            List<T> list = new Gson().fromJson(json, TypeToken.getParameterized(ArrayList.class, cls).getType());
            if (list != null) {
                return list;
            }
        } catch (RuntimeException ignored) {
        }
        return new ArrayList<>();
    }
}
