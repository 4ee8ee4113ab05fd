// Stand-in for Tencent IM v4: receives new incoming messages.
package com.tencent.imsdk;

import java.util.List;

public interface TIMMessageListener {
    /** @return true to stop passing the messages to later listeners */
    boolean onNewMessages(List<TIMMessage> msgs);
}
