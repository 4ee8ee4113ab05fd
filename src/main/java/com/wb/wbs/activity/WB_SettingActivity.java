/*
 * Settings screen that shows the app's version name and routes to privacy, agreement, feedback,
 * complaint, logout and account cancellation. Logout runs entirely in the click handler.
 * Cancellation first asks for confirmation, then calls the presenter, and onCancellation does the
 * local cleanup. Both paths clear the stored properties, delete the database, open the login
 * route, store an empty LoginResponse, log out of IM and close the collected activities.
 */
package com.wb.wbs.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.miriria.base_self_innovate.base_.Constant;
import com.miriria.base_self_innovate.im.MyTIMManager;
import com.miriria.base_self_innovate.model.LoginResponse;
import com.miriria.base_self_innovate.mvp.cancellation.CancellationPresenter;
import com.miriria.base_self_innovate.mvp.cancellation.CancellationViews;
import com.miriria.base_self_innovate.util.ActivityCollector;
import com.miriria.base_self_innovate.util.AppUtil;
import com.miriria.base_self_innovate.util.PropertiesUtil;
import com.wb.wbs.R;
import com.wb.wbs.base.VC_BaseActivity;
import com.wb.wbs.data.WB_DataManager;
import com.wb.wbs.databinding.WbActivitySettingBinding;
import com.wb.wbs.dialog.CancellationDlg;
import com.wb.wbs.dialog.ComplaintDlg;

public class WB_SettingActivity extends VC_BaseActivity implements CancellationViews {
    private WbActivitySettingBinding settingBinding;
    private CancellationPresenter cancellationPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        settingBinding = DataBindingUtil.setContentView(this, R.layout.wb_activity_setting);
        settingBinding.setSettingHandler(new SettingHandler());
        cancellationPresenter = new CancellationPresenter(this);

        //设置全屏
        fullScreen(this, true);

        init();
    }

    private void init() {
        // Shows the version name after 版本; if the package lookup fails, only 版本 appears.
        settingBinding.version.setText("版本" + getVersionCode(this));
    }

    @Override
    public void onCancellation() {
        //删除本地数据
        PropertiesUtil.getInstance().clear();
        WB_DataManager.getINSTANCE().deleteDb();

        // 跳转到登录界面，并干掉所有页面
        PropertiesUtil.getInstance().clear();
        // Besides deleteDb, this path also clears the DAO session cache and deletes every WB_User
        // row.
        WB_DataManager.getINSTANCE().getDaoSession().clear();
        WB_DataManager.getINSTANCE().getDaoSession().getWB_UserDao().deleteAll();
        // The login screen is opened before the stored login is replaced and the other activities
        // are closed.
        ARouter.getInstance()
                .build(Constant.AROUTER_LOGIN)
                .navigation(this);
        AppUtil.saveLoginResponse(new LoginResponse());
        MyTIMManager.getInstance().IMLogout();
        ActivityCollector.clearAll();

        showCustomToast("注销成功");
    }


    /**
     * Returns the versionName of this app's package, or "" when the lookup throws
     * NameNotFoundException.
     */
    public static String getVersionCode(Context ctx) {
        // 获取packagemanager的实例
        PackageManager packageManager = ctx.getPackageManager();
        // getPackageName()是当前应用的包名，读取其versionName
        PackageInfo packInfo;
        try {
            packInfo = packageManager.getPackageInfo(ctx.getPackageName(), 0);
            return packInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return "";
    }

    @Override
    public void onBegin() {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onMessageShow(String tip) {

    }

    public class SettingHandler {
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.back:
                    finish();
                    break;
                case R.id.exit:
                    //删除本地数据
                    PropertiesUtil.getInstance().clear();
                    // Local data is wiped before the login route is opened.
                    WB_DataManager.getINSTANCE().deleteDb();

                    // 跳转到登录界面，并干掉所有页面
                    ARouter.getInstance()
                            .build(Constant.AROUTER_LOGIN)
                            .navigation();
                    AppUtil.saveLoginResponse(new LoginResponse());
                    MyTIMManager.getInstance().IMLogout();
                    ActivityCollector.clearAll();
                    break;
                case R.id.logout:
                    //确认是否注销
                    new CancellationDlg(WB_SettingActivity.this, new CancellationDlg.OnClickListener() {
                        @Override
                        public void confirm() {
                            // Only the confirm button calls the server. The local cleanup waits
                            // for the onCancellation callback.
                            cancellationPresenter.cancellation();
                        }
                    }).show();
                    break;
                case R.id.privacy:
                    ARouter.getInstance().build(Constant.AROUT_PROTOCOL).withInt(Constant.PROTOCOL_TYPE, Constant.PRIVACY).navigation();
                    break;
                case R.id.agreement:
                    ARouter.getInstance().build(Constant.AROUT_PROTOCOL).withInt(Constant.PROTOCOL_TYPE, Constant.AGREEMENT).navigation();
                    break;
                case R.id.feedback:
                    Intent intent = new Intent(getBaseContext(), KJ_FeedBackActivity.class);
                    startActivity(intent);
                    break;
                case R.id.complain:
                    // The title and content come from the loaded config. The copy callback does
                    // nothing.
                    new ComplaintDlg(WB_SettingActivity.this, AppUtil.config().getConfigVo().getComplaintTitle(), AppUtil.config().getConfigVo().getComplaintContent(), new ComplaintDlg.OnClickListener() {
                        @Override
                        public void copy(String text) {

                        }
                    }).show();
                    break;
            }
        }
    }
}
