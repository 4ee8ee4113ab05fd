/*
 * Copies tailId, image_url and download_url from the launch intent into DownloadActivity during
 * inject. tailId keeps its current value when the extra is absent, while the two strings become
 * null, and the activity treats a null download_url as a failed download.
 */
package com.wb.wbs.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DownloadActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DownloadActivity substitute = (DownloadActivity)target;
    substitute.tailId = substitute.getIntent().getLongExtra("tailId", substitute.tailId);
    substitute.image_url = substitute.getIntent().getStringExtra("image_url");
    substitute.download_url = substitute.getIntent().getStringExtra("download_url");
  }
}
