/*
 * Sends a new post to the backend and reports the outcome to the view, which is the only state and
 * is held from construction. onBegin, onEnd, start and stop all do nothing, so this presenter
 * never drives a loading display and leaves that to the view.
 */
package com.miriria.base_self_innovate.mvp.addCircle;

import com.miriria.base_self_innovate.base_.BasePresenter;
import com.miriria.base_self_innovate.base_network.NetWordResult;
import com.miriria.base_self_innovate.base_network.NetWorkCallBack;
import com.miriria.base_self_innovate.base_network.request.NetWorkRequest;

public class AddCirclePresenter implements BasePresenter {

    private AddCircleView addCircleView;

    public AddCirclePresenter(AddCircleView addCircleView) {
        this.addCircleView = addCircleView;
    }

    /**
     * resources is the JSON array of the post's uploaded files ({url, width, height} each).
     */
    public void addCircle(String content, byte type, String resources) {
        // type is passed through unchanged as a byte. resources must already be JSON text, for
        // example built from AddCircleResourceVo objects, not a list.
        NetWorkRequest.addCircle(content, type, resources, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onBegin() {

            }

            @Override
            public void onSuccess(NetWordResult netWordResult) {
                // The result data is ignored, so success only says the post went through and hands
                // on no id for it.
                addCircleView.addCircleSuccess();
            }

            @Override
            public void onFail(NetWordResult errResult, String message) {
                // Both the raw error result and its message are passed on, so the view can branch
                // on the error code and not only show text.
                addCircleView.addCircleFailed(errResult, message);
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
