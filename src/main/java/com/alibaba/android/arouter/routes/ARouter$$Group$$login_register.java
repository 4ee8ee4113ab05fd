/*
 * Adds the five routes of the "login_register" group to the map passed into loadInto, mapping each
 * path to a RouteMeta for an activity class. Each RouteMeta also holds the group name and, where
 * the route has parameters, a map from parameter name to type code. Every path starts with
 * "/login_register/", matching the group argument, and each map key is the same string as the path
 * given to build. Existing entries are left in place, and a path already present is overwritten.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.miriria.module_login_register.activity.GuideVipActivity;
import com.miriria.module_login_register.activity.LoginActivity;
import com.miriria.module_login_register.activity.NoteLoginActivity;
import com.miriria.module_login_register.activity.ProtocolActivity;
import com.miriria.module_login_register.activity.SexActivity;

import java.util.Map;

public class ARouter$$Group$$login_register implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/login_register/guide_vip", RouteMeta.build(RouteType.ACTIVITY, GuideVipActivity.class, "/login_register/guide_vip", "login_register", null, -1, -2147483648));
    // Declares the same four parameter names and codes as the "/app/main" route.
    atlas.put("/login_register/login", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/login_register/login", "login_register", new java.util.HashMap<String, Integer>(){{put("tailId", 4); put("download", 0); put("image_url", 8); put("download_url", 8); }}, -1, -2147483648));
    atlas.put("/login_register/note_login", RouteMeta.build(RouteType.ACTIVITY, NoteLoginActivity.class, "/login_register/note_login", "login_register", null, -1, -2147483648));
    atlas.put("/login_register/protocol", RouteMeta.build(RouteType.ACTIVITY, ProtocolActivity.class, "/login_register/protocol", "login_register", new java.util.HashMap<String, Integer>(){{put("PROTOCOL_TYPE", 3); }}, -1, -2147483648));
    // Seven parameters, and because the map is a HashMap, the order in which they iterate is set
    // by hashing rather than by the order of the put calls.
    atlas.put("/login_register/sex", RouteMeta.build(RouteType.ACTIVITY, SexActivity.class, "/login_register/sex", "login_register", new java.util.HashMap<String, Integer>(){{put("qq", 8); put("code", 8); put("phone", 8); put("sex", 3); put("loginToken", 8); put("wechat", 8); put("source", 3); }}, -1, -2147483648));
  }
}
