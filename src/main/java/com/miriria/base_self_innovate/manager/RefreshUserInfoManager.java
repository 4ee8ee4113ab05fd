/*
 * Singleton that fetches the logged-in user's details again and merges them into the stored login
 * response. init must be called first to create the presenter; until then refreshUserInfo returns
 * without doing anything. On success the user and token parts are replaced, the result is saved
 * through AppUtil, and a RefreshUserInfo(true) event is posted on the default EventBus. The other
 * view callbacks are empty, so a failure produces no effect.
 */
package com.miriria.base_self_innovate.manager;

import com.miriria.base_self_innovate.evenBus.RefreshUserInfo;
import com.miriria.base_self_innovate.model.LoginResponse;
import com.miriria.base_self_innovate.model.vo.UserDetailResponse;
import com.miriria.base_self_innovate.mvp.getUser.GetUserPresenter;
import com.miriria.base_self_innovate.mvp.getUser.GetUserView;
import com.miriria.base_self_innovate.util.AppUtil;

import org.greenrobot.eventbus.EventBus;

public class RefreshUserInfoManager implements GetUserView {
    private static RefreshUserInfoManager INSTANCE;
    private GetUserPresenter getUserInfoPresenter;

    public static RefreshUserInfoManager getInstance() {
        if (INSTANCE == null) {
            synchronized (RefreshUserInfoManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new RefreshUserInfoManager();
                }
            }
        }
        return INSTANCE;
    }

    public void init(){
        getUserInfoPresenter = new GetUserPresenter(this);
    }


    public void refreshUserInfo(){
        if(getUserInfoPresenter == null){
            return;
        }
        if(AppUtil.getLoginResponse() == null || AppUtil.getLoginResponse().getUserVo() == null){
            return;
        }
        // The current user's id is passed as both arguments of getUser.
        getUserInfoPresenter.getUser(AppUtil.getLoginResponse().getUserVo().getUserId(), AppUtil.getLoginResponse().getUserVo().getUserId());
    }

    private void refresh(UserDetailResponse response){
        LoginResponse loginResponse = AppUtil.getLoginResponse();
        // Only the user and token parts are replaced; the other fields of the stored login
        // response stay as they were.
        loginResponse.setUserVo(response.getUserVo());
        loginResponse.setUserTokenVo(response.getUserTokenVo());
        AppUtil.saveLoginResponse(loginResponse);
        // 通知其他个人信息可能发生了变化
        EventBus.getDefault().post(new RefreshUserInfo(true));
    }

    @Override
    public void onMessageShow(String msg) {

    }

    @Override
    public void getUserSuccess(UserDetailResponse response) {
        if(response == null){
            return;
        }
        refresh(response);
    }

    @Override
    public void getUserFailed(String msg) {

    }

    @Override
    public void onBegin() {

    }

    @Override
    public void onFinish() {

    }
}
