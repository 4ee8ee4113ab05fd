/*
 * Sends a greeting to one user and reports back to SayHelloView. The request's begin and end are
 * forwarded to the view's onBegin and onFinish, as are start and stop. Success hands over the
 * whole NetWordResult unparsed, so any data it holds is the view's to read. A failure passes only
 * its message.
 */
package com.miriria.base_self_innovate.mvp.sayHello;

import com.miriria.base_self_innovate.base_.BasePresenter;
import com.miriria.base_self_innovate.base_network.NetWordResult;
import com.miriria.base_self_innovate.base_network.NetWorkCallBack;
import com.miriria.base_self_innovate.base_network.request.NetWorkRequest;

public class SayHelloPresenter implements BasePresenter {

    /**
     * final: the view stays fixed for this presenter's whole life.
     */
    private final SayHelloView sayHelloView;

    public SayHelloPresenter(SayHelloView sayHelloView) {
        this.sayHelloView = sayHelloView;
    }

    public void sayHello(long toUserId) {
        NetWorkRequest.sayHello(toUserId, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onBegin() {
                sayHelloView.onBegin();
            }

            @Override
            public void onSuccess(NetWordResult netWordResult) {
                sayHelloView.sayHelloSuccess(netWordResult);
            }

            @Override
            public void onFail(NetWordResult errResult, String message) {
                sayHelloView.sayHelloFailed(message);
            }

            @Override
            public void onEnd() {
                sayHelloView.onFinish();
            }
        }));
    }

    @Override
    public void start() {
        sayHelloView.onBegin();
    }

    @Override
    public void stop() {
        sayHelloView.onFinish();
    }
}
