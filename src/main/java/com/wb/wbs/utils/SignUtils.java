package com.wb.wbs.utils;

import com.miriria.base_self_innovate.model.vo.UserVo;
import com.miriria.base_self_innovate.util.AppUtil;
import com.miriria.base_self_innovate.util.StringUtil;

/**
 * The signature text shown for the logged-in user.
 */
public class SignUtils {
    public static final String DEFAULT_SIGN = "这个人很懒，什么都没有留下";

    /**
     * The stored user's signature, or {@link #DEFAULT_SIGN} when there is none.
     */
    public static String getUserSign() {
        UserVo user = AppUtil.getLoginResponse().getUserVo();
        if (user == null || StringUtil.isBlank(user.getSign())) {
            return DEFAULT_SIGN;
        }
        return user.getSign();
    }
}
