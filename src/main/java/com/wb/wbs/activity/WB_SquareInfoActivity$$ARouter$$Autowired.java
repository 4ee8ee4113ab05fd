/*
 * Copies the "circle_id" and "type" intent extras into the matching fields of a
 * WB_SquareInfoActivity when ARouter injects it; a missing extra leaves the field at its current
 * value.
 */
package com.wb.wbs.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WB_SquareInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WB_SquareInfoActivity substitute = (WB_SquareInfoActivity)target;
    substitute.circleId = substitute.getIntent().getLongExtra("circle_id", substitute.circleId);
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
