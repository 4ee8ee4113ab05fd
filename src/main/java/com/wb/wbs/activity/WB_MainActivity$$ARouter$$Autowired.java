/*
 * Copies the pending-download extras into WB_MainActivity during inject. Unlike the other
 * injectors, the strings are read from the extras bundle with the field's current value as
 * default. An absent extra, or a missing bundle, therefore leaves the field as it was instead of
 * nulling it.
 */
package com.wb.wbs.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WB_MainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WB_MainActivity substitute = (WB_MainActivity)target;
    // tailId and download keep their current values, 0 and false at first, when the extras are
    // absent.
    substitute.tailId = substitute.getIntent().getLongExtra("tailId", substitute.tailId);
    substitute.download = substitute.getIntent().getBooleanExtra("download", substitute.download);
    substitute.image_url = substitute.getIntent().getExtras() == null ? substitute.image_url : substitute.getIntent().getExtras().getString("image_url", substitute.image_url);
    substitute.download_url = substitute.getIntent().getExtras() == null ? substitute.download_url : substitute.getIntent().getExtras().getString("download_url", substitute.download_url);
  }
}
