/*
 * Event object that carries a circle list response with an int type code; the constructor sets
 * both, and setters can replace either one later.
 */
package com.miriria.base_self_innovate.evenBus;

import com.miriria.base_self_innovate.model.CircleListRespone;

public class RefreshCircle {
    private CircleListRespone circleListRespone;
    /**
     * Plain int with no range check here.
     */
    private int type;

    public RefreshCircle(CircleListRespone circleListRespone, int type) {
        this.circleListRespone = circleListRespone;
        this.type = type;
    }

    public CircleListRespone getCircleListRespone() {
        return circleListRespone;
    }

    public void setCircleListRespone(CircleListRespone circleListRespone) {
        this.circleListRespone = circleListRespone;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
