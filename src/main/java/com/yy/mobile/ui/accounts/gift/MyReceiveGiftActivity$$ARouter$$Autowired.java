/*
 * Copies the launching intent's "uid" string extra into the activity's mUid when inject is given a
 * MyReceiveGiftActivity.
 */
package com.yy.mobile.ui.accounts.gift;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class MyReceiveGiftActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyReceiveGiftActivity substitute = (MyReceiveGiftActivity) target;
    // A missing extra leaves mUid null; onCreate then falls back to the signed-in user's id when
    // FP.empty reports it empty.
    substitute.mUid = substitute.getIntent().getStringExtra("uid");
  }
}
