/*
 * Callbacks for a laud request: a bare success, or the failed result with its message.
 */
package com.miriria.base_self_innovate.mvp.laudCircle;

import com.miriria.base_self_innovate.base_.BaseView;
import com.miriria.base_self_innovate.base_network.NetWordResult;

public interface LaudCircleView extends BaseView {

    void laudCircleSuccess();

    void laudCircleFailed(NetWordResult netWordResult, String message);
}
