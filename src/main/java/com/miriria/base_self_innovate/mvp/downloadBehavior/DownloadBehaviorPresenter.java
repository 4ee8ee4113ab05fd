/*
 * Reports a download address to the backend and reflects the request on the view. onBegin and
 * onFinish bracket the request, with a success or failed callback for the outcome. The view is its
 * only state and is final here. start and stop send the same begin and finish calls outside a
 * request.
 */
package com.miriria.base_self_innovate.mvp.downloadBehavior;

import com.miriria.base_self_innovate.base_.BasePresenter;
import com.miriria.base_self_innovate.base_network.NetWordResult;
import com.miriria.base_self_innovate.base_network.NetWorkCallBack;
import com.miriria.base_self_innovate.base_network.request.NetWorkRequest;

public class DownloadBehaviorPresenter implements BasePresenter {

    private final DownloadBehaviorView downloadBehaviorView;

    public DownloadBehaviorPresenter(DownloadBehaviorView downloadBehaviorView) {
        this.downloadBehaviorView = downloadBehaviorView;
    }

    /**
     * downloadUrl is sent unchanged; nothing here checks for null or for a repeat report of the
     * same address.
     */
    public void addDownloadBehavior(String downloadUrl) {
        NetWorkRequest.addDownloadBehavior(downloadUrl, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onBegin() {
                downloadBehaviorView.onBegin();
            }

            @Override
            public void onSuccess(NetWordResult netWordResult) {
                // Success passes no data on; the view only learns that the report was accepted.
                downloadBehaviorView.addDownloadBehaviorSuccess();
            }

            @Override
            public void onFail(NetWordResult errResult, String message) {
                // errResult is dropped, leaving the view only the message text.
                downloadBehaviorView.addDownloadBehaviorFailed(message);
            }

            @Override
            public void onEnd() {
                downloadBehaviorView.onFinish();
            }
        }));
    }

    @Override
    public void start() {
        // Calling start before addDownloadBehavior makes onBegin run twice, so the view must cope
        // with repeats.
        downloadBehaviorView.onBegin();
    }

    @Override
    public void stop() {
        downloadBehaviorView.onFinish();
    }
}
