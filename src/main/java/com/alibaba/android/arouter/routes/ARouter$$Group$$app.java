/*
 * Registers each route of the "app" group into a map the caller supplies, keyed by path, with a
 * RouteMeta for an activity class as each value. loadInto only adds entries and never clears the
 * map, so entries for other paths stay, and putting a path that is already present replaces its
 * earlier entry. Each RouteMeta repeats the path and carries the group name and either null or a
 * map from parameter name to an integer type code.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.wb.wbs.activity.DownloadActivity;
import com.wb.wbs.activity.MM_SysMsgActivity;
import com.wb.wbs.activity.WB_EditActivity;
import com.wb.wbs.activity.WB_MainActivity;
import com.wb.wbs.activity.WB_SquareInfoActivity;
import com.wb.wbs.activity.WB_UserInfoActivity;

import java.util.Map;

public class ARouter$$Group$$app implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each parameter map is an anonymous HashMap subclass filled in its instance-initializer
    // block, so a new small class exists for every such map.
    atlas.put("/app/download", RouteMeta.build(RouteType.ACTIVITY, DownloadActivity.class, "/app/download", "app", new java.util.HashMap<String, Integer>(){{put("tailId", 4); put("image_url", 8); put("download_url", 8); }}, -1, -2147483648));
    // Null is passed in place of a parameter map when a route declares no parameters.
    atlas.put("/app/edit_user_info_activity", RouteMeta.build(RouteType.ACTIVITY, WB_EditActivity.class, "/app/edit_user_info_activity", "app", null, -1, -2147483648));
    atlas.put("/app/main", RouteMeta.build(RouteType.ACTIVITY, WB_MainActivity.class, "/app/main", "app", new java.util.HashMap<String, Integer>(){{put("tailId", 4); put("download", 0); put("image_url", 8); put("download_url", 8); }}, -1, -2147483648));
    atlas.put("/app/square_info_activity", RouteMeta.build(RouteType.ACTIVITY, WB_SquareInfoActivity.class, "/app/square_info_activity", "app", new java.util.HashMap<String, Integer>(){{put("circle_id", 4); put("type", 3); }}, -1, -2147483648));
    atlas.put("/app/sys_msg_activity", RouteMeta.build(RouteType.ACTIVITY, MM_SysMsgActivity.class, "/app/sys_msg_activity", "app", new java.util.HashMap<String, Integer>(){{put("sys_conversation_id", 8); }}, -1, -2147483648));
    atlas.put("/app/user_info_activity", RouteMeta.build(RouteType.ACTIVITY, WB_UserInfoActivity.class, "/app/user_info_activity", "app", new java.util.HashMap<String, Integer>(){{put("user_id", 4); }}, -1, -2147483648));
  }
}
