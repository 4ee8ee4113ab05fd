/*
 * Binds a followed-user row from a RelationResponse.
 */
package com.wb.wbs.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.miriria.base_self_innovate.model.vo.RelationResponse;
import com.miriria.base_self_innovate.model.vo.UserVo;
import com.wb.wbs.R;
import com.yy.editinformation.utils.GG_TimeUtil;

/** Followed user: face, nick, age badge coloured by sex, signature. */
public class WB_FollowAdapter extends BaseQuickAdapter<RelationResponse, BaseViewHolder> {

    public WB_FollowAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, RelationResponse relation) {
        // Each relation must carry a user; nothing here guards against null.
        UserVo user = relation.getUserVo();
        holder.setText(R.id.nick, user.getNick());
        holder.setText(R.id.sign, user.getSign());
        // The age is worked out from the birth time rather than read from an age field.
        holder.setText(R.id.age, String.valueOf(GG_TimeUtil.getAgeFromBirthTime(user.getBirth())));
        // Sex 1 gets the boy badge; every other value, including unknown, gets the girl badge.
        holder.getView(R.id.age).setBackgroundResource(user.getSex() == 1 ? R.drawable.sex_boy_bg : R.drawable.sex_girl_bg);
        Glide.with(holder.itemView).load(user.getFace()).circleCrop().into((ImageView) holder.getView(R.id.face));
    }
}
