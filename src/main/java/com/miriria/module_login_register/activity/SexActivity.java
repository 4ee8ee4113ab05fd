/*
 * Last step of registering a phone. ARouter-injected extras carry phone, code and source, and
 * tapping boy or girl sets sex and passes those four values to UserRegistePresenter. The activity
 * is handed to the presenter as its UserRegisteView: it shows a progress dialog from onBegin to
 * onFinish, toasts failures and messages, and on success enters the main screen through
 * NoteLoginActivity.enterMain.
 */
package com.miriria.module_login_register.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.miriria.base_self_innovate.base_.BaseActivity;
import com.miriria.base_self_innovate.model.LoginResponse;
import com.miriria.base_self_innovate.mvp.userRegiste.UserRegistePresenter;
import com.miriria.base_self_innovate.mvp.userRegiste.UserRegisteView;
import com.wb.wbs.R;

/**
 * Registration of a new phone: picking a sex registers the user and lands on the main screen.
 */
public class SexActivity extends BaseActivity implements View.OnClickListener, UserRegisteView {

    public static final int SEX_BOY = 1;
    public static final int SEX_GIRL = 2;

    /**
     * Package-private so the generated injector in this package can assign them, and they stay at
     * their defaults until the inject call in onCreate.
     */
    String qq;
    String code;
    String phone;
    int sex;
    String loginToken;
    String wechat;
    int source;

    private UserRegistePresenter userRegistePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the presenter exists and before any click can read phone, code or source.
        ARouter.getInstance().inject(this);
        setContentView(R.layout.lr_activity_sex);
        fullScreen(this, true);

        ((TextView) findViewById(R.id.title)).setText(R.string.lr_sex_title);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.boy).setOnClickListener(this);
        findViewById(R.id.girl).setOnClickListener(this);

        userRegistePresenter = new UserRegistePresenter(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.boy || id == R.id.girl) {
            // Replaces whatever sex was injected: 1 for boy, 2 for girl.
            sex = id == R.id.boy ? SEX_BOY : SEX_GIRL;
            userRegistePresenter.userRegiste(phone, code, sex, source);
        }
    }

    @Override
    public void registeSuccess(LoginResponse loginResponse) {
        NoteLoginActivity.enterMain(this, loginResponse);
    }

    @Override
    public void registeFailed(String message) {
        showToast(message);
    }

    @Override
    public void onBegin() {
        showProgressDlg();
    }

    @Override
    public void onFinish() {
        dissmissProgressDlg();
    }

    @Override
    public void onMessageShow(String msg) {
        showToast(msg);
    }
}
