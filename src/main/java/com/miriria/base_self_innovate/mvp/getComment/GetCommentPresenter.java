/*
 * Fetches one page of comments for a single circle and reports them to the GetCommentView passed
 * to the constructor. getCommentList hands its paging values and circle id to NetWorkRequest,
 * inside a NetWorkCallBack around an anonymous BaseCallBack. onSuccess parses the result's data as
 * a list of CircleCommentsVo. onFail forwards the raw result and message.
 */
package com.miriria.base_self_innovate.mvp.getComment;

import com.miriria.base_self_innovate.base_.BasePresenter;
import com.miriria.base_self_innovate.base_network.NetWordResult;
import com.miriria.base_self_innovate.base_network.NetWorkCallBack;
import com.miriria.base_self_innovate.base_network.request.NetWorkRequest;
import com.miriria.base_self_innovate.model.CircleCommentsVo;
import com.miriria.base_self_innovate.util.GsonUtil;

import java.util.ArrayList;
import java.util.List;

public class GetCommentPresenter implements BasePresenter {

    private GetCommentView getCommentView;


    public GetCommentPresenter(GetCommentView getCommentView) {
        this.getCommentView = getCommentView;
    }

    /**
     * pageNum, pageSize and circleId are forwarded in this same order. The begin and end hooks do
     * nothing, so no loading state reaches the view.
     */
    public void getCommentList(int pageNum, int pageSize, long circleId) {
        NetWorkRequest.getCommentList(pageNum, pageSize, circleId, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onBegin() {

            }

            @Override
            public void onFail(NetWordResult netWordResult, String message) {
                getCommentView.getCommentFailed(netWordResult, message);
            }

            @Override
            public void onSuccess(NetWordResult netWordResult) {
                // A null data field becomes a new empty list, so a circle with no comments still
                // produces a success call with zero items.
                List<CircleCommentsVo> commentsVoList = netWordResult.getData() == null ? new ArrayList<>() : GsonUtil.GsonToList(netWordResult.getData(), CircleCommentsVo.class);
                getCommentView.getCommentSuccess(commentsVoList);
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
