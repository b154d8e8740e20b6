/*
 * Shows a full-screen lock page while teenager mode is on, ignoring back presses, with a button
 * that opens the web page for turning the mode off. The mode model starts as ParentModeModel's
 * default. It is replaced by each value from SecurityCore: one read of the current state, plus a
 * stream of changes. When a change arrives with state false, the activity finishes itself. Both
 * subscriptions are bound to the activity lifecycle.
 */
package com.yy.mobile.ui.teenager

import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.almefen.zhuiyin.R
import com.yy.mobile.router.Router
import com.yy.mobile.router.url.UrlMapping
import com.yy.mobile.ui.BaseActivity
import com.yy.mobile.util.log.MLog
import com.garvato.business.security.ParentModeModel
import com.garvato.business.security.SecurityCore
import com.garvato.business.statistic.StatisticReport
import com.garvato.common.core.CoreManager

import io.reactivex.android.schedulers.AndroidSchedulers

@Route(path = "/GVJump/Jump/user/teenager_lock")
class TeenagerLockActivity : BaseActivity() {

    companion object {
        const val TAG = "TeenagerLockActivity"
    }

    @JvmField
    var mParentModeModel: ParentModeModel = ParentModeModel.getDeafult()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_teenager_lock)
        findViewById<TextView>(R.id.btn_action)!!.setOnClickListener {
            MLog.info(TAG, "closeTeenagerUrl :%s", mParentModeModel.closeTeenagerUrl)
            // A null or empty URL is only logged, so the click does nothing.
            if (mParentModeModel.closeTeenagerUrl.isNullOrEmpty()) MLog.info(TAG, "closeTeenagerUrl is empty")
            else {
                Router.go(UrlMapping.getFormatJsWeb(mParentModeModel.closeTeenagerUrl))
            }
        }
        requestAndObserve()
    }

    /**
     * 蒙层不允许点击返回按钮
     */
    override fun onBackPressed() {
    }

    override fun onResume() {
        super.onResume()
        CoreManager.getCore(StatisticReport::class.java).reportTeenagerLockShow()
    }

    @SuppressLint("CheckResult")
    private fun requestAndObserve() {
        CoreManager.getCore(SecurityCore::class.java)
                .getParentModeObservable()
                .compose(bindToLifecycle())
                .subscribe({
                    mParentModeModel = it
                }) {
                    MLog.info(TAG, it.message ?: "")
                }
        CoreManager.getCore(SecurityCore::class.java)
                .observeParentMode()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe {
                    mParentModeModel = it
                    // Only the change stream closes the page; the first read just stores the
                    // model.
                    if (!mParentModeModel.state) finish()
                }
    }


    private fun initTitleBar() {

    }
}
