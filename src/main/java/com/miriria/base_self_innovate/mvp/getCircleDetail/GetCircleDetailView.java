/*
 * Callbacks for a single-circle request: success may carry null, and failure carries the raw
 * result and its message.
 */
package com.miriria.base_self_innovate.mvp.getCircleDetail;

import com.miriria.base_self_innovate.base_.BaseView;
import com.miriria.base_self_innovate.base_network.NetWordResult;
import com.miriria.base_self_innovate.model.CircleListRespone;

public interface GetCircleDetailView extends BaseView {

    /**
     * circleListRespone is null when the backend sent no data.
     */
    void getCircleDetailSuccess(CircleListRespone circleListRespone);

    /**
     * Receives the error result and message unchanged from the presenter.
     */
    void getCircleDetailFailed(NetWordResult netWordResult, String message);
}
