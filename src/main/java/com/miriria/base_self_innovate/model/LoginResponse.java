/*
 * Holds the user, their session token and the feature switches from a login. The user and the
 * token can be replaced in place, while the switches can only be read.
 */
package com.miriria.base_self_innovate.model;

import com.miriria.base_self_innovate.model.vo.SwitchVo;
import com.miriria.base_self_innovate.model.vo.UserTokenVo;
import com.miriria.base_self_innovate.model.vo.UserVo;

/**
 * The login answer, stored while logged in; switchVo is all-off until a login sets it.
 */
public class LoginResponse {
    private UserVo userVo;
    private UserTokenVo userTokenVo;
    /**
     * Starting with an all-false SwitchVo lets callers test isHasVipEntrance and the other flags
     * without a null check. userVo and userTokenVo have no such default and are null until set.
     */
    private SwitchVo switchVo = new SwitchVo();

    public UserVo getUserVo() {
        return userVo;
    }

    public void setUserVo(UserVo userVo) {
        this.userVo = userVo;
    }

    public UserTokenVo getUserTokenVo() {
        return userTokenVo;
    }

    public void setUserTokenVo(UserTokenVo userTokenVo) {
        this.userTokenVo = userTokenVo;
    }

    public SwitchVo getSwitchVo() {
        return switchVo;
    }
}
