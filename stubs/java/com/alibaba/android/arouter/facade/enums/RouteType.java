// Stand-in for ARouter: kind of a route's target; only activities are routed here.
package com.alibaba.android.arouter.facade.enums;

public enum RouteType {
    ACTIVITY
}
