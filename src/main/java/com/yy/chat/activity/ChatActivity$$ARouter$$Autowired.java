/*
 * ARouter's inject, called from ChatActivity.onCreate, runs this to copy the launching Intent's
 * extras into ChatActivity's package-private fields.
 */
package com.yy.chat.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ChatActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChatActivity substitute = (ChatActivity)target;
    // A missing toUserId extra keeps the field's current value, 0 unless set, while the two string
    // fields become null; ChatActivity checks toUserId != 0 before fetching the profile.
    substitute.toUserId = substitute.getIntent().getLongExtra("toUserId", substitute.toUserId);
    substitute.toUserName = substitute.getIntent().getStringExtra("toUserName");
    substitute.toUserImId = substitute.getIntent().getStringExtra("toUserImId");
  }
}
