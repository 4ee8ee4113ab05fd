/*
 * Callbacks for the topic feed: a page of topics with the operation that asked for it, or a
 * failure message.
 */
package com.miriria.base_self_innovate.mvp.topic_list;

import com.miriria.base_self_innovate.base_.BaseView;
import com.miriria.base_self_innovate.model.OnlineResponse;

import java.util.List;

public interface TopicListView extends BaseView {

    /**
     * Never null: missing data arrives as an empty list. operationType is the one the request was
     * made with (Constant.REQUEST_REFRESH or REQUEST_MORE).
     */
    void getListSuccess(List<OnlineResponse> data, int operationType);

    void getListFailed(String message);
}
