/*
 * Single-flag event; RefreshUserInfoManager posts it with true after saving refreshed user data.
 */
package com.miriria.base_self_innovate.evenBus;

public class RefreshUserInfo {
    private boolean refresh;

    public RefreshUserInfo(boolean refresh) {
        this.refresh = refresh;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

    public boolean isRefresh() {
        return refresh;
    }
}
