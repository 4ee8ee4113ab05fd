/*
 * Asks for an SMS code for a phone number and reports to the view. onBegin and onFinish bracket
 * the request, with codeGetSuccess or codeGetFailed for the outcome. start and stop send the same
 * begin and finish calls outside a request.
 */
package com.miriria.base_self_innovate.mvp.codeGet;

import com.miriria.base_self_innovate.base_.BasePresenter;
import com.miriria.base_self_innovate.base_network.NetWordResult;
import com.miriria.base_self_innovate.base_network.NetWorkCallBack;
import com.miriria.base_self_innovate.base_network.request.NetWorkRequest;

/**
 * Asks the backend to send an SMS code to a phone.
 */
public class CodeGetPresenter implements BasePresenter {

    private CodeGetView codeGetView;

    public CodeGetPresenter(CodeGetView codeGetView) {
        this.codeGetView = codeGetView;
    }

    /**
     * phone is sent as given; nothing here checks it for null, empty text or format.
     */
    public void codeGet(String phone) {
        NetWorkRequest.codeGet(phone, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onBegin() {
                codeGetView.onBegin();
            }

            @Override
            public void onSuccess(NetWordResult netWordResult) {
                // The result data is ignored, so the code itself never reaches the app through
                // this call.
                codeGetView.codeGetSuccess();
            }

            @Override
            public void onFail(NetWordResult errResult, String message) {
                // errResult is dropped, so the view sees only the message text.
                codeGetView.codeGetFailed(message);
            }

            @Override
            public void onEnd() {
                codeGetView.onFinish();
            }
        }));
    }

    @Override
    public void start() {
        codeGetView.onBegin();
    }

    @Override
    public void stop() {
        codeGetView.onFinish();
    }
}
