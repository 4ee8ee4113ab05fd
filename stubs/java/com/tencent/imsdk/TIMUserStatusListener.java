// Stand-in for Tencent IM v4: forced-offline and expired-signature notices (never raised by the stand-in).
package com.tencent.imsdk;

public interface TIMUserStatusListener {
    void onForceOffline();

    void onUserSigExpired();
}
