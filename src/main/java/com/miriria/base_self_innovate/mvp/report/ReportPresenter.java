/*
 * Sends a report against a user and tells ReportView whether it was accepted. The target id, the
 * reason position and the detail text go to NetWorkRequest unchanged. Success carries nothing from
 * the response, while a failure passes on both its result and its message. No progress reaches the
 * view, as onBegin, onEnd, start and stop are empty.
 */
package com.miriria.base_self_innovate.mvp.report;

import com.miriria.base_self_innovate.base_.BasePresenter;
import com.miriria.base_self_innovate.base_network.NetWordResult;
import com.miriria.base_self_innovate.base_network.NetWorkCallBack;
import com.miriria.base_self_innovate.base_network.request.NetWorkRequest;

public class ReportPresenter implements BasePresenter {

    private ReportView reportView;

    public ReportPresenter(ReportView reportView) {
        this.reportView = reportView;
    }

    /**
     * Reports user toUserId; reportType is the position of the chosen reason, detail its text.
     */
    public void report(long toUserId, int reportType, String detail) {
        NetWorkRequest.reportUser(toUserId, reportType, detail, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onBegin() {

            }

            @Override
            public void onSuccess(NetWordResult netWordResult) {
                reportView.reportSuccess();
            }

            @Override
            public void onFail(NetWordResult errResult, String message) {
                reportView.reportFailed(errResult, message);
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
