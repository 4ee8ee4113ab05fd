/*
 * Sends a comment on a post and reports success or failure to the view held since construction. It
 * has no loading callbacks, start and stop are empty, and on failure it passes the raw error
 * result along so the view can inspect it.
 */
package com.miriria.base_self_innovate.mvp.comment;

import com.miriria.base_self_innovate.base_.BasePresenter;
import com.miriria.base_self_innovate.base_network.NetWordResult;
import com.miriria.base_self_innovate.base_network.NetWorkCallBack;
import com.miriria.base_self_innovate.base_network.request.NetWorkRequest;

public class CommentPresenter implements BasePresenter {

    private CommentView commentView;

    public CommentPresenter(CommentView commentView) {
        this.commentView = commentView;
    }

    /**
     * Comments on circle circleId, addressed to toUserId (the post's author).
     */
    public void commentCircle(long circleId, int type, long toUserId, String content) {
        // type is passed through as an int, and content is not checked, so an empty comment goes
        // to the backend as it is.
        NetWorkRequest.commentCircle(circleId, type, toUserId, content, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onBegin() {

            }

            @Override
            public void onSuccess(NetWordResult netWordResult) {
                // The result data is ignored, so the new comment's id or time is not handed on to
                // the view.
                commentView.commentSuccess();
            }

            @Override
            public void onFail(NetWordResult errResult, String message) {
                // Both the raw result and the message go on, so the view can tell errors apart by
                // code.
                commentView.commentFailed(errResult, message);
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
