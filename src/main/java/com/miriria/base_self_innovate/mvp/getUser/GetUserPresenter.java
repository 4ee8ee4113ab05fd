/*
 * Fetches the details of one user for the given id and targetId and feeds them to the GetUserView
 * held in a public field. Unlike the list presenters here, it forwards the request's begin and end
 * to the view's onBegin and onFinish. start and stop call those same two methods.
 */
package com.miriria.base_self_innovate.mvp.getUser;

import com.miriria.base_self_innovate.base_.BasePresenter;
import com.miriria.base_self_innovate.base_network.NetWordResult;
import com.miriria.base_self_innovate.base_network.NetWorkCallBack;
import com.miriria.base_self_innovate.base_network.request.NetWorkRequest;
import com.miriria.base_self_innovate.model.vo.UserDetailResponse;
import com.miriria.base_self_innovate.util.GsonUtil;

public class GetUserPresenter implements BasePresenter {

    public GetUserView getUserView;

    public GetUserPresenter(GetUserView getUserView) {
        this.getUserView = getUserView;
    }

    public void getUser(long id, long targetId) {
        NetWorkRequest.getUserInfo(id, targetId, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onBegin() {
                getUserView.onBegin();
            }

            @Override
            public void onFail(NetWordResult netWordResult, String message) {
                // Only the message string reaches the view; the NetWordResult argument is not
                // passed on.
                getUserView.getUserFailed(message);
            }

            @Override
            public void onSuccess(NetWordResult netWordResult) {
                // This presenter parses a single object with GsonToBean rather than a list. When
                // data is null the view gets a freshly constructed UserDetailResponse, never null
                // from that branch.
                UserDetailResponse userDetailResponse = netWordResult.getData() == null ? new UserDetailResponse() : GsonUtil.GsonToBean(netWordResult.getData(), UserDetailResponse.class);
                getUserView.getUserSuccess(userDetailResponse);
            }

            @Override
            public void onEnd() {
                getUserView.onFinish();
            }
        }));
    }

    @Override
    public void start() {
        // Calling start and then getUser can make the view receive onBegin twice, once from here
        // and once from the request callback.
        getUserView.onBegin();
    }

    @Override
    public void stop() {
        getUserView.onFinish();
    }
}
