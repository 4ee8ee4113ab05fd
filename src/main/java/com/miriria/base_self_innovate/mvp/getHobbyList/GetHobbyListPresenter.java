/*
 * Requests a list of hobby names filtered by the sex value and delivers them to the
 * GetHobbyListView given to the constructor. The request goes through NetWorkRequest.getHobbyList
 * with a NetWorkCallBack wrapping an anonymous BaseCallBack. onSuccess and onFail are the only
 * callbacks that reach the view. start and stop are empty.
 */
package com.miriria.base_self_innovate.mvp.getHobbyList;

import com.miriria.base_self_innovate.base_.BasePresenter;
import com.miriria.base_self_innovate.base_network.NetWordResult;
import com.miriria.base_self_innovate.base_network.NetWorkCallBack;
import com.miriria.base_self_innovate.base_network.request.NetWorkRequest;
import com.miriria.base_self_innovate.util.GsonUtil;

import java.util.ArrayList;
import java.util.List;

public class GetHobbyListPresenter implements BasePresenter {

    private GetHobbyListView getHobbyListView;

    public GetHobbyListPresenter(GetHobbyListView getHobbyListView) {
        this.getHobbyListView = getHobbyListView;
    }

    public void getHobbyList(int sex) {
        NetWorkRequest.getHobbyList(sex, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onBegin() {

            }

            @Override
            public void onFail(NetWordResult netWordResult, String message) {
                getHobbyListView.getHobbyListFailed(netWordResult, message);
            }

            @Override
            public void onSuccess(NetWordResult netWordResult) {
                // The data is parsed as plain strings rather than model objects. If data is null
                // the view receives a new empty list instead of null.
                List<String> hobbyList = netWordResult.getData() == null ? new ArrayList<>() : GsonUtil.GsonToList(netWordResult.getData(), String.class);
                getHobbyListView.getHobbyListSuccess(hobbyList);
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
