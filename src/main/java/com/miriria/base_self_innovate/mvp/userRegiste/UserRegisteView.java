/*
 * Callbacks for registration: the new user's login on success, a message on failure.
 */
package com.miriria.base_self_innovate.mvp.userRegiste;

import com.miriria.base_self_innovate.base_.BaseView;
import com.miriria.base_self_innovate.model.LoginResponse;

public interface UserRegisteView extends BaseView {

    /**
     * Never null; the new user is logged in.
     */
    void registeSuccess(LoginResponse loginResponse);

    void registeFailed(String message);
}
