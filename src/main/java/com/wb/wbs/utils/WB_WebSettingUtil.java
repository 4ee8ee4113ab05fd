/*
 * Turns on JavaScript and DOM storage for a WebView and makes it honour the page's viewport,
 * zoomed out to fit the screen width.
 */
package com.wb.wbs.utils;

import android.webkit.WebSettings;

public class WB_WebSettingUtil {

    public static void setWebViewSetting(WebSettings settings) {
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
    }
}
