// Stand-in for ARouter: one route of a route group; only its target class is used here.
package com.alibaba.android.arouter.facade.model;

import com.alibaba.android.arouter.facade.enums.RouteType;

import java.util.Map;

public class RouteMeta {
    private Class<?> destination;

    public static RouteMeta build(RouteType type, Class<?> destination, String path, String group,
                                  Map<String, Integer> paramsType, int priority, int extra) {
        RouteMeta meta = new RouteMeta();
        // Only destination is kept; ARouter also stores path, group, type.
        meta.destination = destination;
        return meta;
    }

    public Class<?> getDestination() {
        return destination;
    }
}
