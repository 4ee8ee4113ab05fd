/*
 * Declares only the success callback; begin, finish and message display come from BaseView.
 */
package com.miriria.base_self_innovate.mvp.feedback;

import com.miriria.base_self_innovate.base_.BaseView;

/**
 * A failed feedback arrives through onMessageShow.
 */
public interface FeedbackView extends BaseView {

    void onFeedBakc();
}
