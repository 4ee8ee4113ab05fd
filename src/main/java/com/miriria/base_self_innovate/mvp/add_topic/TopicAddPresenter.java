/*
 * Posts a topic for a user and passes the outcome to the view held since construction. It sends
 * the whole result on success but only the message on failure. It drives no begin or finish
 * callbacks, so start, stop, onBegin and onEnd all do nothing.
 */
package com.miriria.base_self_innovate.mvp.add_topic;

import com.miriria.base_self_innovate.base_.BasePresenter;
import com.miriria.base_self_innovate.base_network.NetWordResult;
import com.miriria.base_self_innovate.base_network.NetWorkCallBack;
import com.miriria.base_self_innovate.base_network.request.NetWorkRequest;

public class TopicAddPresenter implements BasePresenter {

    private TopicAddView topicAddView;

    public TopicAddPresenter(TopicAddView topicAddView) {
        this.topicAddView = topicAddView;
    }

    /**
     * userId and content are sent as given; nothing here checks the id against the logged-in user
     * or checks content for empty text.
     */
    public void topicAdd(long userId, String content) {
        NetWorkRequest.topicAdd(userId, content, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onBegin() {

            }

            @Override
            public void onSuccess(NetWordResult netWordResult) {
                // The whole result goes to the view, which reads its code and message.
                topicAddView.topicAddSuccess(netWordResult);
            }

            @Override
            public void onFail(NetWordResult errResult, String message) {
                // errResult is dropped, so on failure the view gets only text and cannot read an
                // error code as it can on success.
                topicAddView.topicAddFailed(message);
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
