/*
 * Sends the account cancellation request and maps it onto the view. onBegin and onFinish bracket
 * the request, with onCancellation or onMessageShow reporting the outcome. start and stop call the
 * same onBegin and onFinish, so the view's loading display can also be driven outside a request.
 */
package com.miriria.base_self_innovate.mvp.cancellation;

import com.miriria.base_self_innovate.base_.BasePresenter;
import com.miriria.base_self_innovate.base_network.NetWordResult;
import com.miriria.base_self_innovate.base_network.NetWorkCallBack;
import com.miriria.base_self_innovate.base_network.request.NetWorkRequest;

/**
 * Cancels the logged-in user's account.
 */
public class CancellationPresenter implements BasePresenter {

    private CancellationViews cancellationViews;

    public CancellationPresenter(CancellationViews cancellationViews) {
        this.cancellationViews = cancellationViews;
    }

    public void cancellation() {
        NetWorkRequest.cancellation(new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onBegin() {
                cancellationViews.onBegin();
            }

            @Override
            public void onSuccess(NetWordResult netWordResult) {
                // The result data is ignored; the view only learns the cancellation was accepted.
                cancellationViews.onCancellation();
            }

            @Override
            public void onFail(NetWordResult errResult, String message) {
                // Only the message reaches the view; errResult is dropped.
                cancellationViews.onMessageShow(message);
            }

            @Override
            public void onEnd() {
                cancellationViews.onFinish();
            }
        }));
    }

    @Override
    public void start() {
        // Calling start before cancellation sends onBegin twice, so the view's onBegin must cope
        // with repeats.
        cancellationViews.onBegin();
    }

    @Override
    public void stop() {
        cancellationViews.onFinish();
    }
}
