/*
 * Fills GameNickListActivity's @Autowired field: inject() fetches ARouter's SerializationService,
 * casts the target to that activity and copies its intent's "uid" string extra into mUid.
 */
package com.yy.mobile.ui.accounts;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GameNickListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GameNickListActivity substitute = (GameNickListActivity)target;
    substitute.mUid = substitute.getIntent().getStringExtra("uid");
  }
}
