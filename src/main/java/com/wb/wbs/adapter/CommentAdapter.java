package com.wb.wbs.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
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
        ImageView face = holder.getView(R.id.comment_face);
        if (item.getUserVo() != null) {
            holder.setText(R.id.comment_nick, item.getUserVo().getNick());
            Glide.with(face).load(item.getUserVo().getFace()).placeholder(R.drawable.app5_face_placeholder).circleCrop().into(face);
        } else {
            holder.setText(R.id.comment_nick, "");
            face.setImageResource(R.drawable.app5_face_placeholder);
        }
        holder.setText(R.id.comment_time, item.getTimeStr());
        holder.setText(R.id.comment_content, item.getContent());
    }
}
