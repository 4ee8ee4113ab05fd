// Stand-in for Tencent IM v4: in-process IM; init, login and logout succeed for a non-empty id and signature; a C2C conversation is one message list shared by its two accounts for the process's life, and a message reaches the listeners when its receiver is logged in (at once or at its next login).
package com.tencent.imsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TIMManager {
    private static final TIMManager INSTANCE = new TIMManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, List<TIMMessage>> conversations = new HashMap<>();
    /** Messages to accounts not logged in when they were sent, by receiver. */
    private final Map<String, List<TIMMessage>> undelivered = new HashMap<>();
    private final List<TIMMessageListener> messageListeners = new ArrayList<>();
    private volatile boolean inited;
    private TIMUserConfig userConfig;
    private volatile String loginUser;

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    public boolean init(Context context, TIMSdkConfig config) {
        // Nothing is set up from the context or the config here, so init always succeeds; the
        // SDK's init applies the config's app id and log settings.
        inited = true;
        return true;
    }

    public boolean isInited() {
        return inited;
    }

    public void setUserConfig(TIMUserConfig config) {
        userConfig = config;
    }

    public synchronized void addMessageListener(TIMMessageListener listener) {
        messageListeners.add(listener);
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
                List<TIMMessage> arrived;
                synchronized (this) {
                    arrived = identifier.equals(loginUser) ? undelivered.remove(identifier) : null;
                }
                if (arrived != null) {
                    notifyListeners(arrived);
                }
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

    /** The logged-in user's conversation with peer; both accounts see the same messages. */
    public synchronized TIMConversation getConversation(TIMConversationType type, String peer) {
        String self = String.valueOf(loginUser);
        String other = String.valueOf(peer);
        // A Group conversation is keyed by the logged-in user and the group id just like a C2C
        // one, so two members of one group get separate message lists, unlike real SDK groups.
        String pair = self.compareTo(other) < 0 ? self + "\n" + other : other + "\n" + self;
        return new TIMConversation(peer, conversations.computeIfAbsent(type + "\n" + pair, k -> new ArrayList<>()));
    }

    /** Hands a sent message to its receiver's listeners now if logged in, else at its next login. */
    synchronized void deliver(String receiver, TIMMessage msg) {
        if (receiver.equals(loginUser)) {
            post(() -> notifyListeners(Collections.singletonList(msg)));
        } else {
            undelivered.computeIfAbsent(receiver, k -> new ArrayList<>()).add(msg);
        }
    }

    private void notifyListeners(List<TIMMessage> msgs) {
        List<TIMMessageListener> listeners;
        synchronized (this) {
            listeners = new ArrayList<>(messageListeners);
        }
        for (TIMMessageListener listener : listeners) {
            if (listener.onNewMessages(msgs)) {
                break;
            }
        }
    }

    void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    private void fail(TIMCallBack callBack, int code, String desc) {
        Log.w("TIMManager", "error " + code + ": " + desc);
        post(() -> callBack.onError(code, desc));
    }
}
