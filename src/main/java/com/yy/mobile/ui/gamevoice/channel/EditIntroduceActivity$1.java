/*
 * Handles taps on the save button of the channel text editor. onClick does not run the save logic
 * itself. It builds an AspectJ join point, packs this listener, the view and that join point into
 * EditIntroduceActivity$1$AjcClosure1, and hands the closure to ClickEventHook.clickFilterHook,
 * which may proceed into onClick_aroundBody0. The body then either closes an unchanged screen or
 * starts one save request, guarded by the activity's ischangeing flag.
 */
package com.yy.mobile.ui.gamevoice.channel;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class EditIntroduceActivity$1
  implements View.OnClickListener
{
  /**
   * Static description of the onClick execution join point, built once by ajc$preClinit in the
   * static initializer and reused for every click.
   */
  private static JoinPoint.StaticPart ajc$tjp_0 = null;
  final EditIntroduceActivity activity;

  static
  {
    ajc$preClinit();
  }

  EditIntroduceActivity$1(EditIntroduceActivity activity)
  {
    this.activity = activity;
  }

  private static void ajc$preClinit()
  {
    Factory factory = new Factory("EditIntroduceActivity.java", EditIntroduceActivity$1.class);
    ajc$tjp_0 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.gamevoice.channel.EditIntroduceActivity$1",
            "android.view.View", "v", "", "void"), 58);
  }

  // Original onClick body, run by ClickEventHook through EditIntroduceActivity$1$AjcClosure1
  static final void onClick_aroundBody0(EditIntroduceActivity$1 listener, View v, JoinPoint joinPoint)
  {
    String str = listener.activity.editText.getText().toString();
    // If the input equals the text passed in, the screen just closes and no request is sent. A
    // null content never matches, so any input goes on to the save checks.
    if ((listener.activity.content != null) && (listener.activity.content.equals(str)))
    {
      listener.activity.finish();
      return;
    }
    // Stops here when checkNetToast returns false. This happens before the busy flag is set, so a
    // later tap can retry.
    if (!listener.activity.checkNetToast())
      return;
    // Blocks a second request while one is pending; the activity's result callbacks clear the flag
    // again.
    if (listener.activity.ischangeing)
      return;
    listener.activity.ischangeing = true;
    // Kept because updateChannelIntroduce returns aimStr to the caller as the introduce extra.
    listener.activity.aimStr = str;
    // isEditIntroduce comes from the launch intent and picks which of the two save requests runs.
    if (listener.activity.isEditIntroduce)
      listener.activity.reqUpdateIntroduce(listener.activity.aimStr);
    else
      listener.activity.reqUpdateAnnounce(listener.activity.aimStr);
  }

  @Override
  public void onClick(View v)
  {
    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
    ClickEventHook hook = ClickEventHook.aspectOf();
    Object[] args = {this, v, joinPoint};
    // The array order (listener, view, join point) must match the casts in
    // EditIntroduceActivity$1$AjcClosure1.run.
    hook.clickFilterHook(v, new EditIntroduceActivity$1$AjcClosure1(args).linkClosureAndJoinPoint(69648));
  }
}
