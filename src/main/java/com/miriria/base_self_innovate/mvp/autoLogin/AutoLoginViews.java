/*
 * For each autoLogin request, a reported success or failure leads to one of these two calls.
 * loginFailed covers both request errors and answers with no data.
 */
package com.miriria.base_self_innovate.mvp.autoLogin;

import com.miriria.base_self_innovate.base_.BaseView;
import com.miriria.base_self_innovate.model.LoginResponse;

public interface AutoLoginViews extends BaseView {

    /**
     * Never null.
     */
    void loginSuccess(LoginResponse loginResponse);

    void loginFailed(String message);
}
