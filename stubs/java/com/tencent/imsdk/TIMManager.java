// Stand-in for Tencent IM v4: in-process IM; init, login and logout succeed for a non-empty id and signature, conversations keep their messages for the process's life.
package com.tencent.imsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class TIMManager {
    private static final TIMManager INSTANCE = new TIMManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, TIMConversation> conversations = new HashMap<>();
    private volatile boolean inited;
    private TIMUserConfig userConfig;
    private volatile String loginUser;

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    public boolean init(Context context, TIMSdkConfig config) {
        inited = true;
        return true;
    }

    public boolean isInited() {
        return inited;
    }

    public void setUserConfig(TIMUserConfig config) {
        userConfig = config;
    }

    /** With no remote party, no incoming message ever arrives. */
    public void addMessageListener(TIMMessageListener listener) {
    }

    public void login(String identifier, String userSig, TIMCallBack callBack) {
        if (!inited) {
            fail(callBack, 6013, "sdk not initialized");
        } else if (identifier == null || identifier.isEmpty() || userSig == null || userSig.isEmpty()) {
            fail(callBack, 6017, "invalid parameters: identifier or userSig is empty");
        } else {
            loginUser = identifier;
            post(() -> {
                if (userConfig != null && userConfig.connectionListener != null) {
                    userConfig.connectionListener.onConnected();
                }
                callBack.onSuccess();
            });
        }
    }

    public void logout(TIMCallBack callBack) {
        if (loginUser == null) {
            fail(callBack, 6014, "not logged in");
        } else {
            loginUser = null;
            post(callBack::onSuccess);
        }
    }

    public String getLoginUser() {
        return loginUser;
    }

    /** The same object for the same user, type and peer, for the life of the process. */
    public synchronized TIMConversation getConversation(TIMConversationType type, String peer) {
        return conversations.computeIfAbsent(loginUser + "\n" + type + "\n" + peer, k -> new TIMConversation());
    }

    void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    private void fail(TIMCallBack callBack, int code, String desc) {
        Log.w("TIMManager", "error " + code + ": " + desc);
        post(() -> callBack.onError(code, desc));
    }
}
