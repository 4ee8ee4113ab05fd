package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lj.module_teenager.activity.TeenagerActivity;

import java.util.Map;

/** Both paths open TeenagerActivity, which sets or closes by whether a password is stored. */
public class ARouter$$Group$$teenager implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/teenager/closeteenager", RouteMeta.build(RouteType.ACTIVITY, TeenagerActivity.class, "/teenager/closeteenager", "teenager", null, -1, -2147483648));
    atlas.put("/teenager/teenager", RouteMeta.build(RouteType.ACTIVITY, TeenagerActivity.class, "/teenager/teenager", "teenager", null, -1, -2147483648));
  }
}
