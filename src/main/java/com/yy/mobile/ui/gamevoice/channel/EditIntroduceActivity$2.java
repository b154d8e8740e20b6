/*
 * Handles taps on the back icon. onClick passes this listener, the view and a fresh join point
 * through EditIntroduceActivity$2$AjcClosure1 to ClickEventHook.clickFilterHook. The body reached
 * through that closure only finishes the activity, so any edit is dropped and no result is set.
 */
package com.yy.mobile.ui.gamevoice.channel;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class EditIntroduceActivity$2
  implements View.OnClickListener
{
  /**
   * Join point signature, filled once by ajc$preClinit in the static initializer.
   */
  private static JoinPoint.StaticPart ajc$tjp_0 = null;
  final EditIntroduceActivity activity;

  static
  {
    ajc$preClinit();
  }

  EditIntroduceActivity$2(EditIntroduceActivity activity)
  {
    this.activity = activity;
  }

  private static void ajc$preClinit()
  {
    Factory factory = new Factory("EditIntroduceActivity.java", EditIntroduceActivity$2.class);
    ajc$tjp_0 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.gamevoice.channel.EditIntroduceActivity$2",
            "android.view.View", "v", "", "void"), 76);
  }

  // Original onClick body, run by ClickEventHook through EditIntroduceActivity$2$AjcClosure1
  static final void onClick_aroundBody0(EditIntroduceActivity$2 listener, View v, JoinPoint joinPoint)
  {
    listener.activity.finish();
  }

  @Override
  public void onClick(View v)
  {
    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
    ClickEventHook hook = ClickEventHook.aspectOf();
    Object[] args = {this, v, joinPoint};
    // The array order (listener, view, join point) must match the casts in
    // EditIntroduceActivity$2$AjcClosure1.run.
    hook.clickFilterHook(v, new EditIntroduceActivity$2$AjcClosure1(args).linkClosureAndJoinPoint(69648));
  }
}
