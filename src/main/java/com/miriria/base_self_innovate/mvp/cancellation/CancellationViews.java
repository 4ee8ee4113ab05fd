/*
 * Adds only the success callback; begin, finish and message display come from BaseView.
 */
package com.miriria.base_self_innovate.mvp.cancellation;

import com.miriria.base_self_innovate.base_.BaseView;

/**
 * A failed cancellation arrives through onMessageShow.
 */
public interface CancellationViews extends BaseView {

    void onCancellation();
}
