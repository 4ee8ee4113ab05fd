/*
 * Fills LoginActivity's package-private fields from its launch intent when ARouter.inject is
 * called on it. The activity does this in onCreate, before anything reads the fields.
 */
package com.miriria.module_login_register.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Copies intent extras into the activity's tailId, download, image_url and download_url fields.
 */
public class LoginActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LoginActivity substitute = (LoginActivity)target;
    // When the extra is absent, the primitive fields keep their current value, while the two
    // string fields become null.
    substitute.tailId = substitute.getIntent().getLongExtra("tailId", substitute.tailId);
    substitute.download = substitute.getIntent().getBooleanExtra("download", substitute.download);
    substitute.image_url = substitute.getIntent().getStringExtra("image_url");
    substitute.download_url = substitute.getIntent().getStringExtra("download_url");
  }
}
