/*
 * Shows an instant-messaging system message per row, with its time and text.
 */
package com.wb.wbs.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.wb.wbs.R;
import com.yy.editinformation.utils.GG_TimeUtil;

import java.util.List;

/** One system message per row: its time and its text. */
public class MM_SysMsgAdapter extends BaseQuickAdapter<TIMMessage, BaseViewHolder> {

    public MM_SysMsgAdapter(int layoutResId, List<TIMMessage> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, TIMMessage item) {
        StringBuilder text = new StringBuilder();
        // Joins every text element in order and skips other element kinds, so a message without
        // text elements shows an empty line.
        for (int i = 0; i < item.getElementCount(); i++) {
            if (item.getElement(i) instanceof TIMTextElem) {
                text.append(((TIMTextElem) item.getElement(i)).getText());
            }
        }
        // The message timestamp is multiplied by 1000 before formatting, so it is treated as
        // seconds.
        holder.setText(R.id.sys_msg_time, GG_TimeUtil.longToString(item.timestamp() * 1000, "yyyy-MM-dd HH:mm"));
        holder.setText(R.id.sys_msg_content, text);
    }
}
