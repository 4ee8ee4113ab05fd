package com.wb.wbs.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.wb.wbs.R;
import com.wb.wbs.data.VC_Chat;

import java.util.List;

/**
 * Messages of the local chat: sent ones on the right with the user's face, received ones on the
 * left with the partner's.
 */
public class VC_ChatAdapter extends BaseQuickAdapter<VC_Chat, BaseViewHolder> {

    public VC_ChatAdapter(int layoutResId, @Nullable List<VC_Chat> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, VC_Chat chat) {
        boolean mine = chat.getIsSend();
        holder.getView(R.id.rightLayout).setVisibility(mine ? View.VISIBLE : View.GONE);
        holder.getView(R.id.leftLayout).setVisibility(mine ? View.GONE : View.VISIBLE);
        holder.setText(mine ? R.id.rightContent : R.id.leftContent, chat.getContent());
        ImageView face = holder.getView(mine ? R.id.rightFace : R.id.leftFace);
        Glide.with(face).load(mine ? chat.getUserHeadPhoto() : chat.getToUserHeadPhoto())
                .placeholder(R.drawable.app6_face_placeholder).circleCrop().into(face);
    }
}
