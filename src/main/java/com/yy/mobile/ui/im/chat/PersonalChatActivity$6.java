/*
 * Opens the chat settings page for the current friend when the title bar's more button is tapped,
 * but sends each click through ClickEventHook first. The static block builds one join-point
 * description when the class loads. onClick wraps the real work, onClickBody0, in a closure that
 * the hook may run or drop.
 */
package com.yy.mobile.ui.im.chat;

import android.view.View;

import com.yy.mobile.router.Router;
import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PersonalChatActivity$6 implements View.OnClickListener {
  private static JoinPoint.StaticPart joinPoint0;

  final PersonalChatActivity activity;

  static {
    ajc$preClinit();
  }

  PersonalChatActivity$6(PersonalChatActivity activity) {
    this.activity = activity;
  }

  private static void ajc$preClinit() {
    Factory factory = new Factory("PersonalChatActivity.java", PersonalChatActivity$6.class);
    joinPoint0 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.im.chat.PersonalChatActivity$6", "android.view.View", "v", "",
            "void"), 557);
  }

  static final void onClickBody0(PersonalChatActivity$6 listener, View v, JoinPoint joinPoint) {
    // The friend's numeric id fills the uid query parameter, e.g. id 42 gives
    // /GVJump/Jump/im/chat_setting?uid=42.
    String url = String.format("/GVJump/Jump/im/chat_setting?uid=%s",
        Long.valueOf(listener.activity.mPersonalChatPresenter.chatFriend.id));
    Router.go(url);
  }

  //点击事件交给 ClickEventHook 过滤
  @Override
  public void onClick(View v) {
    JoinPoint joinPoint = Factory.makeJP(joinPoint0, this, this, v);
    ClickEventHook clickEventHook = ClickEventHook.aspectOf();
    Object[] state = new Object[] {this, v, joinPoint};
    clickEventHook.clickFilterHook(v, new PersonalChatActivity$6$AjcClosure1(state).linkClosureAndJoinPoint(69648));
  }
}
