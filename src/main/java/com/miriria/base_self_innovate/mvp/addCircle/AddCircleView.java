/*
 * Outcome callbacks for adding a post: success carries nothing, and failure carries the raw result
 * with its message.
 */
package com.miriria.base_self_innovate.mvp.addCircle;

import com.miriria.base_self_innovate.base_.BaseView;
import com.miriria.base_self_innovate.base_network.NetWordResult;

public interface AddCircleView extends BaseView {

    void addCircleSuccess();

    void addCircleFailed(NetWordResult netWordResult, String message);
}
