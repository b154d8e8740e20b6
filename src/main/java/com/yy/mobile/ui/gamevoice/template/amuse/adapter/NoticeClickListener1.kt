/*
 * Routes a click through the ClickEventHook aspect before opening a notice on the owning
 * ChairViewBiding. onClick wraps itself, the clicked view and a join point in a
 * NoticeClickListener1Closure and passes that closure to clickFilterHook. When the closure runs,
 * it calls onClickBody, which calls showNotice with the stored TextView.
 */
package com.yy.mobile.ui.gamevoice.template.amuse.adapter

import android.view.View
import android.widget.TextView

import com.yy.mobile.ui.aop.click.ClickEventHook

import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

class NoticeClickListener1(private val textView : TextView, private  val  outer: ChairViewBiding):
    View.OnClickListener{

    override fun onClick(it: View) {
        val linkClosureAndJoinPoint = Factory.makeJP(onClickStaticPart, this, this, it)
        val hookObject = ClickEventHook.aspectOf()
        val linkClosure = NoticeClickListener1Closure(arrayOf(this, it, linkClosureAndJoinPoint))
        // the click goes through ClickEventHook, which decides whether onClickBody runs
        hookObject.clickFilterHook(it, linkClosure.linkClosureAndJoinPoint(69648))
    }

    fun onClickBody(`it` : View) {
        // The clicked view is ignored here; showNotice receives the stored TextView with the flags
        // true and false.
        outer.showNotice(textView,true,false)
    }

    companion object {
        // static join point describing onClick, handed to the click hook
        private val onClickStaticPart: JoinPoint.StaticPart

        init {
            val factory = Factory("ChairSeatBiding.kt", NoticeClickListener1::class.java)
            onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("11", "onClick",
                    "com.yy.mobile.ui.gamevoice.template.amuse.adapter.ChairViewBiding\$bindNoticeView\$\$inlined\$run\$lambda\$1",
                    "android.view.View", "it", "", "void"), 80)
        }
    }

}
