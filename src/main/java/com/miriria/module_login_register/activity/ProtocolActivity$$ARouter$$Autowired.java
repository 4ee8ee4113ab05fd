/*
 * Reads the PROTOCOL_TYPE extra into ProtocolActivity.type during inject.
 */
package com.miriria.module_login_register.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Copies the PROTOCOL_TYPE extra into the activity's type field.
 */
public class ProtocolActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ProtocolActivity substitute = (ProtocolActivity)target;
    // getIntExtra falls back to the field's current value only when the key is missing, which
    // leaves the initial AGREEMENT in place.
    substitute.type = substitute.getIntent().getIntExtra("PROTOCOL_TYPE", substitute.type);
  }
}
