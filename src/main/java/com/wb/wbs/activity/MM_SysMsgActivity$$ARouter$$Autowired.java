/*
 * Reads the sys_conversation_id extra into MM_SysMsgActivity.sysConversationId during inject. When
 * the extra is absent the field becomes null, and the activity shows its empty state.
 */
package com.wb.wbs.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MM_SysMsgActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MM_SysMsgActivity substitute = (MM_SysMsgActivity)target;
    substitute.sysConversationId = substitute.getIntent().getStringExtra("sys_conversation_id");
  }
}
