/*
 * Loads one page of circle entries for the user identified by id and reports them to a
 * GetSomeoneCircleView stored at construction. The call goes through
 * NetWorkRequest.getSomeoneCircle with an anonymous BaseCallBack wrapped in a NetWorkCallBack.
 * Both outcomes use the view's getMyCircle methods.
 */
package com.miriria.base_self_innovate.mvp.getSomeoneCircle;

import com.miriria.base_self_innovate.base_.BasePresenter;
import com.miriria.base_self_innovate.base_network.NetWordResult;
import com.miriria.base_self_innovate.base_network.NetWorkCallBack;
import com.miriria.base_self_innovate.base_network.request.NetWorkRequest;
import com.miriria.base_self_innovate.model.CircleListRespone;
import com.miriria.base_self_innovate.util.GsonUtil;

import java.util.ArrayList;
import java.util.List;

public class GetSomeoneCirclePresenter implements BasePresenter {

    private GetSomeoneCircleView getSomeoneCircleView;

    public GetSomeoneCirclePresenter(GetSomeoneCircleView getSomeoneCircleView) {
        this.getSomeoneCircleView = getSomeoneCircleView;
    }

    /**
     * The request receives pageNum, pageSize, id, which is not this method's own order of id,
     * pageNum, pageSize. When changing either signature, keep the mapping intact.
     */
    public void getSomeoneCircle(long id, int pageNum, int pageSize) {
        NetWorkRequest.getSomeoneCircle(pageNum, pageSize, id, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onBegin() {

            }

            @Override
            public void onFail(NetWordResult netWordResult, String message) {
                getSomeoneCircleView.getMyCircleFailed(netWordResult,message);
            }

            @Override
            public void onSuccess(NetWordResult netWordResult) {
                // Null data yields a new empty list of CircleListRespone, so the view's success
                // method is never handed null on that path.
                List<CircleListRespone> circleList = netWordResult.getData() == null ? new ArrayList<>() : GsonUtil.GsonToList(netWordResult.getData(), CircleListRespone.class);
                getSomeoneCircleView.getMyCircleSuccess(circleList);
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
