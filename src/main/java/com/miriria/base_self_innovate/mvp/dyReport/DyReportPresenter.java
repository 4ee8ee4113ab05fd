/*
 * Presenter that sends a report request with no arguments and tells its view the outcome. Success
 * reaches the view with no data; failure passes both the error result and the message. Begin and
 * end events are ignored, and it does not implement BasePresenter.
 */
package com.miriria.base_self_innovate.mvp.dyReport;

import com.miriria.base_self_innovate.base_network.NetWordResult;
import com.miriria.base_self_innovate.base_network.NetWorkCallBack;
import com.miriria.base_self_innovate.base_network.request.NetWorkRequest;

public class DyReportPresenter {
    public DyReportView dyReportView;
    public DyReportPresenter(DyReportView dyReportView){
        this.dyReportView = dyReportView;
    }

    public void dyReport(){
        NetWorkRequest.dyReport(new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onBegin() {

            }

            @Override
            public void onSuccess(NetWordResult netWordResult) {
                dyReportView.dyReportSuc();
            }

            @Override
            public void onFail(NetWordResult errResult, String message) {
                dyReportView.dyReportFailed(errResult,message);
            }

            @Override
            public void onEnd() {

            }
        }));

    }
}
