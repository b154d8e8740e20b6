/*
 * Calls onClickBody on the listener in state slot zero with the view in slot one, then returns
 * null.
 */
package com.yy.mobile.ui.gamevoice.template.amuse.adapter

import android.view.View

import org.aspectj.runtime.internal.AroundClosure

public class NoticeClickListener1Closure(state: Array<out Any?>) : AroundClosure(state) {

  override fun run(args: Array<Any?>?): Any? {
    (state[0] as NoticeClickListener1).onClickBody(state[1] as View)
    return null
  }
}
