/*
 * Binds IM messages into chat rows. convert runs once per row: it compares the message with the
 * one before it in the adapter's data to decide whether to show a time header. It then joins the
 * text and voice elements into one string and puts that string in either the self bubble or the
 * other bubble. soundOf is a separate static lookup of the first voice element in a message.
 */
package com.yy.chat.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMSoundElem;
import com.tencent.imsdk.TIMTextElem;
import com.yy.chat.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** Messages oldest first, own on the right; the time shows after a gap of over five minutes. */
public class ChatMsgAdapter extends BaseQuickAdapter<TIMMessage, BaseViewHolder> {

    public ChatMsgAdapter(int layoutResId, List<TIMMessage> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, TIMMessage item) {
        // indexOf searches the data list rather than using the holder position; an absent item
        // gives -1, which the position <= 0 test below catches before any get(position - 1).
        int position = getData().indexOf(item);
        // Timestamps are in seconds (30 multiplies by 1000 for Date), so 5 * 60 is five minutes;
        // e.g. 1000 then 1301 differ by 301 and show the time, while 1000 then 1300 hide it.
        boolean showTime = position <= 0 || item.timestamp() - getData().get(position - 1).timestamp() > 5 * 60;
        holder.setGone(R.id.msg_time, !showTime);
        holder.setText(R.id.msg_time, new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(item.timestamp() * 1000)));
        StringBuilder text = new StringBuilder();
        // Elements that are neither text nor sound add nothing, so a message made only of such
        // elements gets an empty bubble.
        for (int i = 0; i < item.getElementCount(); i++) {
            TIMElem elem = item.getElement(i);
            if (elem.getType() == TIMElemType.Text) {
                text.append(((TIMTextElem) elem).getText());
            } else if (elem.getType() == TIMElemType.Sound) {
                text.append(holder.itemView.getContext().getString(R.string.chat_voice_msg, (int) ((TIMSoundElem) elem).getDuration()));
            }
        }
        // Both bubbles are set on every bind, so a recycled holder never keeps the side of the
        // message it showed before.
        holder.setGone(R.id.msg_self, !item.isSelf());
        holder.setGone(R.id.msg_other, item.isSelf());
        holder.setText(item.isSelf() ? R.id.msg_self : R.id.msg_other, text);
    }

    /** The voice element of the message, or null. */
    public static TIMSoundElem soundOf(TIMMessage message) {
        // Walks elements in order and returns the first sound element; any later ones are ignored.
        for (int i = 0; i < message.getElementCount(); i++) {
            if (message.getElement(i) instanceof TIMSoundElem) {
                return (TIMSoundElem) message.getElement(i);
            }
        }
        return null;
    }
}
