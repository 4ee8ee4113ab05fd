/*
 * Binds one chat bubble, choosing the right or left side from the message's isSend flag.
 */
package com.wb.wbs.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.wb.wbs.R;
import com.wb.wbs.data.VC_Chat;

import java.util.List;

/** Sent messages on the right with the user's face, received ones on the left with the partner's. */
public class VC_ChatAdapter extends BaseQuickAdapter<VC_Chat, BaseViewHolder> {

    public VC_ChatAdapter(int layoutResId, List<VC_Chat> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, VC_Chat chat) {
        boolean mine = chat.getIsSend();
        // Exactly one side is visible; both must be set on every bind because rows are recycled
        // between sent and received messages.
        holder.setGone(R.id.rightLayout, !mine);
        holder.setGone(R.id.leftLayout, mine);
        holder.setText(mine ? R.id.rightContent : R.id.leftContent, chat.getContent());
        // The face and the content go into the views of the visible side only.
        Glide.with(holder.itemView).load(mine ? chat.getUserHeadPhoto() : chat.getToUserHeadPhoto())
                .circleCrop().into((ImageView) holder.getView(mine ? R.id.rightFace : R.id.leftFace));
    }
}
