/*
 * Main screen. It builds a five-tab bar from a string array and five fragments, then starts IM
 * login and the user-info manager. When launched with download set and a non-blank download_url,
 * it immediately opens the download screen on top with the download extras. onResume requests
 * fresh user info every time the screen comes back.
 */
package com.wb.wbs.activity;

import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.miriria.base_self_innovate.base_.Constant;
import com.miriria.base_self_innovate.im.MyTIMManager;
import com.miriria.base_self_innovate.manager.RefreshUserInfoManager;
import com.miriria.base_self_innovate.util.StringUtil;
import com.wb.wbs.R;
import com.wb.wbs.base.VC_BaseActivity;
import com.wb.wbs.databinding.WbActivityMainBinding;
import com.wb.wbs.fragment.TopicFragment;
import com.wb.wbs.fragment.WB_FFragment;
import com.wb.wbs.fragment.WB_OFragment;
import com.wb.wbs.fragment.WB_TFragment;
import com.wb.wbs.fragment.WB_ThFragment;

import java.util.Arrays;

/** Main screen (/app/main): five tabs, IM login, stored user refresh, pending download hand-off. */
public class WB_MainActivity extends VC_BaseActivity {
    /**
     * Extras relayed from LoginActivity; download acts only when download_url is also non-blank.
     */
    long tailId;
    boolean download;
    String image_url;
    String download_url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WbActivityMainBinding mainBinding = DataBindingUtil.setContentView(this, R.layout.wb_activity_main);
        ARouter.getInstance().inject(this);
        String[] titles = getResources().getStringArray(R.array.main_tab_titles);
        // The icon arrays are sized from the titles array, so every tab gets the same normal and
        // selected drawables.
        int[] normalIcons = new int[titles.length];
        int[] selectIcons = new int[titles.length];
        Arrays.fill(normalIcons, R.drawable.tab_normal);
        Arrays.fill(selectIcons, R.drawable.tab_select);
        mainBinding.bar.titleItems(titles)
                .normalIconItems(normalIcons)
                .selectIconItems(selectIcons)
                .normalTextColor(ContextCompat.getColor(this, R.color.text_grey))
                .selectTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
                .fragmentList(Arrays.<Fragment>asList(new WB_OFragment(), new WB_TFragment(),
                        new TopicFragment(), new WB_ThFragment(), new WB_FFragment()))
                .fragmentManager(getSupportFragmentManager())
                .build();
        MyTIMManager.getInstance().initAndLogin();
        // init runs once here, always before onResume's first refreshUserInfo call.
        RefreshUserInfoManager.getInstance().init();
        // The download flag itself is not passed on; the download screen injects only these three
        // extras.
        if (download && !StringUtil.isBlank(download_url)) {
            ARouter.getInstance().build(Constant.AROUTER_DOWNLOAD)
                    .withLong(Constant.TAIL_ID, tailId)
                    .withString(Constant.IMAGE_URL, image_url)
                    .withString(Constant.DOWNLOAD_URL, download_url)
                    .navigation(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        RefreshUserInfoManager.getInstance().refreshUserInfo();
    }
}
