/*
 * Displays one legal text fetched through the protocol presenter. The injected type picks both the
 * title and the request, and the returned content fills a single text view. Errors are shown as a
 * toast and leave the view empty.
 */
package com.miriria.module_login_register.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.miriria.base_self_innovate.base_.BaseActivity;
import com.miriria.base_self_innovate.base_.Constant;
import com.miriria.base_self_innovate.mvp.protocol.ProtocolPresenter;
import com.miriria.base_self_innovate.mvp.protocol.ProtocolView;
import com.wb.wbs.R;

/**
 * Shows the backend's text of the protocol named by PROTOCOL_TYPE (privacy or agreement).
 */
public class ProtocolActivity extends BaseActivity implements ProtocolView {

    /**
     * Defaults to the agreement, and any type other than PRIVACY also gets the agreement title.
     */
    int type = Constant.AGREEMENT;

    private TextView contentTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // inject must come before the title choice and the request, since both read type.
        ARouter.getInstance().inject(this);
        setContentView(R.layout.lr_activity_protocol);
        fullScreen(this, true);

        ((TextView) findViewById(R.id.title)).setText(type == Constant.PRIVACY ? R.string.lr_privacy_title : R.string.lr_agreement_title);
        contentTv = findViewById(R.id.content);
        findViewById(R.id.back).setOnClickListener(v -> finish());

        // A new request is made every time the screen is created.
        new ProtocolPresenter(this).getProtocol(type);
    }

    @Override
    public void getProtocolSuccess(String content) {
        contentTv.setText(content);
    }

    @Override
    public void getProtocolFailed(String message) {
        showToast(message);
    }

    @Override
    public void onBegin() {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onMessageShow(String msg) {
        showToast(msg);
    }
}
