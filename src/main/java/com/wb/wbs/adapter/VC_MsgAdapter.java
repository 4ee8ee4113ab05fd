package com.wb.wbs.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.wb.wbs.R;
import com.wb.wbs.data.VC_Chat;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Rows of the messages tab: one per chat partner, showing the partner and the latest message.
 */
public class VC_MsgAdapter extends BaseQuickAdapter<List<VC_Chat>, BaseViewHolder> {

    public VC_MsgAdapter(int layoutResId, @Nullable List<List<VC_Chat>> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, List<VC_Chat> chats) {
        VC_Chat first = chats.get(0);
        VC_Chat last = chats.get(chats.size() - 1);
        holder.setText(R.id.nick, first.getToUserNick());
        holder.setText(R.id.content, last.getContent());
        holder.setText(R.id.time, new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(new Date(last.getTime())));
        ImageView face = holder.getView(R.id.face);
        Glide.with(face).load(first.getToUserHeadPhoto()).placeholder(R.drawable.app6_face_placeholder).circleCrop().into(face);
    }
}
