/*
 * Copies the string extras "uid", "passed" and "from" from UserInfoActivity's current intent into
 * its uid, isPassed and from fields. An absent extra leaves its field null, and
 * onCreate_aroundBody0 then fills in a default.
 */
package com.yy.mobile.ui.profile.user;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UserInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UserInfoActivity substitute = (UserInfoActivity)target;
    substitute.uid = substitute.getIntent().getStringExtra("uid");
    substitute.isPassed = substitute.getIntent().getStringExtra("passed");
    substitute.from = substitute.getIntent().getStringExtra("from");
  }
}
