/*
 * Callbacks for a report: a bare success, or the failed result with its message.
 */
package com.miriria.base_self_innovate.mvp.report;

import com.miriria.base_self_innovate.base_.BaseView;
import com.miriria.base_self_innovate.base_network.NetWordResult;

public interface ReportView extends BaseView {

    void reportSuccess();

    void reportFailed(NetWordResult netWordResult, String message);
}
