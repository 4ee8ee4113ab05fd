/*
 * Sends a laud or cancel request for a circle or a comment and reports only whether it worked. The
 * id and both types go to NetWorkRequest unchanged. The success callback carries nothing from the
 * response, while a failure passes on its result and message. The view gets no begin or finish
 * calls, since onBegin, onEnd, start and stop are all empty.
 */
package com.miriria.base_self_innovate.mvp.laudCircle;

import com.miriria.base_self_innovate.base_.BasePresenter;
import com.miriria.base_self_innovate.base_network.NetWordResult;
import com.miriria.base_self_innovate.base_network.NetWorkCallBack;
import com.miriria.base_self_innovate.base_network.request.NetWorkRequest;

public class LaudCirclePresenter implements BasePresenter {

    private LaudCircleView laudCircleView;

    public LaudCirclePresenter(LaudCircleView laudCircleView) {
        this.laudCircleView = laudCircleView;
    }

    /**
     * laudType is Constant.LAUD or CANCEL_LAUD; type is Constant.LAUD_CIRCLE or LAUD_COMMENT.
     */
    public void laudCircle(long circleId, int laudType, int type) {
        NetWorkRequest.laudCircle(circleId, laudType, type, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onBegin() {

            }

            @Override
            public void onSuccess(NetWordResult netWordResult) {
                laudCircleView.laudCircleSuccess();
            }

            @Override
            public void onFail(NetWordResult errResult, String message) {
                laudCircleView.laudCircleFailed(errResult, message);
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
