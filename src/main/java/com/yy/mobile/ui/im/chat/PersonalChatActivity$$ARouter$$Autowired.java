/*
 * Sets a PersonalChatActivity's uid field from the "uid" string extra of its launching intent when
 * ARouter injects it, after fetching ARouter's SerializationService.
 */
package com.yy.mobile.ui.im.chat;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PersonalChatActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PersonalChatActivity substitute = (PersonalChatActivity)target;
    // getStringExtra returns null when the extra is absent, so uid can become null here and
    // replace its "" default.
    substitute.uid = substitute.getIntent().getStringExtra("uid");
  }
}
