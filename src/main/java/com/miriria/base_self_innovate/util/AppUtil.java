/*
 * Stores and reads the app's login, config and teenage password in PropertiesUtil's key-value
 * store. GsonUtil writes login and config as JSON, and read parses them back. The getters replace
 * a null result from read with empty objects, while the password is kept as the string given.
 */
package com.miriria.base_self_innovate.util;

import com.miriria.base_self_innovate.model.ConfigResponse;
import com.miriria.base_self_innovate.model.LoginResponse;

/**
 * The stored login, config and teenage password, kept as JSON in {@link PropertiesUtil}.
 */
public class AppUtil {

    /**
     * The store keys; renaming one leaves values saved under the old key unread.
     */
    private static final String KEY_LOGIN = "login_response";
    private static final String KEY_CONFIG = "config_response";
    private static final String KEY_TEENAGE_PASSWORD = "teenage_password";

    public static void saveLoginResponse(LoginResponse loginResponse) {
        PropertiesUtil.getInstance().setString(KEY_LOGIN, GsonUtil.GsonToString(loginResponse));
    }

    /**
     * Never null: without a stored login it is an empty LoginResponse (no user).
     */
    public static LoginResponse getLoginResponse() {
        LoginResponse response = read(KEY_LOGIN, LoginResponse.class);
        return response == null ? new LoginResponse() : response;
    }

    public static void saveConfig(ConfigResponse configResponse) {
        PropertiesUtil.getInstance().setString(KEY_CONFIG, GsonUtil.GsonToString(configResponse));
    }

    /**
     * Never null: without a stored config it is an empty ConfigResponse.
     */
    public static ConfigResponse config() {
        ConfigResponse response = read(KEY_CONFIG, ConfigResponse.class);
        return response == null ? new ConfigResponse() : response;
    }

    private static <T> T read(String key, Class<T> cls) {
        String json = PropertiesUtil.getInstance().getString(key, null);
        // When the key is missing, getString returns the null default; read skips parsing whenever
        // StringUtil.isBlank accepts the text.
        return StringUtil.isBlank(json) ? null : GsonUtil.GsonToBean(json, cls);
    }

    /**
     * "" when no password is set.
     */
    public static String getTeenagePassword() {
        return PropertiesUtil.getInstance().getString(KEY_TEENAGE_PASSWORD, "");
    }

    public static void setTeenagePassword(String password) {
        PropertiesUtil.getInstance().setString(KEY_TEENAGE_PASSWORD, password);
    }

    public static void clearTeenagePassword() {
        // Removing the key makes getTeenagePassword return "" again.
        PropertiesUtil.getInstance().remove(KEY_TEENAGE_PASSWORD);
    }
}
