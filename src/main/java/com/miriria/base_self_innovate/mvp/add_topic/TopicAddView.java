/*
 * Success gets the whole result but failure gets only its message, so an error code reaches the
 * view only on success.
 */
package com.miriria.base_self_innovate.mvp.add_topic;

import com.miriria.base_self_innovate.base_.BaseView;
import com.miriria.base_self_innovate.base_network.NetWordResult;

public interface TopicAddView extends BaseView {

    void topicAddSuccess(NetWordResult netWordResult);

    void topicAddFailed(String message);
}
