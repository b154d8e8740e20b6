/*
 * Fills MyFansActivity's autowired fields from its launch intent, reading the "tab" extra into
 * tabIndex and "user_id" into userId as strings. Each inject also looks up ARouter's
 * SerializationService.
 */
package com.yy.mobile.ui.accounts;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyFansActivity$$ARouter$$Autowired implements ISyringe {
   private SerializationService serializationService;

   @Override
   public void inject(Object target) {
      this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
      MyFansActivity activity = (MyFansActivity)target;
      activity.tabIndex = activity.getIntent().getStringExtra("tab");
      activity.userId = activity.getIntent().getStringExtra("user_id");
   }
}
