package com.miriria.base_self_innovate.base_;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import com.miriria.base_self_innovate.R;
import com.miriria.base_self_innovate.dialog.CustomProgressDlg;
import com.miriria.base_self_innovate.util.ActivityCollector;
import com.miriria.base_self_innovate.util.ToastCommon;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

/**
 * Base of the app's activities: toasts, soft input, status bar, progress dialog, and no-op refresh
 * delegate methods that subclasses override. Every instance is kept in {@link ActivityCollector}
 * while it lives.
 */
public class BaseActivity extends AppCompatActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    private CustomProgressDlg progressDlg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCollector.addActivity(this);
    }

    @Override
    protected void onDestroy() {
        dissmissProgressDlg();
        ActivityCollector.removeActivity(this);
        super.onDestroy();
    }

    public Activity getActivity() {
        return this;
    }

    public void showCustomToast(String message) {
        ToastCommon.showMyToast(this, message);
    }

    public void showToast(String message) {
        showCustomToast(message);
    }

    public void showSoftInput(View view) {
        if (view == null) {
            return;
        }
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public void hideSoftInput() {
        View view = getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (view != null && imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Dark status bar icons and text, for light backgrounds (API 23 and up).
     */
    public void setStatusBarTextBlack() {
        setStatusBarTextBlack(this, true);
    }

    /**
     * Transparent status bar with the content drawn beneath it.
     */
    public void setTransparent() {
        setTransparent(this);
    }

    /**
     * Content under a transparent status bar; black status bar text when isBlackText.
     */
    public void fullScreen(Activity activity, boolean isBlackText) {
        setTransparent(activity);
        setStatusBarTextBlack(activity, isBlackText);
    }

    public void fullScreen() {
        fullScreen(this, false);
    }

    public void showProgressDlg() {
        if (progressDlg == null) {
            progressDlg = new CustomProgressDlg(this, R.style.DialogStyle, false);
        }
        if (!progressDlg.isShowing() && !isFinishing()) {
            progressDlg.show();
        }
    }

    public void dissmissProgressDlg() {
        if (progressDlg != null && progressDlg.isShowing()) {
            progressDlg.dismiss();
        }
        progressDlg = null;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }

    private static void setTransparent(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    private static void setStatusBarTextBlack(Activity activity, boolean black) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(black ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
