/*
 * Callbacks a circle-list request reports to: the parsed circles on success, or the raw failed
 * result with its message.
 */
package com.miriria.base_self_innovate.mvp.getCircle;

import com.miriria.base_self_innovate.base_.BaseView;
import com.miriria.base_self_innovate.base_network.NetWordResult;
import com.miriria.base_self_innovate.model.CircleListRespone;

import java.util.List;

public interface GetCircleView extends BaseView {

    /**
     * GetCirclePresenter never passes null: missing data arrives as an empty list.
     */
    void getCircleV1Success(List<CircleListRespone> circleList);

    /**
     * Gets both the error result and its message.
     */
    void getCircleV1Failed(NetWordResult netWordResult, String message);
}
