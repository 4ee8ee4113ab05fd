package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.yy.editinformation.activity.GG_OtherPersonInformationActivity;

import java.util.Map;

public class ARouter$$Group$$editinformation implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // the screen reads userVo and isChat itself
    atlas.put("/editinformation/otherPersonInfo", RouteMeta.build(RouteType.ACTIVITY, GG_OtherPersonInformationActivity.class, "/editinformation/otherPersonInfo", "editinformation", null, -1, -2147483648));
  }
}
