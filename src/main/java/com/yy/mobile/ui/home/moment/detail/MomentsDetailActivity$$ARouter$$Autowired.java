/*
 * Copies the "uid", "dynamicId" and "showEdit" string extras from the launching Intent onto the
 * matching MomentsDetailActivity fields whenever inject is called. The target must be that
 * activity, or the cast fails.
 */
package com.yy.mobile.ui.home.moment.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MomentsDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MomentsDetailActivity substitute = (MomentsDetailActivity)target;
    substitute.uid = substitute.getIntent().getStringExtra("uid");
    substitute.dynamicId = substitute.getIntent().getStringExtra("dynamicId");
    substitute.showEdit = substitute.getIntent().getStringExtra("showEdit");
  }
}
