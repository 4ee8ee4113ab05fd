/*
 * Turns a stored user id into a fresh LoginResponse. The request result is parsed with GsonUtil,
 * and the view gets either the parsed login or a failure message. A successful request with no
 * data counts as a failure. No loading callbacks are sent, and start and stop are empty.
 */
package com.miriria.base_self_innovate.mvp.autoLogin;

import com.miriria.base_self_innovate.base_.BasePresenter;
import com.miriria.base_self_innovate.base_network.NetWordResult;
import com.miriria.base_self_innovate.base_network.NetWorkCallBack;
import com.miriria.base_self_innovate.base_network.request.NetWorkRequest;
import com.miriria.base_self_innovate.model.LoginResponse;
import com.miriria.base_self_innovate.util.GsonUtil;

/**
 * Logs the stored user in again to fetch a fresh login answer.
 */
public class AutoLoginPresenter implements BasePresenter {

    private AutoLoginViews autoLoginViews;

    public AutoLoginPresenter(AutoLoginViews autoLoginViews) {
        this.autoLoginViews = autoLoginViews;
    }

    public void autoLogin(long userId) {
        NetWorkRequest.autoLogin(userId, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onBegin() {

            }

            @Override
            public void onSuccess(NetWordResult netWordResult) {
                // Without data there is no login to store, so it counts as a failure.
                LoginResponse loginResponse = netWordResult.getData() == null ? null : GsonUtil.GsonToBean(netWordResult.getData(), LoginResponse.class);
                // If GsonToBean returns null for data that is present, this branch catches that
                // too, so loginSuccess is never given null.
                if (loginResponse == null) {
                    // The text comes from the result itself, since the request counted as a
                    // success and there is no separate error message here.
                    autoLoginViews.loginFailed(netWordResult.getMessage());
                } else {
                    autoLoginViews.loginSuccess(loginResponse);
                }
            }

            @Override
            public void onFail(NetWordResult errResult, String message) {
                // Request errors and answers without data end in the same loginFailed call, so the
                // view cannot tell them apart.
                autoLoginViews.loginFailed(message);
            }

            @Override
            public void onEnd() {

            }
        }));
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }
}
