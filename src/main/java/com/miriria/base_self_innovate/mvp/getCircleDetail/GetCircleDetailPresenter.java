/*
 * Loads one circle by id and hands it to GetCircleDetailView. NetWorkRequest runs the call, and
 * the BaseCallBack here either parses the success data into a CircleListRespone or forwards the
 * failure untouched. No progress reaches the view, since onBegin, onEnd, start and stop are all
 * empty.
 */
package com.miriria.base_self_innovate.mvp.getCircleDetail;

import com.miriria.base_self_innovate.base_.BasePresenter;
import com.miriria.base_self_innovate.base_network.NetWordResult;
import com.miriria.base_self_innovate.base_network.NetWorkCallBack;
import com.miriria.base_self_innovate.base_network.request.NetWorkRequest;
import com.miriria.base_self_innovate.model.CircleListRespone;
import com.miriria.base_self_innovate.util.GsonUtil;

public class GetCircleDetailPresenter implements BasePresenter {

    private GetCircleDetailView getCircleDetailView;

    public GetCircleDetailPresenter(GetCircleDetailView getCircleDetailView) {
        this.getCircleDetailView = getCircleDetailView;
    }

    public void getCircleDetail(long circleId) {
        NetWorkRequest.getCircleDetail(circleId, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onBegin() {

            }

            @Override
            public void onSuccess(NetWordResult netWordResult) {
                // Null data skips parsing and yields a null circle, which still goes to the
                // success callback rather than to failure.
                CircleListRespone circle = netWordResult.getData() == null ? null : GsonUtil.GsonToBean(netWordResult.getData(), CircleListRespone.class);
                getCircleDetailView.getCircleDetailSuccess(circle);
            }

            @Override
            public void onFail(NetWordResult errResult, String message) {
                // Both the error result and the message are passed on as received.
                getCircleDetailView.getCircleDetailFailed(errResult, message);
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
