/*
 * Entry screen that injects its launch extras and then fetches the config. The config presenter's
 * callbacks drive what happens next: a success stores the config, and once the presenter reports
 * the request finished, a stored user is sent to the main screen with the four extras received at
 * launch. Without a stored user the screen stays, and its buttons open the SMS login or one of the
 * two protocol screens.
 */
package com.miriria.module_login_register.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.miriria.base_self_innovate.base_.BaseActivity;
import com.miriria.base_self_innovate.base_.Constant;
import com.miriria.base_self_innovate.model.ConfigResponse;
import com.miriria.base_self_innovate.mvp.config.ConfigDataPresenter;
import com.miriria.base_self_innovate.mvp.config.ConfigDataView;
import com.miriria.base_self_innovate.util.AppUtil;
import com.wb.wbs.R;
import com.wb.wbs.databinding.WbActivityLoginBinding;

/**
 * The launcher: loads the config; with a stored login it goes on to the main screen once the config
 * request ends, otherwise it offers the phone login behind the agreement box.
 */
public class LoginActivity extends BaseActivity implements ConfigDataView, View.OnClickListener {

    /**
     * Filled by the injector and passed on unchanged to the main screen, which can in turn hand
     * them to the download screen.
     */
    long tailId;
    boolean download;
    String image_url;
    String download_url;

    private WbActivityLoginBinding loginBinding;
    private ConfigDataPresenter configDataPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // inject must run before goMain can read the four fields below.
        ARouter.getInstance().inject(this);
        loginBinding = DataBindingUtil.setContentView(this, R.layout.wb_activity_login);
        fullScreen(this, true);

        loginBinding.loginBtn.setOnClickListener(this);
        loginBinding.agreementBtn.setOnClickListener(this);
        loginBinding.privacyBtn.setOnClickListener(this);

        // The request starts on every creation, so a recreated activity fetches the config again.
        configDataPresenter = new ConfigDataPresenter(this);
        configDataPresenter.getConfigData();
    }

    private static boolean isLoggedIn() {
        // A stored login counts only when it carries a user object.
        return AppUtil.getLoginResponse().getUserVo() != null;
    }

    private void goMain() {
        ARouter.getInstance().build(Constant.AROUTER_MAIN)
                .withLong(Constant.TAIL_ID, tailId)
                .withBoolean(Constant.IS_DOWNLOAD, download)
                .withString(Constant.IMAGE_URL, image_url)
                .withString(Constant.DOWNLOAD_URL, download_url)
                .navigation(this);
        // Closing the launcher here keeps Back on the main screen from returning to it.
        finish();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.loginBtn) {
            // The login route stays blocked until the agreement box is ticked, while the two
            // protocol buttons work regardless.
            if (!loginBinding.checkbox.isChecked()) {
                showToast("请先阅读并同意《用户协议》和《隐私政策》");
                return;
            }
            ARouter.getInstance().build(Constant.AROUTER_NOTE_LOGIN).navigation(this);
        } else if (id == R.id.agreementBtn) {
            ARouter.getInstance().build(Constant.AROUT_PROTOCOL).withInt(Constant.PROTOCOL_TYPE, Constant.AGREEMENT).navigation(this);
        } else if (id == R.id.privacyBtn) {
            ARouter.getInstance().build(Constant.AROUT_PROTOCOL).withInt(Constant.PROTOCOL_TYPE, Constant.PRIVACY).navigation(this);
        }
    }

    @Override
    public void getDataSuccess(ConfigResponse response) {
        // A null response leaves the stored config untouched, which has the same effect as a
        // failure.
        if (response != null) {
            AppUtil.saveConfig(response);
        }
    }

    @Override
    public void getDataFailed(String message) {
        // The last stored config stays in use.
    }

    @Override
    public void onBegin() {

    }

    @Override
    public void onFinish() {
        // The isFinishing check keeps goMain from navigating after the screen is already closing.
        // Without a stored login, nothing happens and the screen waits for a manual login.
        if (isLoggedIn() && !isFinishing()) {
            goMain();
        }
    }

    @Override
    public void onMessageShow(String msg) {
        showToast(msg);
    }
}
