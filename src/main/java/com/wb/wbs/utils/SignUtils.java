/*
 * Reads the logged-in user from AppUtil's stored login response and returns that user's signature;
 * a missing user or a blank signature gives a fixed default text.
 */
package com.wb.wbs.utils;

import com.miriria.base_self_innovate.model.vo.UserVo;
import com.miriria.base_self_innovate.util.AppUtil;
import com.miriria.base_self_innovate.util.StringUtil;

public class SignUtils {

    /** The stored user's signature, or a default text when there is none. */
    public static String getUserSign() {
        UserVo user = AppUtil.getLoginResponse().getUserVo();
        return user == null || StringUtil.isBlank(user.getSign()) ? "这个人很懒，什么都没有留下" : user.getSign();
    }
}
