package com.yy.mobile.ui.im.chat;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.ui.utils.MathUtils;
import com.yy.mobile.util.NetworkUtils;
import com.garvato.business.follow.IAttentionService;
import com.garvato.common.core.CoreManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PersonalChatActivity$Anon1 implements View.OnClickListener {
  private static JoinPoint.StaticPart joinPoint0;

  final PersonalChatActivity activity;

  static {
    ajc$preClinit();
  }

  PersonalChatActivity$Anon1(PersonalChatActivity activity) {
    this.activity = activity;
  }

  private static void ajc$preClinit() {
    Factory factory = new Factory("PersonalChatActivity.java", PersonalChatActivity$Anon1.class);
    joinPoint0 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.im.chat.PersonalChatActivity$Anon1", "android.view.View", "v", "",
            "void"), 222);
  }

  static final void onClickBody0(PersonalChatActivity$Anon1 listener, View v, JoinPoint joinPoint) {
    // With no network a toast is shown and nothing else happens.
    if (!NetworkUtils.checkNetworkWithNormalToast(v.getContext())) {
      return;
    }
    // Follows the chat user, then reports the click with source "8".
    CoreManager.getCore(IAttentionService.class).followUser(MathUtils.parseLong(listener.activity.uid));
    CoreManager.getStatisticCore().reportAttentionClick("8", listener.activity.uid);
  }

  //点击事件交给 ClickEventHook 过滤
  @Override
  public void onClick(View v) {
    // ClickEventHook decides whether onClickBody0 runs at all.
    JoinPoint joinPoint = Factory.makeJP(joinPoint0, this, this, v);
    ClickEventHook clickEventHook = ClickEventHook.aspectOf();
    Object[] state = new Object[] {this, v, joinPoint};
    clickEventHook.clickFilterHook(v, new PersonalChatActivity$Anon1$AjcClosure1(state).linkClosureAndJoinPoint(69648));
  }
}
