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

import java.util.ArrayList;
import java.util.List;

/**
 * Main screen (/app/main): five tabs on the navigation bar (home, square, topic, messages,
 * mine). It logs in to IM, keeps the stored user fresh and hands a pending download on to
 * /app/download.
 */
public class WB_MainActivity extends VC_BaseActivity {
    long tailId;
    boolean download;
    String image_url;
    String download_url;

    private WbActivityMainBinding mainBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainBinding = DataBindingUtil.setContentView(this, R.layout.wb_activity_main);
        // Fills tailId, download, image_url and download_url from the extras.
        ARouter.getInstance().inject(this);
        initBar();
        MyTIMManager.getInstance().initAndLogin();
        RefreshUserInfoManager.getInstance().init();
        openDownload();
    }

    private void initBar() {
        String[] titles = getResources().getStringArray(R.array.main_tab_titles);
        int[] normalIcons = new int[titles.length];
        int[] selectIcons = new int[titles.length];
        for (int i = 0; i < titles.length; i++) {
            normalIcons[i] = R.drawable.app5_tab_normal;
            selectIcons[i] = R.drawable.app5_tab_select;
        }
        // Same order as the titles.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new WB_OFragment());
        fragments.add(new WB_TFragment());
        fragments.add(new TopicFragment());
        fragments.add(new WB_ThFragment());
        fragments.add(new WB_FFragment());
        mainBinding.bar.titleItems(titles)
                .normalIconItems(normalIcons)
                .selectIconItems(selectIcons)
                .normalTextColor(ContextCompat.getColor(this, R.color.app5_text_grey))
                .selectTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
                .fragmentList(fragments)
                .fragmentManager(getSupportFragmentManager())
                .build();
    }

    /**
     * Opened with download true and a download_url: the download screen takes over those extras.
     */
    private void openDownload() {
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
