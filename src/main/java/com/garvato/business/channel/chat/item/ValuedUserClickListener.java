/*
 * Click listener for the value tag icon of a valued-user enter or leave row. onClick wraps itself,
 * the view and a join point into a ValuedUserClickClosure for ClickEventHook, and the closure's
 * run calls handleClick.
 */
package com.garvato.business.channel.chat.item;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ValuedUserClickListener implements View.OnClickListener {

  private static JoinPoint.StaticPart clickJoinPoint;

  static {
    initJoinPoint();
  }

  private static void initJoinPoint(){
    Factory joinPointFactory = new Factory("ValuedUserInOutMsgItem.java",ValuedUserClickListener.class);
    clickJoinPoint = joinPointFactory.makeSJP("method-execution",joinPointFactory
        .makeMethodSig("1","onClick","com.garvato.business.channel.chat.item.ValuedUserInOutMsgItem$1","android.view.View","v","","void"),40 );
  }




  final ValuedUserInOutMsgItem item;

  ValuedUserClickListener(ValuedUserInOutMsgItem item) {
    this.item = item;
  }

  @Override
  public void onClick(View v) {

    JoinPoint pointFactory = Factory.makeJP(clickJoinPoint,this,this,v);

    ClickEventHook.aspectOf().clickFilterHook(v,new ValuedUserClickClosure(new Object[] {this,v,pointFactory}).linkClosureAndJoinPoint(69648));

  }

  /**
   * Passes the tag's level to the item's callback, and nothing happens without a callback.
   * ValuedUserInOutMsgItem attaches this listener only while msg.tag is non-null.
   */
  static final void handleClick(ValuedUserClickListener listener, View view, JoinPoint joinPoint) {
    ValuedUserInOutMsgItem valuedUserInOutMsgItem = listener.item;
    if (valuedUserInOutMsgItem.callback != null)
      valuedUserInOutMsgItem.callback.onClickUserValuedTag(valuedUserInOutMsgItem.msg.tag.getLevel());
  }
}
