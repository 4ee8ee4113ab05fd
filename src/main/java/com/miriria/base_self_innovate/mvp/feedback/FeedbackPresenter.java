/*
 * Sends user feedback with a contact and reports the outcome, with onBegin and onFinish on the
 * view around the request. Success calls onFeedBakc. Failure shows the message through BaseView's
 * onMessageShow, and the error result is dropped.
 */
package com.miriria.base_self_innovate.mvp.feedback;

import com.miriria.base_self_innovate.base_.BasePresenter;
import com.miriria.base_self_innovate.base_network.NetWordResult;
import com.miriria.base_self_innovate.base_network.NetWorkCallBack;
import com.miriria.base_self_innovate.base_network.request.NetWorkRequest;

public class FeedbackPresenter implements BasePresenter {

    private FeedbackView feedbackView;

    public FeedbackPresenter(FeedbackView feedbackView) {
        this.feedbackView = feedbackView;
    }

    /**
     * contact and content are sent as given; nothing here checks either for null or empty text.
     */
    public void feedBack(String contact, String content) {
        NetWorkRequest.feedBack(contact, content, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onBegin() {
                feedbackView.onBegin();
            }

            @Override
            public void onSuccess(NetWordResult netWordResult) {
                // onFeedBakc takes no data, so the result is ignored.
                feedbackView.onFeedBakc();
            }

            @Override
            public void onFail(NetWordResult errResult, String message) {
                feedbackView.onMessageShow(message);
            }

            @Override
            public void onEnd() {
                feedbackView.onFinish();
            }
        }));
    }

    @Override
    public void start() {
        // start and stop repeat the request's begin and finish calls, so the view may get onBegin
        // twice if start runs before feedBack.
        feedbackView.onBegin();
    }

    @Override
    public void stop() {
        feedbackView.onFinish();
    }
}
