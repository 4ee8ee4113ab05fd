/*
 * Requests one page of a user's relations and reports it to GetUserRelationView. The caller
 * chooses the page and the relation type, and the page size is always PAGE_SIZE. The presenter
 * keeps no paging state of its own. Success data is parsed into RelationResponse objects; a
 * failure reaches the view as its message alone.
 */
package com.miriria.base_self_innovate.mvp.getUserRelation;

import com.miriria.base_self_innovate.base_.BasePresenter;
import com.miriria.base_self_innovate.base_network.NetWordResult;
import com.miriria.base_self_innovate.base_network.NetWorkCallBack;
import com.miriria.base_self_innovate.base_network.request.NetWorkRequest;
import com.miriria.base_self_innovate.model.vo.RelationResponse;
import com.miriria.base_self_innovate.util.GsonUtil;

import java.util.ArrayList;
import java.util.List;

public class GetUserRelationPresenter implements BasePresenter {

    /**
     * Relations asked for per page.
     */
    public static final int PAGE_SIZE = 20;

    private GetUserRelationView getUserRelationView;

    public GetUserRelationPresenter(GetUserRelationView getUserRelationView) {
        this.getUserRelationView = getUserRelationView;
    }

    /**
     * One page of userId's relations of the given type.
     */
    public void getUserRelationList(long userId, int type, int pageNum) {
        NetWorkRequest.getUserRelationList(userId, type, pageNum, PAGE_SIZE, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onBegin() {

            }

            @Override
            public void onSuccess(NetWordResult netWordResult) {
                // Null data becomes an empty list instead of going through GsonToList, which
                // returns null for null input.
                List<RelationResponse> relationList = netWordResult.getData() == null ? new ArrayList<>() : GsonUtil.GsonToList(netWordResult.getData(), RelationResponse.class);
                getUserRelationView.getUserRelationList(relationList, relationList.size());
            }

            @Override
            public void onFail(NetWordResult errResult, String message) {
                // The error result is dropped; only the message reaches the view.
                getUserRelationView.userListFiled(message);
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
