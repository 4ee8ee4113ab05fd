/*
 * Binds a conversation row from the group of one partner's messages.
 */
package com.wb.wbs.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.wb.wbs.R;
import com.wb.wbs.data.VC_Chat;
import com.yy.editinformation.utils.GG_TimeUtil;

import java.util.List;

/** One row per chat partner: the partner and the latest message. */
public class VC_MsgAdapter extends BaseQuickAdapter<List<VC_Chat>, BaseViewHolder> {

    public VC_MsgAdapter(int layoutResId, List<List<VC_Chat>> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, List<VC_Chat> chats) {
        // Each group must hold at least one message. Nick and face come from its first element,
        // and the preview text and time from its last element.
        VC_Chat first = chats.get(0);
        VC_Chat last = chats.get(chats.size() - 1);
        holder.setText(R.id.nick, first.getToUserNick());
        holder.setText(R.id.content, last.getContent());
        // The time uses month, day, hour and minute only.
        holder.setText(R.id.time, GG_TimeUtil.longToString(last.getTime(), "MM-dd HH:mm"));
        Glide.with(holder.itemView).load(first.getToUserHeadPhoto()).circleCrop().into((ImageView) holder.getView(R.id.face));
    }
}
