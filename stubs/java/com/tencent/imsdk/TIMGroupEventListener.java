// Stand-in for Tencent IM v4: group tips (the stand-in has no groups).
package com.tencent.imsdk;

public interface TIMGroupEventListener {
    void onGroupTipsEvent(TIMGroupTipsElem elem);
}
