// Stand-in for Tencent IM v4: a message made of elements, with its sender and time once sent.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMMessage {
    private final List<TIMElem> elements = new ArrayList<>();
    long timestamp = System.currentTimeMillis() / 1000;
    String sender;

    public int addElement(TIMElem elem) {
        elements.add(elem);
        // Always 0 here, even for a null element; the SDK returns a nonzero code when an element
        // cannot be added.
        return 0;
    }

    public TIMElem getElement(int i) {
        return elements.get(i);
    }

    public int getElementCount() {
        return elements.size();
    }

    /** Seconds since the epoch: creation time, then send time. */
    public long timestamp() {
        return timestamp;
    }

    public String getSender() {
        return sender;
    }

    /** A message not yet sent is the logged-in user's own. */
    public boolean isSelf() {
        return sender == null || sender.equals(TIMManager.getInstance().getLoginUser());
    }
}
