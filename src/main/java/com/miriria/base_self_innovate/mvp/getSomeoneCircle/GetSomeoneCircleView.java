/*
 * Callbacks GetSomeoneCirclePresenter uses to report another user's circle list, or the failing
 * result with its message, under the getMyCircle names.
 */
package com.miriria.base_self_innovate.mvp.getSomeoneCircle;

import com.miriria.base_self_innovate.base_.BaseView;
import com.miriria.base_self_innovate.base_network.NetWordResult;
import com.miriria.base_self_innovate.model.CircleListRespone;

import java.util.List;

public interface GetSomeoneCircleView extends BaseView {

    void getMyCircleSuccess(List<CircleListRespone> myCircleList);

    void getMyCircleFailed(NetWordResult netWordResult,String message);
}
