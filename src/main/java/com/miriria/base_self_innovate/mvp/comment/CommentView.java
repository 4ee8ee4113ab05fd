/*
 * Outcome callbacks for posting a comment: failure gets both the raw result and its message, and
 * success gets nothing.
 */
package com.miriria.base_self_innovate.mvp.comment;

import com.miriria.base_self_innovate.base_.BaseView;
import com.miriria.base_self_innovate.base_network.NetWordResult;

public interface CommentView extends BaseView {

    void commentSuccess();

    void commentFailed(NetWordResult netWordResult, String message);
}
