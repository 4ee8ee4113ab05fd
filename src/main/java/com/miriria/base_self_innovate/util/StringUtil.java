/*
 * Tests strings for blankness without failing on null input.
 */
package com.miriria.base_self_innovate.util;

public class StringUtil {

    /**
     * True for null, "" and whitespace only.
     */
    public static boolean isBlank(String s) {
        // trim drops only characters up to U+0020, so a full-width space still counts as content.
        return s == null || s.trim().isEmpty();
    }
}
