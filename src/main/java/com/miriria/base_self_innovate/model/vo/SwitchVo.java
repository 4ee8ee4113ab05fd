/*
 * Each flag defaults to false, so a new SwitchVo reports every entrance as off until parsed login
 * data sets a flag to true.
 */
package com.miriria.base_self_innovate.model.vo;

/**
 * Feature switches sent with the login.
 */
public class SwitchVo {
    private boolean hasVipEntrance;
    private boolean hasMallEntrance;
    private boolean hasImEntrance;

    public boolean isHasVipEntrance() {
        return hasVipEntrance;
    }

    public boolean isHasMallEntrance() {
        return hasMallEntrance;
    }

    public boolean isHasImEntrance() {
        return hasImEntrance;
    }
}
