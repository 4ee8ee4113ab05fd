/*
 * Parsed and read-only. target stays a plain string whatever targetType is, so any conversion,
 * such as to a number, is left to the code that handles the tap.
 */
package com.miriria.base_self_innovate.model.vo;

/**
 * A banner slide: its image and where a tap leads (targetType as in TargetEnum).
 */
public class BannerVo {
    private String imageUrl;
    private int targetType;
    private String target;

    public String getImageUrl() {
        return imageUrl;
    }

    public int getTargetType() {
        return targetType;
    }

    public String getTarget() {
        return target;
    }
}
