/*
 * Builds the home carousel cards and supplies two text helpers that the profile screen reuses.
 * onItemViewHolderCreated sizes each card once, when it is created, and convert fills it with
 * nick, info line, signature and a cropped face.
 */
package com.wb.wbs.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.miriria.base_self_innovate.model.vo.UserVo;
import com.miriria.base_self_innovate.util.StringUtil;
import com.wb.wbs.R;

/** Home carousel cards, a third of the screen wide: the middle one is the card the buttons act on. */
public class WB_OAdapter extends BaseQuickAdapter<UserVo, BaseViewHolder> {
    // Gap the carousel's layout manager leaves around each card, in px.
    private static final int CARD_GAP = 15;

    public WB_OAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void onItemViewHolderCreated(BaseViewHolder viewHolder, int viewType) {
        // Example: a 1080px screen gives (1080 - 45) / 3 = 345px width and 690px height, which
        // fits three cards and their gaps across the screen.
        int screenWidth = viewHolder.itemView.getResources().getDisplayMetrics().widthPixels;
        int width = (screenWidth - 3 * CARD_GAP) / 3;
        ViewGroup.LayoutParams lp = viewHolder.itemView.getLayoutParams();
        lp.width = width;
        // Cards are always twice as tall as they are wide.
        lp.height = width * 2;
        viewHolder.itemView.setLayoutParams(lp);
    }

    @Override
    protected void convert(BaseViewHolder holder, UserVo item) {
        holder.setText(R.id.nick, item.getNick());
        holder.setText(R.id.info, userInfo(item));
        holder.setText(R.id.sign, sign(item));
        ImageView face = holder.getView(R.id.face);
        Glide.with(face).load(item.getFace()).centerCrop().into(face);
    }

    /** The user's signature, or a default text when there is none. */
    public static String sign(UserVo user) {
        // A blank signature, as judged by StringUtil.isBlank, is replaced by a default line.
        return StringUtil.isBlank(user.getSign()) ? "这个人很懒，什么都没写~" : user.getSign();
    }

    /** "25岁 · 女 · 杭州", leaving out what is unknown. */
    public static String userInfo(UserVo user) {
        StringBuilder sb = new StringBuilder();
        // An age of 0 or less is left out.
        if (user.getAge() > 0) {
            sb.append(user.getAge()).append("岁");
        }
        // Only sex 1 and 2 are shown; any other value is skipped. The separator is added only
        // after a part already present, so there is never a leading " · ".
        if (user.getSex() == 1 || user.getSex() == 2) {
            if (sb.length() > 0) sb.append(" · ");
            sb.append(user.getSex() == 1 ? "男" : "女");
        }
        // Example: age 0, sex 1 and a city give "男 · " followed by the city.
        if (!StringUtil.isBlank(user.getCity())) {
            if (sb.length() > 0) sb.append(" · ");
            sb.append(user.getCity());
        }
        return sb.toString();
    }
}
