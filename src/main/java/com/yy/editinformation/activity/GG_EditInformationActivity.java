/*
 * Shows the logged-in user's profile as stored by AppUtil. onCreate binds the views with
 * ButterKnife and sets up a horizontal photo strip. onResume refills every field from the stored
 * user, so edits made elsewhere appear when the screen returns to the front. Every row tap except
 * back goes through ARouter to the same edit-user-info route.
 */
package com.yy.editinformation.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.miriria.base_self_innovate.base_.BaseActivity;
import com.miriria.base_self_innovate.base_.Constant;
import com.miriria.base_self_innovate.model.vo.UserVo;
import com.miriria.base_self_innovate.util.AppUtil;
import com.yy.editinformation.R;
import com.yy.editinformation.R2;
import com.yy.editinformation.adapter.PhotoAlbumAdapter;
import com.yy.editinformation.utils.GG_TimeUtil;
import com.yy.editinformation.utils.WB_RecyclerViewItem;

import java.util.ArrayList;

/** 编辑资料: the stored user; every row opens the full editor. */
public class GG_EditInformationActivity extends BaseActivity {

    /**
     * These views are null until ButterKnife.bind runs in onCreate.
     */
    @BindView(R2.id.head_photo)
    ImageView headPhoto;
    @BindView(R2.id.nick)
    TextView nick;
    @BindView(R2.id.photo_album_rcv)
    RecyclerView photoAlbumRcv;
    @BindView(R2.id.sex)
    TextView sex;
    @BindView(R2.id.age)
    TextView age;
    @BindView(R2.id.birth)
    TextView birth;
    @BindView(R2.id.constellation)
    TextView constellation;
    @BindView(R2.id.height)
    TextView height;
    @BindView(R2.id.weight)
    TextView weight;
    @BindView(R2.id.area)
    TextView area;
    @BindView(R2.id.work)
    TextView work;
    @BindView(R2.id.appearance)
    TextView appearance;
    @BindView(R2.id.character)
    TextView character;
    @BindView(R2.id.interest)
    TextView interest;
    @BindView(R2.id.personal_label)
    TextView personalLabel;
    @BindView(R2.id.sport)
    TextView sport;

    private PhotoAlbumAdapter photoAlbumAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTextBlack();
        setContentView(R.layout.activity_edit_information);
        ButterKnife.bind(this);
        // Starts empty; onResume replaces the list with the user's photos.
        photoAlbumAdapter = new PhotoAlbumAdapter(R.layout.rcv_photo_item, new ArrayList<String>());
        photoAlbumRcv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // 8 dp after each photo except the last, and no vertical gap.
        photoAlbumRcv.addItemDecoration(new WB_RecyclerViewItem(8, 0));
        photoAlbumRcv.setAdapter(photoAlbumAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume, not once in onCreate, so a user saved while the editor was open
        // shows up on return; with no stored user the views keep whatever they showed before.
        UserVo user = AppUtil.getLoginResponse().getUserVo();
        if (user == null) {
            return;
        }
        Glide.with(this).load(user.getFace()).circleCrop().into(headPhoto);
        nick.setText(user.getNick());
        photoAlbumAdapter.setList(user.getPhotoList());
        // Only sex code 1 shows the boy string; any other value, 0 included, shows girl.
        sex.setText(user.getSex() == 1 ? R.string.edit_info_sex_boy : R.string.edit_info_sex_girl);
        age.setText(String.valueOf(user.getAge()));
        // A birth time of 0 is taken as unset and leaves the date blank; otherwise it is formatted
        // as yyyy-MM-dd, which is the format date2Constellation parses.
        String day = user.getBirth() == 0 ? "" : GG_TimeUtil.formatDateTime(user.getBirth(), "yyyy-MM-dd");
        birth.setText(day);
        constellation.setText(GG_TimeUtil.date2Constellation(day));
        // Zero or negative values show blank; e.g. 175 shows "175cm".
        height.setText(user.getHeight() > 0 ? user.getHeight() + "cm" : "");
        weight.setText(user.getWeight() > 0 ? user.getWeight() + "kg" : "");
        // Province and city are joined with no separator, and a null part becomes empty.
        area.setText((user.getPro() == null ? "" : user.getPro()) + (user.getCity() == null ? "" : user.getCity()));
        work.setText(user.getOccupation());
        interest.setText(user.getHobby());
        // Labels are joined with single spaces; a null list shows nothing.
        personalLabel.setText(user.getLabelList() == null ? "" : TextUtils.join(" ", user.getLabelList()));
        sport.setText(user.getMotion());
    }

    @OnClick({R2.id.back, R2.id.head_rl, R2.id.nick_rl, R2.id.sex_rl, R2.id.age_rl, R2.id.birth_rl,
            R2.id.constellation_rl, R2.id.height_rl, R2.id.weight_rl, R2.id.area_rl, R2.id.work_rl,
            R2.id.appearance_rl, R2.id.character_rl, R2.id.interest_rl, R2.id.personal_label_rl, R2.id.sport_rl})
    public void onViewClicked(View view) {
        // R.id.back and R2.id.back hold the same value, so this matches the back view bound in the
        // annotation.
        if (view.getId() == R.id.back) {
            finish();
        } else {
            // Every row other than back opens the same editor, with this activity as the
            // navigation context.
            ARouter.getInstance().build(Constant.AROUTER_EDIT_USER_INFO).navigation(this);
        }
    }
}
