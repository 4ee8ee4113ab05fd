/*
 * Supplies 24 fixed emoji strings as the adapter's data and puts each one in emoji_tv. Copying
 * them into an ArrayList gives the adapter a list it can add to or remove from, which the
 * fixed-size Arrays.asList view alone would refuse.
 */
package com.yy.chat.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.yy.chat.R;

import java.util.ArrayList;
import java.util.Arrays;

/** The emoji panel: one emoji per cell. */
public class EmojiAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public EmojiAdapter(int layoutResId) {
        super(layoutResId, new ArrayList<>(Arrays.asList("😀", "😂", "😉", "😊", "😍", "😘", "😎", "🤔",
                "😏", "😴", "😜", "😢", "😭", "😡", "😱", "😳", "👍", "👏", "🙏", "💪", "❤", "💔", "🌹", "🎉")));
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.emoji_tv, item);
    }
}
