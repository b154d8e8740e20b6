/*
 * Used by ARouter injection: inject copies the launching intent's "tab" string extra into
 * MyAccountActivity.tabIndex, so the target has to be a MyAccountActivity or the cast fails.
 */
package com.yy.mobile.ui.accounts;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyAccountActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyAccountActivity substitute = (MyAccountActivity)target;
    substitute.tabIndex = substitute.getIntent().getStringExtra("tab");
  }
}
