/*
 * Gates posting a moment or a comment behind a chain of checks and reports the outcome through a
 * boolean callback. postDynamicVerification is the entry point: two CommonPref values choose
 * between a phone-binding check only, an immediate pass, or a real-name lookup through
 * requestRealNameVerifyStatus. A looked-up status of AUTH falls through to the phone-binding
 * check, while any other status goes to handlerRealNameVerifyStatus, which shows a dialog and
 * reports false. The callback runs synchronously on the pref-only branches and later on the main
 * thread after a lookup.
 */
@file:JvmName("PostDynamicActivityKt")

package com.yy.mobile.ui.home.moment.post

import android.annotation.SuppressLint

import com.yy.mobile.ui.BaseActivity
import com.yy.mobile.ui.utils.NavigationUtils
import com.yy.mobile.ui.widget.dialog.DialogManager
import com.yy.mobile.util.log.MLog
import com.yy.mobile.util.pref.CommonPref
import com.garvato.business.auth.IAuthCore
import com.garvato.business.statistic.HiidoStaticEnum.CheckBindPhoneFromType
import com.garvato.business.user.RealNameCertificateService
import com.garvato.common.core.CoreManager

import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

// 动态的实名校验
private fun handlerRealNameVerifyStatus(
    activity: BaseActivity,
    realNameVerifyStatus: IAuthCore.RealNameVerifyStatus,
    tipContent: String,
    block: ((enablePostDynamic: Boolean) -> Unit)
) {
    // Every branch calls block exactly once, right after showing any dialog rather than when the
    // user responds, so callers get false while the dialog is still open.
    when (realNameVerifyStatus) {
        IAuthCore.RealNameVerifyStatus.AUTH -> {
            MLog.info("postDynamicVerification", " RealNameVerifyStatus.AUTH")
            block(true)
        }
        IAuthCore.RealNameVerifyStatus.AUTH_ING -> {
            MLog.info("postDynamicVerification", " RealNameVerifyStatus.AUTH_ING")
            activity.dialogManager.showOkDialog("实名信息正在审核中", true, null, false, "知道了")
            block(false)
        }
        else ->  {
            MLog.info("postDynamicVerification", " RealNameVerifyStatus.NO_AUTH")
            // Confirming opens the real-name web page for the user id read at tap time; both
            // buttons dismiss the dialog themselves.
            activity.dialogManager.showOkCancelDialog("需完成实名认证后才可以${tipContent}哦", "确定", "取消", object : DialogManager.OkCancelDialogListener {
                override fun onOk() {
                    val currentUid = CoreManager.getAuthCore().userId
                    NavigationUtils.toRealNameCertificateWebView(activity, currentUid)
                    activity.dialogManager.dismissDialog()
                }

                override fun onCancel() {
                    activity.dialogManager.dismissDialog()
                }
            })
            block(false)
        }
    }
}

@SuppressLint("CheckResult")
private fun requestRealNameVerifyStatus(activity: BaseActivity, block: ((RealNameVerifyStatus: IAuthCore.RealNameVerifyStatus) -> Unit)) {
    val certificateService = CoreManager.getCore(RealNameCertificateService::class.java)
    val currentUid = CoreManager.getAuthCore().userId
    // The server code is mapped 0 to AUTH, 3 to AUTH_ING and anything else to NO_AUTH, stored in
    // the auth core, then passed on. The 10-second timeout and any error both resolve to NO_AUTH,
    // so a slow response ends in the not-verified dialog; if the lifecycle binding disposes the
    // stream first, block is never called.
    certificateService.getCertificateStatus(currentUid)
        .observeOn(AndroidSchedulers.mainThread())
        .compose(activity.bindToLifecycle())
        .timeout(10, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
        .subscribe(
            { t ->
                val status = when (t) {
                    0 -> IAuthCore.RealNameVerifyStatus.AUTH
                    3 -> IAuthCore.RealNameVerifyStatus.AUTH_ING
                    else -> IAuthCore.RealNameVerifyStatus.NO_AUTH
                }
                CoreManager.getAuthCore().setRealNameVerifyStatus(status)
                MLog.info("postDynamicVerification", "setRealNameVerifyStatus = $t")
                block(status)
            }
        ) {
            it?.printStackTrace()
            MLog.info("postDynamicVerification", "setRealNameVerifyStatus = ${it?.message}")
            block(IAuthCore.RealNameVerifyStatus.NO_AUTH)
        }
}

fun postDynamicVerification(
    activity: BaseActivity,
    isComment: Boolean = false,
    block: ((enablePostDynamic: Boolean) -> Unit)
) {
    // For example isComment = true gives the text 发评论 and statistic type ENUM_10; otherwise 发动态
    // and ENUM_9.
    val postDynamicTipContent = when (isComment) {
        true -> "发评论"
        else -> "发动态"
    }

    val checkBindPhoneFromType = when (isComment) {
        true -> CheckBindPhoneFromType.ENUM_10
        else -> CheckBindPhoneFromType.ENUM_9
    }

    // Reports the inverse of checkNeedBindPhone: a true result from it yields false for posting.
    val defaultCheckBindPhoneBlock = {
        if (activity.checkNeedBindPhone("需绑定手机号后才可以${postDynamicTipContent}哦", true, checkBindPhoneFromType)) {
            block(false)
        } else {
            block(true)
        }
    }

    // With the switch off, only the phone check runs. With it on, any config other than the exact
    // string bindIDCard, including a missing value, passes at once and skips the phone check as
    // well.
    if (CommonPref.instance().getBoolean("KEY_DYNAMIC_VER_SWITCH", false)) {
        if ("bindIDCard" != CommonPref.instance().getString("KEY_DYNAMIC_SWITCH_CONFIG")) {
            block(true)
        } else {
            requestRealNameVerifyStatus(activity) {
                if (it == IAuthCore.RealNameVerifyStatus.AUTH) {
                    defaultCheckBindPhoneBlock()
                } else {
                    handlerRealNameVerifyStatus(activity, it, postDynamicTipContent, block)
                }
            }
        }
    } else {
        defaultCheckBindPhoneBlock()
    }
}
