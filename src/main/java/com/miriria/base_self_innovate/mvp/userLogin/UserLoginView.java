/*
 * Callbacks for login: a known user, a phone that still needs registering, or a failure message.
 */
package com.miriria.base_self_innovate.mvp.userLogin;

import com.miriria.base_self_innovate.base_.BaseView;
import com.miriria.base_self_innovate.model.LoginResponse;

public interface UserLoginView extends BaseView {

    /**
     * A registered user; the response has its userVo.
     */
    void loginSuccess(LoginResponse loginResponse);

    /**
     * The code was right but no user has this phone yet.
     */
    void needRegister();

    void loginFailed(String message);
}
