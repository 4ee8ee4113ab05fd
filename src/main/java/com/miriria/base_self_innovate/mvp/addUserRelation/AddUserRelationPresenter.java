/*
 * Presenter that sends an add-user-relation request and reports the outcome to its view. Its four
 * arguments go straight to NetWorkRequest.addUserRelation. On success the view gets the raw
 * NetWordResult, and on failure only the message. The begin and end callbacks, start and stop all
 * do nothing.
 */
package com.miriria.base_self_innovate.mvp.addUserRelation;

import com.miriria.base_self_innovate.base_.BasePresenter;
import com.miriria.base_self_innovate.base_network.NetWordResult;
import com.miriria.base_self_innovate.base_network.NetWorkCallBack;
import com.miriria.base_self_innovate.base_network.request.NetWorkRequest;

public class AddUserRelationPresenter implements BasePresenter {

    private AddUserRelationView addUserRelation;

    public AddUserRelationPresenter(AddUserRelationView addUserRelation) {
        this.addUserRelation = addUserRelation;
    }

    /**
     * No checks here: the id and type codes are sent as given, and the view is called directly, so
     * it must not be null.
     */
    public void addUserRelationList(long toId, int relationType, int operType, int sourceType) {
        NetWorkRequest.addUserRelation(toId, relationType, operType, sourceType, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onBegin() {

            }

            @Override
            public void onSuccess(NetWordResult netWordResult) {
                addUserRelation.addUserRelationListSuccess(netWordResult);
            }

            @Override
            public void onFail(NetWordResult errResult, String message) {
                addUserRelation.addUserRelationListFiled(message);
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
