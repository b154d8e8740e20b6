/*
 * A click listener for EmojiView whose work is to hide the panel's dialog, run through
 * ClickEventHook. The static initializer builds one shared join-point description, and each
 * onClick packs this listener, the clicked view and a new join point into an OnClickClosure. The
 * hook receives that closure and, when it lets the click through, the closure calls onClickBody.
 */
package com.yy.mobile.ui.widget.emoji;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class EmojiViewClickListener
  implements View.OnClickListener
{
  private static JoinPoint.StaticPart clickJoinPoint = null;
  /**
   * The panel whose dialog is dismissed on click.
   */
  final EmojiView emojiView;

  static
  {
    initJoinPoints();
  }

  EmojiViewClickListener(EmojiView emojiView)
  {
    this.emojiView = emojiView;
  }

  private static void initJoinPoints()
  {
    // Runs once when the class loads, so clickJoinPoint is set before any onClick uses it.
    Factory factory = new Factory("EmojiView.java", EmojiViewClickListener.class);
    clickJoinPoint = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.widget.emoji.EmojiView$1", "android.view.View", "v", "", "void"),
        50);
  }

  /**
   * The real click action, reached only through the closure's run.
   */
  static final void onClickBody(EmojiViewClickListener listener, View view, JoinPoint joinPoint)
  {
    listener.emojiView.hide();
  }

  // The click body runs through ClickEventHook, which decides whether it proceeds.
  @Override
  public void onClick(View view)
  {
    // A new join point for every click, tying this listener and the view to the shared static
    // part.
    JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
    ClickEventHook clickEventHook = ClickEventHook.aspectOf();
    EmojiViewClickListener$OnClickClosure closure = new EmojiViewClickListener$OnClickClosure(new Object[] { this, view, joinPoint });
    clickEventHook.clickFilterHook(view, closure.linkClosureAndJoinPoint(69648));
  }
}
