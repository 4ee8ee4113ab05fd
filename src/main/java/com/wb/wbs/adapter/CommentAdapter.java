/*
 * Binds a post comment row: the commenter's nick and round face, the comment time and the comment
 * text.
 */
package com.wb.wbs.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.miriria.base_self_innovate.model.CircleCommentsVo;
import com.wb.wbs.R;

public class CommentAdapter extends BaseQuickAdapter<CircleCommentsVo, BaseViewHolder> {

    public CommentAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, CircleCommentsVo item) {
        // A comment with no user shows an empty nick, and showFace falls back to its placeholder.
        holder.setText(R.id.comment_nick, item.getUserVo() == null ? "" : item.getUserVo().getNick());
        SquareAdapter.showFace(holder.getView(R.id.comment_face), item.getUserVo());
        holder.setText(R.id.comment_time, item.getTimeStr());
        holder.setText(R.id.comment_content, item.getContent());
    }
}
