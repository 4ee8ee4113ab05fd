/*
 * Wraps GsonUtil.GsonToList so callers always get a non-null list: a null result, or any runtime
 * exception during parsing, becomes a new empty ArrayList.
 */
package com.wb.wbs.utils;

import com.miriria.base_self_innovate.util.GsonUtil;

import java.util.ArrayList;
import java.util.List;

public class LG_PrashGsonUtil {

    /** The beans of a JSON list; blank text or text that is not a JSON list (such as "A,C") gives an empty list. */
    public static <T> List<T> obj2List(String json, Class<T> cls) {
        try {
            List<T> list = GsonUtil.GsonToList(json, cls);
            if (list != null) {
                return list;
            }
        } catch (RuntimeException ignored) {
        }
        return new ArrayList<>();
    }
}
