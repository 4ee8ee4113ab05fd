/*
 * Shows the logged-in user's profile summary (avatar, nickname, age badge, constellation,
 * signature and VIP status) through data binding, with buttons that open profile editing, VIP,
 * followed users and settings. Profile views are filled on every resume and again when a
 * RefreshUserInfo event whose isRefresh is true arrives over EventBus. Registration happens in
 * onCreateView and ends in onDestroyView. The user field caches the UserVo read by init, and
 * onResume and setIcon depend on it.
 */
package com.wb.wbs.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.miriria.base_self_innovate.base_.BaseApplication;
import com.miriria.base_self_innovate.base_.Constant;
import com.miriria.base_self_innovate.evenBus.RefreshUserInfo;
import com.miriria.base_self_innovate.model.vo.UserVo;
import com.miriria.base_self_innovate.util.AppUtil;
import com.wb.wbs.R;
import com.wb.wbs.activity.WB_MyFollowActivity;
import com.wb.wbs.activity.WB_SettingActivity;
import com.wb.wbs.databinding.WbFragmentFBinding;
import com.yy.editinformation.utils.GG_TimeUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WB_FFragment extends Fragment {

    private Activity activity;
    private WbFragmentFBinding fBinding;


    /**
     * Bound to the layout through setFHandler; clicks dispatch on view id, two ids open ARouter
     * routes, two start activities by explicit intent, and other ids do nothing.
     */
    public class FHandler {
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.edit_info:
                    ARouter.getInstance()
                            .build(Constant.AROUTER_EDIT_USER_INFO)
                            .navigation();
                    break;
                case R.id.vip:
                    ARouter.getInstance()
                            .build(Constant.AROUTER_VIP)
                            .navigation(getActivity());
                    break;
                case R.id.myFollow:
                    Intent intent = new Intent(getContext(), WB_MyFollowActivity.class);
                    startActivity(intent);
                    break;
                case R.id.setting:
                    Intent intent1 = new Intent(getContext(), WB_SettingActivity.class);
                    startActivity(intent1);
                    break;
                default:
                    break;
            }
        }
    }

    private UserVo user;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fBinding = DataBindingUtil.inflate(inflater, R.layout.wb_fragment_f, container, false);
        fBinding.setFHandler(new FHandler());
        // EventBus throws when a subscriber registers twice, so the check keeps a recreated view
        // from failing here.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        activity = getActivity();
        // Walk up to the top-level parent activity
        while (activity.getParent() != null) {
            activity = activity.getParent();
        }
        return fBinding.getRoot();
    }

    private void init() {
        // Reloaded from the login response on each call; a null user leaves every view as it was.
        user = AppUtil.getLoginResponse().getUserVo();
        if (user != null) {
            Glide.with(BaseApplication.getINSTANCE()).load(user.getFace()).circleCrop().into(fBinding.face);
            fBinding.nick.setText(user.getNick());
            // Sex 1 picks the boy badge background, any other value picks the girl one.
            fBinding.age.setBackgroundResource(user.getSex() == 1 ? R.drawable.sex_boy_bg : R.drawable.sex_girl_bg);
            // Appending an empty string makes the age a String, so setText cannot treat it as a
            // resource id.
            fBinding.age.setText(GG_TimeUtil.getAgeFromBirthTime(user.getBirth()) + "");
            // The birth timestamp is formatted as yyyy-MM-dd before being turned into a
            // constellation name.
            fBinding.xz.setText(GG_TimeUtil.date2Constellation(GG_TimeUtil.longToString(user.getBirth(), "yyyy-MM-dd")));
            fBinding.sign.setText(user.getSign());
        }
    }

    @Subscribe
    public void refreshUserInfo(RefreshUserInfo refreshUserInfo) {
        if (refreshUserInfo.isRefresh()) {
            init();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        init();
        // The VIP entrance switch is read again on each resume, so a changed login response shows
        // on return.
        fBinding.vip.setVisibility(AppUtil.getLoginResponse().getSwitchVo().isHasVipEntrance() ? View.VISIBLE : View.GONE);
        // VIP 0 shows "未开通"; otherwise the end date with the "到期" suffix. Without a user it
        // keeps what it showed, as init does.
        if (user != null) {
            fBinding.tvVipTime.setText(user.getVip() == 0 ? "未开通" :
                    GG_TimeUtil.longToString(user.getVipEndTime(), "yyyy-MM-dd") + "到期");
        }
    }

    /**
     * Requires onCreateView to have bound fBinding and init to have set user; the new icon is
     * shown at once and written to the cached user.
     */
    public void setIcon(String icon) {
        Glide.with(BaseApplication.getINSTANCE()).load(icon).circleCrop().into(fBinding.face);
        user.setFace(icon);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView so no events reach a fragment without a
        // view.
        EventBus.getDefault().unregister(this);
    }
}
