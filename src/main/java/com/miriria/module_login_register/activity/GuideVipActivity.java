/*
 * Full-screen guide screen whose single button opens the main route and then removes the guide
 * from the back stack.
 */
package com.miriria.module_login_register.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.miriria.base_self_innovate.base_.BaseActivity;
import com.miriria.base_self_innovate.base_.Constant;
import com.wb.wbs.R;

/**
 * Tells about membership; its one button continues to the main screen.
 */
public class GuideVipActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lr_activity_guide_vip);
        fullScreen(this, true);

        findViewById(R.id.next).setOnClickListener(v -> {
            ARouter.getInstance().build(Constant.AROUTER_MAIN).navigation(this);
            // finish runs after navigating so that Back from the main screen does not return to
            // the guide.
            finish();
        });
    }
}
