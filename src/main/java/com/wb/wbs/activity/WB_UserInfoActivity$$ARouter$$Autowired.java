/*
 * Copies the "user_id" long extra from the launching intent into WB_UserInfoActivity.user_id when
 * ARouter injects the activity, keeping the field's current value if the extra is absent.
 */
package com.wb.wbs.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WB_UserInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WB_UserInfoActivity substitute = (WB_UserInfoActivity)target;
    substitute.user_id = substitute.getIntent().getLongExtra("user_id", substitute.user_id);
  }
}
