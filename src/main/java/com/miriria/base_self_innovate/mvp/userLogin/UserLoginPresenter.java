/*
 * Checks a phone and its SMS code through NetWorkRequest and sends UserLoginView one of three
 * outcomes: a logged-in user, a need to register, or a failure message. The request's begin and
 * end reach the view's onBegin and onFinish, as do start and stop.
 */
package com.miriria.base_self_innovate.mvp.userLogin;

import com.miriria.base_self_innovate.base_.BasePresenter;
import com.miriria.base_self_innovate.base_network.NetWordResult;
import com.miriria.base_self_innovate.base_network.NetWorkCallBack;
import com.miriria.base_self_innovate.base_network.request.NetWorkRequest;
import com.miriria.base_self_innovate.model.LoginResponse;
import com.miriria.base_self_innovate.util.GsonUtil;

/**
 * Logs in with a phone and its SMS code.
 */
public class UserLoginPresenter implements BasePresenter {

    private UserLoginView userLoginView;

    public UserLoginPresenter(UserLoginView userLoginView) {
        this.userLoginView = userLoginView;
    }

    public void userLogin(String phone, String code) {
        NetWorkRequest.userLogin(phone, code, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onBegin() {
                userLoginView.onBegin();
            }

            @Override
            public void onSuccess(NetWordResult netWordResult) {
                // Success without a user means the phone is not registered yet.
                LoginResponse loginResponse = netWordResult.getData() == null ? null : GsonUtil.GsonToBean(netWordResult.getData(), LoginResponse.class);
                // A null response and a response without userVo both go to needRegister, so
                // loginSuccess only ever sees a response whose getUserVo() is non-null.
                if (loginResponse == null || loginResponse.getUserVo() == null) {
                    userLoginView.needRegister();
                } else {
                    userLoginView.loginSuccess(loginResponse);
                }
            }

            @Override
            public void onFail(NetWordResult errResult, String message) {
                // Only a failed request ends here; a need to register never reaches loginFailed.
                userLoginView.loginFailed(message);
            }

            @Override
            public void onEnd() {
                userLoginView.onFinish();
            }
        }));
    }

    @Override
    public void start() {
        userLoginView.onBegin();
    }

    @Override
    public void stop() {
        userLoginView.onFinish();
    }
}
