/*
 * Fetches a protocol text by type and shows it through ProtocolView, bracketing the request with
 * the view's onBegin and onFinish. The response data is turned into a string for the view, and a
 * failure is reported by its message alone.
 */
package com.miriria.base_self_innovate.mvp.protocol;

import com.miriria.base_self_innovate.base_.BasePresenter;
import com.miriria.base_self_innovate.base_network.NetWordResult;
import com.miriria.base_self_innovate.base_network.NetWorkCallBack;
import com.miriria.base_self_innovate.base_network.request.NetWorkRequest;

/**
 * Loads the text of a protocol: {@code Constant.PRIVACY} or {@code Constant.AGREEMENT}.
 */
public class ProtocolPresenter implements BasePresenter {

    private ProtocolView protocolView;

    public ProtocolPresenter(ProtocolView protocolView) {
        this.protocolView = protocolView;
    }

    public void getProtocol(int type) {
        NetWorkRequest.getProtocol(type, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onBegin() {
                protocolView.onBegin();
            }

            @Override
            public void onSuccess(NetWordResult netWordResult) {
                Object data = netWordResult.getData();
                // String.valueOf passes a String through unchanged and uses toString for anything
                // else Gson produced; null data becomes "" rather than the text "null".
                protocolView.getProtocolSuccess(data == null ? "" : String.valueOf(data));
            }

            @Override
            public void onFail(NetWordResult errResult, String message) {
                protocolView.getProtocolFailed(message);
            }

            @Override
            public void onEnd() {
                protocolView.onFinish();
            }
        }));
    }

    @Override
    public void start() {
        // start and stop also drive the view's progress calls, apart from any request.
        protocolView.onBegin();
    }

    @Override
    public void stop() {
        protocolView.onFinish();
    }
}
