/*
 * Lazily created singleton that sets up the Tencent IM SDK and logs the current user in.
 * initAndLogin reads the IM switch, app id and credentials from AppUtil, then runs initTim before
 * IMLogin, so the SDK is initialised and has its user config before login. Incoming messages are
 * passed to whichever newMessageListener was set last; that field is shared between the setter and
 * the SDK callback. Login, logout and user status callbacks only write to the log.
 */
package com.miriria.base_self_innovate.im;

import android.os.Environment;
import android.util.Log;

import com.miriria.base_self_innovate.base_.BaseApplication;
import com.miriria.base_self_innovate.model.LoginResponse;
import com.miriria.base_self_innovate.util.AppUtil;
import com.miriria.base_self_innovate.util.LogUtil;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConnListener;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMGroupEventListener;
import com.tencent.imsdk.TIMGroupTipsElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMRefreshListener;
import com.tencent.imsdk.TIMSdkConfig;
import com.tencent.imsdk.TIMUserConfig;
import com.tencent.imsdk.TIMUserStatusListener;
import com.tencent.imsdk.session.SessionWrapper;

import java.util.List;

public class MyTIMManager {
    /**
     * volatile makes the double-checked locking in getInstance hand other threads a fully built
     * instance.
     */
    private static volatile MyTIMManager INSTANCE;
    private static String TAG = "MyTIMManager";

    /**
     * The outer check skips the lock once the instance exists; the inner one stops two threads
     * that both saw null from each creating an instance.
     */
    public static MyTIMManager getInstance() {
        if (INSTANCE == null) {
            synchronized (MyTIMManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new MyTIMManager();
                }
            }
        }
        return INSTANCE;
    }

    public void initAndLogin() {
        // 先判断是否开启了IM功能
        if(!AppUtil.getLoginResponse().getSwitchVo().isHasImEntrance()){
            // With the IM entrance switched off, nothing is initialised or logged in, so no
            // message listener is registered either.
            return;
        }
        LoginResponse loginResponse = AppUtil.getLoginResponse();
        // The cast narrows the configured value to the int that TIMSdkConfig takes.
        int sdkAppId = (int)AppUtil.config().getTxImVo().getSdkappid();
        String userId = loginResponse.getUserTokenVo().getImId();
        String userSig = loginResponse.getUserTokenVo().getImSign();
        // Init runs first so the SDK, the user config and the message listener are in place before
        // login starts.
        initTim(sdkAppId);
        IMLogin(userId, userSig);
    }

    /**
     * Returns early once the SDK is initialised, so the user config and message listener are
     * installed only by a call that finds the SDK not yet initialised.
     */
    private void initTim(int sdkAppId){
        try {
            LogUtil.e("sdkAppId = " + sdkAppId + "_------------------");
        }catch (Exception e){

        }

        // SDK已经初始化，则直接返回
        if (TIMManager.getInstance().isInited()){
            return;
        }

        // 只在主进程中初始化SDK
        if (SessionWrapper.isMainProcess(BaseApplication.getApp())) {
            TIMSdkConfig config = new TIMSdkConfig(sdkAppId)
                    .enableLogPrint(true)
                    .setLogLevel(3)
                    .setLogPath(Environment.getExternalStorageDirectory().getPath() + "/justfortest/");

            // 初始化SDK
            TIMManager.getInstance().init(BaseApplication.getApp(), config);
        }

        // The user config is built and set even in a non-main process, where the init above was
        // skipped.
        TIMUserConfig userConfig = new TIMUserConfig()
                .setUserStatusListener(new TIMUserStatusListener() {
                    @Override
                    public void onForceOffline() {
                        // Forced offline and an expired signature are only logged; the user is not
                        // logged out or signed in again here.
                        Log.i(TAG, "onForceOffline");
                    }
                    @Override
                    public void onUserSigExpired() {
                        Log.i(TAG, "onUserSigExpired");
                    }
                }).
                        // 添加连接状态监听
                                setConnectionListener(new TIMConnListener() {
                    @Override
                    public void onConnected() {
                        // 连接上线
                    }

                    @Override
                    public void onDisconnected(int code, String desc) {
                        // 断开连接
                    }

                    @Override
                    public void onWifiNeedAuth(String name) {

                    }
                }).
                        // 设置群组监听
                                setGroupEventListener(new TIMGroupEventListener() {
                    @Override
                    public void onGroupTipsEvent(TIMGroupTipsElem elem) {
                        // 群事件通知
                    }

                }).
                        // 设置刷新监听
                                setRefreshListener(new TIMRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // 主动刷新，通知更新所有会话，群组，群成员的资料。
                    }

                    @Override
                    public void onRefreshConversation(List<TIMConversation> list) {
                        // 部分会话资料刷新
                    }
                });
        userConfig.disableAutoReport(false);
        userConfig.enableReadReceipt(true);
        TIMManager.getInstance().setUserConfig(userConfig);

        // Only reached before the SDK is initialised, so calling initTim again does not add
        // duplicate listeners.
        TIMManager.getInstance().addMessageListener(new TIMMessageListener() {
            @Override
            public boolean onNewMessages(List<TIMMessage> list) {
                // The field is read when messages arrive, so a listener set after init still
                // receives them; if none is set, this class drops the batch.
                if(listener != null){
                    listener.onNewMessage(list);
                }

                // Returning false lets the SDK go on to call any other registered message
                // listeners.
                return false;
            }
        });
    }

    /**
     * Null credentials are only logged; login is still attempted with them.
     */
    private void IMLogin(String userId, String userSig){
        if(userId == null){
            LogUtil.e("userId == null");
        }
        if(userSig == null){
            LogUtil.e("userSig == null");
        }
        TIMManager.getInstance().login(
                userId,
                userSig,
                new TIMCallBack() {

                    @Override
                    public void onError(int code, String desc) {
                        Log.i(TAG, "login failed. code: " + code + " errmsg: " + desc);
                    }

                    @Override
                    public void onSuccess() {
                        Log.i(TAG, "login succ");
                    }
                });
    }

    public void IMLogout(){
        TIMManager.getInstance().logout(new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
                Log.d(TAG, "logout failed. code: " + i + " errmsg: " + s);
            }

            @Override
            public void onSuccess() {

            }
        });
    }

    /**
     * One slot: each setOnNewMessageListener call replaces the previous listener, and setting null
     * stops forwarding.
     */
    private newMessageListener listener;

    public void setOnNewMessageListener(newMessageListener listener){
        this.listener = listener;
    }

    public interface newMessageListener{
        /**
         *
         * @param timMessages 收到的消息
         */
        void onNewMessage(List<TIMMessage> timMessages);
    }

}
