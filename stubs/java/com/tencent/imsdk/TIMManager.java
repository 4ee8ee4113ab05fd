// Stand-in for Tencent IM v4: in-process IM; init, login and logout succeed for a non-empty id and signature, conversations keep their messages for the process's life.
package com.tencent.imsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class TIMManager {
    static final int ERR_SDK_NOT_INITIALIZED = 6013;
    static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    static final int ERR_INVALID_PARAMETERS = 6017;
    private static final String TAG = "TIMManager";
    private static final TIMManager INSTANCE = new TIMManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<TIMMessageListener> messageListeners = new CopyOnWriteArrayList<>();
    private final Map<String, TIMConversation> conversations = new HashMap<>();
    private volatile boolean inited;
    private TIMSdkConfig sdkConfig;
    private TIMUserConfig userConfig;
    private volatile String loginUser;

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    public boolean init(Context context, TIMSdkConfig config) {
        if (context == null || config == null) {
            return false;
        }
        sdkConfig = config;
        inited = true;
        log("init, sdkAppId " + config.getSdkAppId());
        return true;
    }

    public boolean isInited() {
        return inited;
    }

    public void setUserConfig(TIMUserConfig config) {
        userConfig = config;
    }

    /** Kept for the SDK's contract; with no remote party, no incoming message ever arrives. */
    public void addMessageListener(TIMMessageListener listener) {
        if (listener != null && !messageListeners.contains(listener)) {
            messageListeners.add(listener);
        }
    }

    public void login(final String identifier, String userSig, final TIMCallBack callBack) {
        if (!inited) {
            fail(callBack, ERR_SDK_NOT_INITIALIZED, "sdk not initialized");
            return;
        }
        if (identifier == null || identifier.isEmpty() || userSig == null || userSig.isEmpty()) {
            fail(callBack, ERR_INVALID_PARAMETERS, "invalid parameters: identifier or userSig is empty");
            return;
        }
        loginUser = identifier;
        log("login " + identifier);
        post(new Runnable() {
            @Override
            public void run() {
                TIMUserConfig config = userConfig;
                if (config != null && config.getConnectionListener() != null) {
                    config.getConnectionListener().onConnected();
                }
                if (callBack != null) {
                    callBack.onSuccess();
                }
            }
        });
    }

    public void logout(final TIMCallBack callBack) {
        if (loginUser == null) {
            fail(callBack, ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        log("logout " + loginUser);
        loginUser = null;
        post(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) {
                    callBack.onSuccess();
                }
            }
        });
    }

    /** The logged-in identifier, or null. */
    public String getLoginUser() {
        return loginUser;
    }

    /** The same object for the same user, type and peer, for the life of the process. */
    public synchronized TIMConversation getConversation(TIMConversationType type, String peer) {
        String key = loginUser + "\n" + type + "\n" + peer;
        TIMConversation conversation = conversations.get(key);
        if (conversation == null) {
            conversation = new TIMConversation(type, peer);
            conversations.put(key, conversation);
        }
        return conversation;
    }

    void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    void fail(final TIMCallBack callBack, final int code, final String desc) {
        log("error " + code + ": " + desc);
        post(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) {
                    callBack.onError(code, desc);
                }
            }
        });
    }

    void log(String message) {
        TIMSdkConfig config = sdkConfig;
        if (config != null && config.isLogPrintEnabled()) {
            Log.i(TAG, message);
        }
    }
}
