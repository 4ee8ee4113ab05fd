/*
 * Loads one page of circle entries for a GetCircleView, which the constructor stores and every
 * callback below reads. Each getCircleV1List call builds an anonymous BaseCallBack, wraps it in a
 * NetWorkCallBack and hands it to NetWorkRequest.getCircleV1List. onSuccess parses the result's
 * data into CircleListRespone objects. onFail passes the result and message on unchanged.
 */
package com.miriria.base_self_innovate.mvp.getCircle;

import com.miriria.base_self_innovate.base_.BasePresenter;
import com.miriria.base_self_innovate.base_network.NetWordResult;
import com.miriria.base_self_innovate.base_network.NetWorkCallBack;
import com.miriria.base_self_innovate.base_network.request.NetWorkRequest;
import com.miriria.base_self_innovate.model.CircleListRespone;
import com.miriria.base_self_innovate.util.GsonUtil;

import java.util.ArrayList;
import java.util.List;

public class GetCirclePresenter implements BasePresenter {

    private GetCircleView getCircleView;

    public GetCirclePresenter(GetCircleView getCircleView) {
        this.getCircleView = getCircleView;
    }

    /**
     * The five arguments reach NetWorkRequest in the order they arrive. Because onBegin, onEnd,
     * start and stop are empty, the view hears only success or failure.
     */
    public void getCircleV1List(int pageNum, int pageSize, int type, int status, int sort) {
        NetWorkRequest.getCircleV1List(pageNum, pageSize, type, status, sort, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onBegin() {

            }

            @Override
            public void onFail(NetWordResult netWordResult, String message) {
                getCircleView.getCircleV1Failed(netWordResult, message);
            }

            @Override
            public void onSuccess(NetWordResult netWordResult) {
                // When data is null the view gets a new empty ArrayList instead of null, so it can
                // iterate the result without a null check on that path.
                List<CircleListRespone> CircleList = netWordResult.getData() == null ? new ArrayList<>() : GsonUtil.GsonToList(netWordResult.getData(), CircleListRespone.class);
                getCircleView.getCircleV1Success(CircleList);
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
