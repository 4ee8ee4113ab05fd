/*
 * Sends a user's profile fields in one request and reports the outcome to UpdateUserView. Every
 * argument is passed to NetWorkRequest as given, without checks or defaults, so a caller changing
 * one field must still supply all the others. Success hands over the raw NetWordResult, and
 * failure passes only its message. The view gets no progress calls, since onBegin, onEnd, start
 * and stop are empty.
 */
package com.miriria.base_self_innovate.mvp.updateUser;

import com.miriria.base_self_innovate.base_.BasePresenter;
import com.miriria.base_self_innovate.base_network.NetWordResult;
import com.miriria.base_self_innovate.base_network.NetWorkCallBack;
import com.miriria.base_self_innovate.base_network.request.NetWorkRequest;

/**
 * Saves the whole profile of user userId.
 */
public class UpdateUserPresenter implements BasePresenter {

    private UpdateUserView updateUserView;

    public UpdateUserPresenter(UpdateUserView updateUserView) {
        this.updateUserView = updateUserView;
    }

    public void updateUser(long userId, String nick, String face, int sex, long birth, String proCode, String cityCode,
                           String occupation, int height, int weight, String sign, String hobby) {
        NetWorkRequest.updateUser(userId, nick, face, sex, birth, proCode, cityCode, occupation, height, weight, sign, hobby,
                new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
                    @Override
                    public void onBegin() {

                    }

                    @Override
                    public void onSuccess(NetWordResult netWordResult) {
                        // The result is not parsed here; any returned data is for the view to
                        // read.
                        updateUserView.updateSuccess(netWordResult);
                    }

                    @Override
                    public void onFail(NetWordResult errResult, String message) {
                        updateUserView.updateFailed(message);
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
