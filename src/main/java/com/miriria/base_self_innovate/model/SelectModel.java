/*
 * Immutable once built, since both fields are set only in the constructor. Nothing checks pos for
 * range or detail for null.
 */
package com.miriria.base_self_innovate.model;

/**
 * A choice made in a select dialog: its position and the text given with it.
 */
public class SelectModel {
    private int pos;
    private String detail;

    public SelectModel(int pos, String detail) {
        this.pos = pos;
        this.detail = detail;
    }

    public int getPos() {
        return pos;
    }

    public String getDetail() {
        return detail;
    }
}
