// Stand-in for Tencent IM v4: a message made of elements, with its sender and time once sent.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public class TIMMessage {
    private static final AtomicLong NEXT_ID = new AtomicLong(1);

    private final List<TIMElem> elements = new ArrayList<>();
    private final String msgId = Long.toString(NEXT_ID.getAndIncrement());
    private long timestamp = System.currentTimeMillis() / 1000;
    private String sender;
    private TIMConversation conversation;

    /** @return 0 when added */
    public int addElement(TIMElem elem) {
        if (elem == null) {
            return TIMManager.ERR_INVALID_PARAMETERS;
        }
        elements.add(elem);
        return 0;
    }

    public TIMElem getElement(int i) {
        return i >= 0 && i < elements.size() ? elements.get(i) : null;
    }

    public int getElementCount() {
        return elements.size();
    }

    /** Seconds since the epoch: creation time, then send time. */
    public long timestamp() {
        return timestamp;
    }

    /** A message not yet sent is the logged-in user's own. */
    public String getSender() {
        return sender != null ? sender : TIMManager.getInstance().getLoginUser();
    }

    public boolean isSelf() {
        String me = TIMManager.getInstance().getLoginUser();
        return sender == null || sender.equals(me);
    }

    public TIMConversation getConversation() {
        return conversation;
    }

    public String getMsgId() {
        return msgId;
    }

    void sent(TIMConversation conversation, String sender, long timestamp) {
        this.conversation = conversation;
        this.sender = sender;
        this.timestamp = timestamp;
    }
}
