/*
 * Registers a phone with its code, sex and source, and reports the new login to UserRegisteView.
 * The request's begin and end reach the view's onBegin and onFinish, as do start and stop. A
 * success is passed on only when the parsed LoginResponse holds a user; otherwise it is reported
 * as a failure.
 */
package com.miriria.base_self_innovate.mvp.userRegiste;

import com.miriria.base_self_innovate.base_.BasePresenter;
import com.miriria.base_self_innovate.base_network.NetWordResult;
import com.miriria.base_self_innovate.base_network.NetWorkCallBack;
import com.miriria.base_self_innovate.base_network.request.NetWorkRequest;
import com.miriria.base_self_innovate.model.LoginResponse;
import com.miriria.base_self_innovate.util.GsonUtil;

/**
 * Registers a new user for a phone whose SMS code was checked at login.
 */
public class UserRegistePresenter implements BasePresenter {

    private UserRegisteView userRegisteView;

    public UserRegistePresenter(UserRegisteView userRegisteView) {
        this.userRegisteView = userRegisteView;
    }

    public void userRegiste(String phone, String code, int sex, int source) {
        // source is sent as text, so 2 becomes "2".
        NetWorkRequest.userRegiste(phone, code, sex, String.valueOf(source), new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onBegin() {
                userRegisteView.onBegin();
            }

            @Override
            public void onSuccess(NetWordResult netWordResult) {
                LoginResponse loginResponse = netWordResult.getData() == null ? null : GsonUtil.GsonToBean(netWordResult.getData(), LoginResponse.class);
                if (loginResponse == null || loginResponse.getUserVo() == null) {
                    // A success without a user is shown with the result's own message, so the view
                    // cannot tell it apart from a failed request.
                    userRegisteView.registeFailed(netWordResult.getMessage());
                } else {
                    userRegisteView.registeSuccess(loginResponse);
                }
            }

            @Override
            public void onFail(NetWordResult errResult, String message) {
                userRegisteView.registeFailed(message);
            }

            @Override
            public void onEnd() {
                userRegisteView.onFinish();
            }
        }));
    }

    @Override
    public void start() {
        userRegisteView.onBegin();
    }

    @Override
    public void stop() {
        userRegisteView.onFinish();
    }
}
