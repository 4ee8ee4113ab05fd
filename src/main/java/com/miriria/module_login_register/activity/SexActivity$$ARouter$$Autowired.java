/*
 * Fills SexActivity's fields from the extras of the Intent that started it. SexActivity.onCreate
 * asks ARouter to inject itself, and ARouter then runs inject with the activity as target, so the
 * fields hold only their defaults until that call.
 */
package com.miriria.module_login_register.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Copies the seven declared extras into the activity's fields of the same names.
 */
public class SexActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SexActivity substitute = (SexActivity)target;
    substitute.qq = substitute.getIntent().getStringExtra("qq");
    substitute.code = substitute.getIntent().getStringExtra("code");
    substitute.phone = substitute.getIntent().getStringExtra("phone");
    // The current field value is the default, so a missing extra keeps sex as it was (0 on a new
    // activity), while a missing string extra comes back null.
    substitute.sex = substitute.getIntent().getIntExtra("sex", substitute.sex);
    substitute.loginToken = substitute.getIntent().getStringExtra("loginToken");
    substitute.wechat = substitute.getIntent().getStringExtra("wechat");
    substitute.source = substitute.getIntent().getIntExtra("source", substitute.source);
  }
}
