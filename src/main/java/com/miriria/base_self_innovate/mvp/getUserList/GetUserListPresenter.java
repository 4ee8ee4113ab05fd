/*
 * Requests a page of users filtered by sex and online state and shows them through the
 * GetUserListView stored at construction. getUserList wraps an anonymous BaseCallBack in a
 * NetWorkCallBack for NetWorkRequest.getUserList. The request's begin and end drive the view's
 * onBegin and onFinish. Parsed UserVo items go to GetUserListSuccess, and failures go to
 * GetUserListFailed. start and stop also call onBegin and onFinish directly.
 */
package com.miriria.base_self_innovate.mvp.getUserList;

import com.miriria.base_self_innovate.base_.BasePresenter;
import com.miriria.base_self_innovate.base_network.NetWordResult;
import com.miriria.base_self_innovate.base_network.NetWorkCallBack;
import com.miriria.base_self_innovate.base_network.request.NetWorkRequest;
import com.miriria.base_self_innovate.model.vo.UserVo;
import com.miriria.base_self_innovate.util.GsonUtil;
import com.miriria.base_self_innovate.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class GetUserListPresenter implements BasePresenter {

    private GetUserListView getUserListView;

    public GetUserListPresenter(GetUserListView getUserListView) {
        this.getUserListView = getUserListView;
    }

    /**
     * The parameter order here is id, pageSize, sex, pageNum, online. The request gets id,
     * pageNum, pageSize, sex, online, so callers must follow this method's order, not the
     * request's.
     */
    public void getUserList(Long id, int pageSize, int sex, int pageNum, int online) {
        NetWorkRequest.getUserList(id, pageNum, pageSize, sex, online,new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onBegin() {
                getUserListView.onBegin();
            }

            @Override
            public void onFail(NetWordResult netWordResult, String message) {
                // The whole result is serialized to JSON and logged before the failure is
                // reported.
                LogUtil.d("userList  onFail:"+GsonUtil.GsonToString(netWordResult));
                // The view gets the text from netWordResult.getMessage(), not the message argument
                // of onFail.
                getUserListView.GetUserListFailed(netWordResult.getMessage());
            }

            @Override
            public void onSuccess(NetWordResult netWordResult) {
                // If data is null the view receives a new empty list of UserVo rather than null.
                List<UserVo> userList = netWordResult.getData() == null ? new ArrayList<>() : GsonUtil.GsonToList(netWordResult.getData(), UserVo.class);
                getUserListView.GetUserListSuccess(userList);
            }

            @Override
            public void onEnd() {
                getUserListView.onFinish();
            }
        }));
    }

    @Override
    public void start() {
        getUserListView.onBegin();
    }

    @Override
    public void stop() {
        getUserListView.onFinish();
    }
}
