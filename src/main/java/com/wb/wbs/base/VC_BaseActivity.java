package com.wb.wbs.base;

import android.os.Bundle;

import com.miriria.base_self_innovate.base_.BaseActivity;

/**
 * Base of the app's own screens: a BaseActivity (toasts, soft input, refresh delegate) whose
 * light pages get dark status bar text.
 */
public class VC_BaseActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTextBlack();
    }
}
