/*
 * Sends a click through the ClickEventHook aspect before opening a notice on the owning
 * ChairViewBiding. onClick packs itself, the clicked view and a join point into a
 * NoticeClickListener2Closure and hands it to clickFilterHook. Running that closure calls
 * onClickBody, which passes the stored TextView to showNotice.
 */
package com.yy.mobile.ui.gamevoice.template.amuse.adapter

import android.view.View
import android.widget.TextView

import com.yy.mobile.ui.aop.click.ClickEventHook

import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

class NoticeClickListener2 (private  val textView: TextView, private  val outer: ChairViewBiding) :
    View.OnClickListener{
    override fun onClick(it: View) {
        val linkClosureAndJoinPoint = Factory.makeJP(onClickStaticPart, this, this, it)
        val hookObject = ClickEventHook.aspectOf()
        val linkClosure = NoticeClickListener2Closure(arrayOf(this, it, linkClosureAndJoinPoint))
        // the click goes through ClickEventHook, which decides whether onClickBody runs
        hookObject.clickFilterHook(it, linkClosure.linkClosureAndJoinPoint(69648))
    }

    fun onClickBody(   `it`: View){
        // The view passed in is unused; the notice is shown for the stored TextView with the flags
        // true then false.
        outer.showNotice(textView,true,false)
    }

    companion object {
        // static join point describing onClick, handed to the click hook
        private val onClickStaticPart: JoinPoint.StaticPart

        init {
            val factory = Factory("ChairSeatBiding.kt", NoticeClickListener2::class.java)
            onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("11", "onClick",
                    "com.yy.mobile.ui.gamevoice.template.amuse.adapter.ChairViewBiding\$bindNoticeView\$\$inlined\$run\$lambda\$2",
                    "android.view.View", "it", "", "void"), 88)
        }
    }
}
