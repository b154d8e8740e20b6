/*
 * Generated ARouter injector that copies the "type" and "key" intent extras into the target
 * activity's mShowType and mKey fields.
 */
package com.yy.mobile.ui.gamevoice.channelmsg.showtask.tasks;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AppScopeWindowContainer$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target is cast unchecked, so it must be an AppScopeWindowContainer; a missing extra
    // leaves the field null, replacing its "" default.
    AppScopeWindowContainer substitute = (AppScopeWindowContainer) target;
    substitute.mShowType = substitute.getIntent().getStringExtra("type");
    substitute.mKey = substitute.getIntent().getStringExtra("key");
  }
}
