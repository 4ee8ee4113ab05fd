// Stand-in for Tencent IM v4: the logged-in user's conversation with one peer; its message list is the one the peer's conversation shares.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMConversation {
    private final String peer;
    /** Oldest first. */
    private final List<TIMMessage> messages;

    TIMConversation(String peer, List<TIMMessage> messages) {
        this.peer = peer;
        this.messages = messages;
    }

    /** Stores the message as sent now by the logged-in user, delivers it to the peer and hands it back through onSuccess. */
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
        TIMManager.getInstance().deliver(peer, msg);
        TIMManager.getInstance().post(() -> callBack.onSuccess(msg));
    }

    /** Up to count messages older than lastMsg (or the newest when it is null), newest first. */
    public void getMessage(int count, TIMMessage lastMsg, TIMValueCallBack<List<TIMMessage>> callBack) {
        // This stub reads only the shared in-memory list; the library's getMessage also fetches
        // roaming messages from the server, and getLocalMessage is the local-only call.
        List<TIMMessage> page = new ArrayList<>();
        synchronized (messages) {
            for (int i = (lastMsg == null ? messages.size() : messages.indexOf(lastMsg)) - 1; i >= 0 && page.size() < count; i--) {
                page.add(messages.get(i));
            }
        }
        TIMManager.getInstance().post(() -> callBack.onSuccess(page));
    }
}
