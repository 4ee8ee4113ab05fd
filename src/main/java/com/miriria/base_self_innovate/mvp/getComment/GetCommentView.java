/*
 * Callbacks a comment-list request reports to: the parsed comments on success, or the raw failed
 * result and its message.
 */
package com.miriria.base_self_innovate.mvp.getComment;

import com.miriria.base_self_innovate.base_.BaseView;
import com.miriria.base_self_innovate.base_network.NetWordResult;
import com.miriria.base_self_innovate.model.CircleCommentsVo;

import java.util.List;

public interface GetCommentView extends BaseView {

    /**
     * Never null: missing data arrives as an empty list.
     */
    void getCommentSuccess(List<CircleCommentsVo> commentsVoList);

    /**
     * Gets the network result along with its message.
     */
    void getCommentFailed(NetWordResult netWordResult, String message);
}
