/*
 * Makes every screen of the app draw dark status bar text after the base setup.
 */
package com.wb.wbs.base;

import android.os.Bundle;

import com.miriria.base_self_innovate.base_.BaseActivity;

/** Base of the app's own screens: dark status bar text on light pages. */
public class VC_BaseActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTextBlack();
    }
}
