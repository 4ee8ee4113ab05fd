/*
 * Report callbacks: success carries no data, and failure gets both the error result and its
 * message.
 */
package com.miriria.base_self_innovate.mvp.dyReport;

import com.miriria.base_self_innovate.base_.BaseView;
import com.miriria.base_self_innovate.base_network.NetWordResult;

public interface DyReportView extends BaseView {
    void dyReportSuc();
    void dyReportFailed(NetWordResult errResult, String message);
}
