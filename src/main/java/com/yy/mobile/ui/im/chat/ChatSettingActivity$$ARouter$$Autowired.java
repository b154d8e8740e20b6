/*
 * Copies the "uid" string extra from the launching intent into a ChatSettingActivity's uid field
 * when the router injects its arguments; the target passed in must be that activity.
 */
package com.yy.mobile.ui.im.chat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class ChatSettingActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChatSettingActivity substitute = (ChatSettingActivity)target;
    substitute.uid = substitute.getIntent().getStringExtra("uid");
  }
}
