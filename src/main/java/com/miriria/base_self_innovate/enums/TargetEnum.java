/*
 * Pairs each kind of banner target with its int code; the only kind, MALL_DETAIL, is 1.
 */
package com.miriria.base_self_innovate.enums;

/**
 * What a banner's targetType opens.
 */
public enum TargetEnum {
    MALL_DETAIL(1);

    private final int type;

    TargetEnum(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
