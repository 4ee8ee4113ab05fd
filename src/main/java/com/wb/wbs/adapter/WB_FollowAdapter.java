package com.wb.wbs.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.miriria.base_self_innovate.model.vo.RelationResponse;
import com.miriria.base_self_innovate.model.vo.UserVo;
import com.wb.wbs.R;
import com.wb.wbs.utils.SignUtils;
import com.yy.editinformation.utils.GG_TimeUtil;

/**
 * Rows of "my follows": the followed user's face, nick, age (coloured by sex) and signature.
 */
public class WB_FollowAdapter extends BaseQuickAdapter<RelationResponse, BaseViewHolder> {

    public WB_FollowAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, RelationResponse relation) {
        UserVo user = relation.getUserVo();
        if (user == null) {
            return;
        }
        holder.setText(R.id.nick, user.getNick());
        holder.setText(R.id.sign, user.getSign() == null || user.getSign().trim().isEmpty() ? SignUtils.DEFAULT_SIGN : user.getSign());
        TextView age = holder.getView(R.id.age);
        age.setText(String.valueOf(GG_TimeUtil.getAgeFromBirthTime(user.getBirth())));
        age.setBackgroundResource(user.getSex() == 1 ? R.drawable.sex_boy_bg : R.drawable.sex_girl_bg);
        ImageView face = holder.getView(R.id.face);
        Glide.with(face).load(user.getFace()).placeholder(R.drawable.app6_face_placeholder).circleCrop().into(face);
    }
}
