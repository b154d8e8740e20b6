/*
 * Fills the routed activity's mUrl from the launching intent's "url" string extra, and looks up
 * ARouter's SerializationService while doing so.
 */
package com.yy.mobile.ui.webview;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class JsSupportWebActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    JsSupportWebActivity substitute = (JsSupportWebActivity)target;
    // Copies the extra as given, still URL-encoded. A missing extra leaves mUrl null.
    substitute.mUrl = substitute.getIntent().getStringExtra("url");
  }
}
