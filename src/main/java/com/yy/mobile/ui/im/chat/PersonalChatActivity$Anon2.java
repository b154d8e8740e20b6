package com.yy.mobile.ui.im.chat;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PersonalChatActivity$Anon2 implements View.OnClickListener {
  private static JoinPoint.StaticPart joinPoint0;

  final PersonalChatActivity activity;

  static {
    ajc$preClinit();
  }

  PersonalChatActivity$Anon2(PersonalChatActivity activity) {
    this.activity = activity;
  }

  private static void ajc$preClinit() {
    Factory factory = new Factory("PersonalChatActivity.java", PersonalChatActivity$Anon2.class);
    joinPoint0 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.im.chat.PersonalChatActivity$Anon2", "android.view.View", "v", "",
            "void"), 325);
  }

  static final void onClickBody0(PersonalChatActivity$Anon2 listener, View v, JoinPoint joinPoint) {
    // Goes through startCall, so the permission request and its advice still apply.
    listener.activity.startCall();
  }

  //点击事件交给 ClickEventHook 过滤
  @Override
  public void onClick(View v) {
    JoinPoint joinPoint = Factory.makeJP(joinPoint0, this, this, v);
    ClickEventHook clickEventHook = ClickEventHook.aspectOf();
    Object[] state = new Object[] {this, v, joinPoint};
    clickEventHook.clickFilterHook(v, new PersonalChatActivity$Anon2$AjcClosure1(state).linkClosureAndJoinPoint(69648));
  }
}
