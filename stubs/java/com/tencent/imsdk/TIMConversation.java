// Stand-in for Tencent IM v4: a conversation with one peer; keeps the messages sent in it during the process.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMConversation {
    /** Oldest first. */
    private final List<TIMMessage> messages = new ArrayList<>();

    TIMConversation() {
    }

    /** Stores the message as sent now by the logged-in user and hands it back through onSuccess. */
    public void sendMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> callBack) {
        String sender = TIMManager.getInstance().getLoginUser();
        if (sender == null || msg.getElementCount() == 0) {
            int code = sender == null ? 6014 : 6017;
            TIMManager.getInstance().post(() -> callBack.onError(code, code == 6014 ? "not logged in" : "message has no element"));
            return;
        }
        msg.sender = sender;
        msg.timestamp = System.currentTimeMillis() / 1000;
        synchronized (messages) {
            messages.add(msg);
        }
        TIMManager.getInstance().post(() -> callBack.onSuccess(msg));
    }

    /** Up to count messages older than lastMsg (or the newest when it is null), newest first. */
    public void getMessage(int count, TIMMessage lastMsg, TIMValueCallBack<List<TIMMessage>> callBack) {
        List<TIMMessage> page = new ArrayList<>();
        synchronized (messages) {
            for (int i = (lastMsg == null ? messages.size() : messages.indexOf(lastMsg)) - 1; i >= 0 && page.size() < count; i--) {
                page.add(messages.get(i));
            }
        }
        TIMManager.getInstance().post(() -> callBack.onSuccess(page));
    }
}
