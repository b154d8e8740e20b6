/*
 * Drives the JVerification one-touch phone login and phone-binding flow. init starts the SDK, and
 * only on INIT_SUC does preLogin fetch a number in the background, caching its outcome in the two
 * observable fields mPreLoginResult and mPreLoginResultCode. checkOneTouchLogin waits on that flag
 * while a pre-login runs. checkPreResult then opens the auth page through startLoginAuthPage on
 * the activity's UI thread, or reports failure. startLoginAuthPage applies an activity or dialog
 * UI config, calls loginAuth and turns SDK codes and page events into AuthListener calls.
 * checkIfNeedBindPhone plugs a listener into this path and falls back to a web binding page when
 * one-touch fails.
 */
package com.yy.mobile.ui.login

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import cn.jiguang.verifysdk.CtLoginActivity
import cn.jiguang.verifysdk.api.AuthPageEventListener
import cn.jiguang.verifysdk.api.JVerificationInterface
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback
import cn.jiguang.verifysdk.api.JVerifyUIConfig
import cn.jiguang.verifysdk.api.LoginSettings
import cn.jiguang.verifysdk.api.PreLoginListener
import cn.jiguang.verifysdk.api.RequestCallback
import cn.jiguang.verifysdk.api.VerifyListener
import com.alibaba.android.arouter.launcher.ARouter
import com.cmic.sso.sdk.activity.LoginAuthActivity
import com.cmic.sso.sdk.activity.OAuthActivity
import com.almefen.zhuiyin.R
import com.yy.mobile.GarvaToApp
import com.yy.mobile.config.BasicConfig
import com.yy.mobile.ui.BaseActivity
import com.yy.mobile.ui.toast.Toast
import com.yy.mobile.ui.utils.ViewUtils
import com.yy.mobile.ui.utils.ext.toPx
import com.yy.mobile.ui.utils.ext.toResColor
import com.yy.mobile.ui.utils.ext.toResString
import com.yy.mobile.ui.utils.ext.toast
import com.yy.mobile.ui.webview.WebViewKeyBuilder
import com.yy.mobile.ui.widget.dialog.DialogManager
import com.yy.mobile.util.AppHelperUtils
import com.yy.mobile.util.AppMetaDataUtil
import com.yy.mobile.util.ResolutionUtils
import com.yy.mobile.util.log.MLog
import com.yy.mobile.util.pref.CommonPref
import com.garvato.business.UrlConfig
import com.garvato.business.security.SecurityCore
import com.garvato.business.statistic.HiidoStaticEnum
import com.garvato.common.core.CoreManager
import io.reactivex.Single
import io.reactivex.SingleOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

/**
 * 极光sdk 通用工具
 */
object OneTouchLoginHelper {
    /**
     * Log tag passed to the MLog calls in this object.
     */
    const val TAG = "OneTouchLoginHelper"

    /** 极光一键登陆 code 状态码 .  */
    // 极光成功
    private const val AUTH_SUC = 6000

    // 极光取消
    private const val AUTH_CANCEL = 6002

    /**
     * CommonPref key for the first-show flag. isFirstShowLogin reads it with a default of true, so
     * it stays true until the EVENT_START_PAGE handler calls setFirstShowLogin(false).
     */
    private const val LOGIN_FIRST_SHOW = "LOGIN_FIRST_SHOW"
    /**
     * CommonPref key written by setCheckedAgreement. isCheckedAgreement does not read it back and
     * returns a fixed true instead.
     */
    private const val LOGIN_AGREEMENT_CHECKED = "LOGIN_AGREEMENT_CHECKED"

    /** 登录类型  */
    const val TYPE_LOGIN = 1

    /** 绑定登录  */
    const val TYPE_BINDING = 3

    /** UI 事件  */
    const val EVENT_CLOSE_PAGE = 1 // << 关闭页面
    /**
     * The auth page listener in startLoginAuthPage matches only EVENT_START_PAGE and
     * EVENT_BTN_LOGIN_CLICK. Any other cmd value is only logged.
     */
    const val EVENT_START_PAGE = 2 //  >> 启动页面
    const val EVENT_PRIVACY_CLICK = 3 //  协议点击事件
    const val EVENT_CHECKED = 6 // 同意协议复选框选中
    const val EVENT_UNCHECKED = 7 // 同意协议复选框取消选中
    const val EVENT_BTN_LOGIN_CLICK = 8 // 点击登录事件

    // sdk 预登陆结果状态缓存
    private val mPreLoginResult = ObservableBoolean(true)
    /**
     * Holds the last pre-login result code, which is -1 until a result arrives. It is set from the
     * SDK callback in preLogin, set to PRE_LOADING_TIME_OUT_CODE on the Rx timeout, and set to
     * PRE_LOADING_SUC when the auth page starts. The paired mPreLoginResult flag starts true, so
     * callers never wait before the first preLogin. checkPreResult opens the page only when this
     * code equals PRE_LOADING_SUC or the caller forces it.
     */
    private val mPreLoginResultCode = ObservableInt(-1)

    // 手机认证code
    // 预取号结果（极光sdk、联通sdk等预取号，极光统一一口封装）
    private const val PRE_LOADING_SUC = 7000
    private const val PRE_LOADING_IN = 7002
    /**
     * Written by preLogin's timeout branch. Because it differs from PRE_LOADING_SUC, a timed-out
     * pre-login makes checkPreResult report failure unless forceAuth is set.
     */
    private const val PRE_LOADING_TIME_OUT_CODE = -2

    // init 结果
    private const val INIT_SUC = 8000

    /**
     * 预登陆(内部使用，不开放给外部，外部需要先调用init才能预登陆)
     *
     * @param context 上下文
     */
    internal fun preLogin(context: Context) {
        // The flag is false only while an earlier preLogin is still waiting, so this logs a repeat
        // call. The call still goes on and may start another pre-login below.
        if (!mPreLoginResult.get()) {
            MLog.info(TAG, "pre login...")
        }
        // Both checks must pass before a pre-login starts. If init failed, only a log line is
        // written. If verify is not enabled, the flags and code stay exactly as they were.
        val isInitSuccess: Boolean = JVerificationInterface.isInitSuccess()
        val checkVerifyEnable: Boolean = JVerificationInterface.checkVerifyEnable(context)
        MLog.info(
            TAG,
            "isInit mPreLoginResult:" + mPreLoginResult.get()
                    + " isInitSuccess:" + isInitSuccess
                    + " checkVerifyEnable:" + checkVerifyEnable
        )
        if (isInitSuccess) {
            if (checkVerifyEnable) {
                MLog.info(TAG, "start pre login")
                // Clearing the flag marks a pre-login as in flight. checkOneTouchLogin sees false
                // and registers a callback instead of reading the code at once.
                mPreLoginResult.set(false)
                // The SDK callback is wrapped in a Single so that a timeout can be added.
                // Subscribe and observe both run on the main thread, and the Single errors if
                // onResult has not emitted within 3 seconds.
                Single.create(SingleOnSubscribe<Boolean> { emitter ->
                    JVerificationInterface.preLogin(
                        GarvaToApp.getContext(),
                        5000,
                        object : PreLoginListener {
                            // Writes the code before the flag, because setting the flag to true
                            // fires the waiting callbacks, which read the code straight away. The
                            // fields are set here rather than in the subscriber, so a result
                            // arriving after the timeout still overwrites
                            // PRE_LOADING_TIME_OUT_CODE; its onSuccess then goes to an already
                            // terminated Single.
                            override fun onResult(code: Int, message: String) {
                                MLog.info(TAG, "preLogin [$code]message=$message")
                                // 更新状态
                                mPreLoginResultCode.set(code)
                                mPreLoginResult.set(true)
                                emitter.onSuccess(true)
                            }
                        }
                    )
                }).subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .timeout(3L, TimeUnit.SECONDS)
                    .subscribe({ }, {
                        // On the timeout path the code is again set before the flag. Waiting
                        // checkOneTouchLogin callbacks therefore see the timeout code and, unless
                        // forced, report showJGLoginViewFailed.
                        mPreLoginResultCode.set(PRE_LOADING_TIME_OUT_CODE)
                        mPreLoginResult.set(true)
                        MLog.info(TAG, "preLogin timeout")
                    })
            }
        } else {
            MLog.info(TAG, "isInitSuccess false")
        }
    }

    /**
     * 初始化
     *
     * @param context 上下文
     */
    fun init(context: Context) {
        val isDebugEnable = BasicConfig.getInstance().isDebuggable
        // 按调试配置开关sdk日志
        JVerificationInterface.setDebugMode(isDebugEnable)
        // The result arrives later through the callback, and preLogin runs only for INIT_SUC. Any
        // other code leaves mPreLoginResult true and the code at -1. Later checkOneTouchLogin
        // calls then go straight to checkPreResult and fail unless forceAuth is set.
        JVerificationInterface.init(
            context,
            3000,
            object : RequestCallback<String?> {
                override fun onResult(code: Int, message: String?) {
                    MLog.info(TAG, "JVerificationInterface.init code=$code,msg=$message")
                    if (INIT_SUC == code) {
                        // 执行预登陆
                        preLogin(context)
                    }
                }
            }
        )
    }

    /**
     * 刷新登陆用户的协议勾选状态
     *
     * @param isChecked 上次勾选状态
     */
    fun setCheckedAgreement(isChecked: Boolean) {
        // Only stores the value; no method in this object reads LOGIN_AGREEMENT_CHECKED back.
        // startLoginAuthPage passes isFirstShowLogin() here, so the stored value stays true until
        // the auth page has started once.
        CommonPref.instance().putBoolean(LOGIN_AGREEMENT_CHECKED, isChecked)
    }

    /**
     * 获取用户协议勾选状态，当前固定为已勾选
     *
     * @return 始终为 true
     */
    fun isCheckedAgreement(): Boolean {
        // Because this is fixed to true, both UI configs always pick the selected login button
        // drawable and set the privacy state to checked.
        return true
    }

    /**
     * 设置第一次弹出登陆界面
     *
     * @param isFirstShow 是否第一次弹出界面 true：第一次弹出 false：非第一次弹出，
     */
    fun setFirstShowLogin(isFirstShow: Boolean) {
        CommonPref.instance().putBoolean(LOGIN_FIRST_SHOW, isFirstShow)
    }

    /**
     * 获取第一次弹出登陆界面状态
     * @return true:第一次弹出 false：非第一次弹出
     */
    fun isFirstShowLogin(): Boolean {
        // Defaults to true when the key has never been written, so a fresh install counts as a
        // first show.
        return CommonPref.instance().getBoolean(LOGIN_FIRST_SHOW, true)
    }

    /**
     * 检查是否能够使用一键快捷登陆状态(内部使用)
     *
     * @param loginType      1:手机号登陆 3:手机号绑定
     * @param context        上下文
     * @param authListener   授权回调
     * @param forceAuth      若预登陆结果返回失败，仍然强行拉起登陆
     * @param isUseDiologUI  是否使用Diolog作为容器
     */
    internal fun checkPreResult(context: Context, authListener: AuthListener?,
                                loginType: Int, forceAuth: Boolean, isUseDiologUI: Boolean) {
        MLog.info(TAG, "checkPreResult " + mPreLoginResultCode.get())
        // If no Activity is behind the context, the method returns silently and authListener gets
        // no callback at all.
        val activity: Activity? = AppHelperUtils.findActivity(context)
        if (activity != null) {
            activity.runOnUiThread(Runnable {
                // The code is read on the UI thread after the post, so the latest value decides.
                // For example, a timeout leaves -2, so with forceAuth false the listener gets
                // showJGLoginViewFailed. checkIfNeedBindPhone passes forceAuth true and opens the
                // page anyway, and startLoginAuthPage then checks init and verify state itself.
                if (PRE_LOADING_SUC == mPreLoginResultCode.get() || forceAuth) {
                    // 执行登陆授权页
                    startLoginAuthPage(context, authListener, loginType, isUseDiologUI)
                } else {
                    // 调用行一键登陆提示登陆失败
                    authListener?.showJGLoginViewFailed()
                }
            })
        }
    }

    /**
     * 切换登陆按钮样式
     *
     * @param isChecked 是否选中
     */
    private fun changeBtnStyle(isChecked: Boolean) {
        // Works on the currently visible activity and searches only the three SDK auth activity
        // types. For any other activity, or when no button is found, the background is left
        // unchanged.
        val activity: Activity? = GarvaToApp.getCurrentVisibleActivity()
        if (activity != null) {
            var loginBtnView: View? = null
            // The three branches run the same search on the window's decor view and differ only in
            // the activity class they test.
            if (activity is CtLoginActivity) {
                val mDecorView = (activity as CtLoginActivity).getWindow().getDecorView()
                loginBtnView = findLoginBtnByText(mDecorView)
            } else if (activity is LoginAuthActivity) {
                val mDecorView = (activity as LoginAuthActivity).getWindow().getDecorView()
                loginBtnView = findLoginBtnByText(mDecorView)
            } else if (activity is OAuthActivity) {
                val mDecorView = (activity as OAuthActivity).getWindow().getDecorView()
                loginBtnView = findLoginBtnByText(mDecorView)
            }
            if (loginBtnView == null) {
                MLog.info(TAG, "findLoginBtnByText got null $isChecked")
            }
            if (loginBtnView != null) {
                // The checked state picks between the same two drawables that the UI configs name
                // by string in setLogBtnImgPath.
                val bgId: Int =
                    if (isChecked) R.drawable.shape_login_btn_selected else R.drawable.btn_login_bg_disable
                ViewUtils.setBackground(loginBtnView, bgId)
                MLog.info(TAG, "onCheckedChanged: change login btn skin $isChecked")
            }
        }
    }

    /**
     * 找到一键登陆的登录按钮
     *
     * @param view 需要搜索的view
     * @return 返回对应的登陆按钮
     */
    private fun findLoginBtnByText(view: View?): View? {
        // Depth-first search for a TextView whose text equals the one-touch login button string
        // and whose parent is a RelativeLayout. The parent is returned, not the TextView. A
        // non-ViewGroup input returns null.
        var retView: View? = null
        if (view is ViewGroup) {
            val viewGroup: ViewGroup = view
            val childCount: Int = viewGroup.getChildCount()
            for (index in 0 until childCount) {
                val childView: View = viewGroup.getChildAt(index)
                if (childView is TextView) {
                    val textView: TextView = childView
                    // Matching is by the one_touch_login_btn text. A button labelled with another
                    // string, such as one_touch_bind_btn in binding mode, is found only if the two
                    // strings are equal.
                    if (R.string.one_touch_login_btn.toResString() == textView.getText()
                            .toString()
                    ) {
                        val parent: ViewParent? = textView.getParent()
                        // A matching TextView under any other parent type does not count, and the
                        // search goes on.
                        if (parent != null && parent is RelativeLayout) {
                            MLog.info(TAG, "findLoginBtnByText got it :" + textView.getText())
                            retView = parent as View
                        }
                    }
                }
                if (retView != null) {
                    break
                }
                // A hit from the recursion is not tested until the next iteration's break check,
                // which ends the loop unless that next child itself matches and replaces it. On
                // the last child the loop simply ends and the hit is returned.
                retView = findLoginBtnByText(childView)
            }
        }
        return retView
    }

    /**
     *
     * 拉起手机登陆认证页面(内部使用,需要先初始化并且预登录成功)
     *
     * @param loginType       1:手机号登陆 3:手机号绑定
     * @param context         上下文
     * @param authListener    认证回调
     * @param isUseDiologUI   是否使用Diolog作为容器
     */
    internal fun startLoginAuthPage(context: Context, authListener: AuthListener?,
                                    loginType: Int, isUseDiologUI: Boolean) {
        // 设置勾选状态
        setCheckedAgreement(isFirstShowLogin())
        // The first-show flag is copied into the agreement preference just above. Init and verify
        // state are checked again here even after checkPreResult, and if either fails the listener
        // gets showJGLoginViewFailed instead of the page opening.
        val isInitSuccess: Boolean = JVerificationInterface.isInitSuccess()
        if (isInitSuccess) {
            MLog.info(TAG, "isInitSuccess true")
            val checkVerifyEnable: Boolean = JVerificationInterface.checkVerifyEnable(context)
            if (checkVerifyEnable) {
                MLog.info(TAG, "checkVerifyEnable true")
                // Each branch only calls setCustomUIWithConfig, so the loginAuth call below is the
                // same in dialog and activity mode.
                if (isUseDiologUI) {
                    // dialog 模式只改动页面UI
                    setVerifyDialogUIConfig(context, authListener, loginType)
                } else {
                    setVerifyActivityUIConfig(context, authListener, loginType)
                }
                //自定义授权的回调事件
                val settings = LoginSettings()
                settings.autoFinish = true
                settings.timeout = 3 * 1000
                // Page events arrive separately from the token result. On EVENT_START_PAGE the
                // cached code is forced to PRE_LOADING_SUC so that later unforced checks proceed,
                // and showJGLoginViewSuc fires. The first-show flag is also cleared, so the next
                // startLoginAuthPage copies false into the agreement preference.
                settings.setAuthPageEventListener(object : AuthPageEventListener() {
                    /**
                     * 用户关闭授权页面或者点击登录事件回调
                     * @param cmd 返回码 其中返回码定义如下常量
                     * @param msg 具体内容
                     */
                    override fun onEvent(cmd: Int, msg: String) {
                        MLog.info(TAG, "loginAuth [onEvent]. [$cmd]message=$msg")
                        when (cmd) {
                            EVENT_BTN_LOGIN_CLICK -> {
                                // 一键登陆按钮触发点击登陆按钮（上报）
                                authListener?.btnLoginClick()
                            }
                            EVENT_START_PAGE -> {
                                mPreLoginResultCode.set(PRE_LOADING_SUC)
                                mPreLoginResult.set(true)
                                authListener?.showJGLoginViewSuc()
                                setFirstShowLogin(false)
                            }
                        }
                    }
                })
                // Local guard captured by the listener. Only the first onResult is dispatched to
                // authListener; any later call for the same loginAuth is logged and ignored.
                var isGetPhoneNumberResult = false
                JVerificationInterface.loginAuth(context, settings, object : VerifyListener {
                    override fun onResult(code: Int, token: String?, operator: String?) {
                        MLog.info(TAG, "loginAuth result code=$code,operator=$operator")
                        if (isGetPhoneNumberResult) {
                            return
                        }
                        isGetPhoneNumberResult = true
                        // AUTH_SUC passes the token to authSuc and AUTH_CANCEL maps to cancel. Any
                        // other code goes to authFailed with the raw code, token and operator.
                        when (code) {
                            AUTH_SUC -> authListener?.authSuc(code, token, operator)
                            AUTH_CANCEL -> {
                                MLog.info(TAG, "loginAuth cancel")
                                authListener?.cancel()
                            }
                            else -> authListener?.authFailed(code, token, operator)
                        }
                    }
                })
            } else {
                MLog.info(TAG, "checkVerifyEnable false")
                authListener?.showJGLoginViewFailed()
            }
        } else {
            MLog.info(TAG, "isInitSuccess false")
            authListener?.showJGLoginViewFailed()
        }
    }

    /**
     * 设置一键登录页面ui
     *
     * @param loginType 1:手机号登陆 3:手机号绑定
     */
    private fun setVerifyActivityUIConfig(context: Context, authListener: AuthListener?, loginType: Int) {
        // Builds the full-screen page config. It adds a text-only extra button, centred at the
        // bottom and lifted 44dp by its margin, whose label depends on loginType. It also adds a
        // back arrow used as the privacy page's return button.
        val otherLoginBtn = Button(context)
        otherLoginBtn.setText(
            if (loginType == TYPE_LOGIN) R.string.one_touch_login_other.toResString() else
                R.string.one_touch_bind_sms.toResString()
        )
        val otherLoginBtnLp: RelativeLayout.LayoutParams =
            RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        otherLoginBtnLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        otherLoginBtnLp.addRule(RelativeLayout.CENTER_HORIZONTAL)
        otherLoginBtn.setTextColor(Color.parseColor("#666666"))
        otherLoginBtn.setBackground(null)
        otherLoginBtnLp.setMargins(0, 0, 0, ResolutionUtils.dip2px(context, 44f))
        otherLoginBtn.setLayoutParams(otherLoginBtnLp)
        val backView = ImageView(context)
        val imageLp: RelativeLayout.LayoutParams =
            RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        imageLp.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
        imageLp.addRule(RelativeLayout.CENTER_VERTICAL)
        backView.setImageResource(R.drawable.icon_nav_back)
        imageLp.setMargins(ResolutionUtils.dip2px(context, 12f), 0, 0, 0)
        backView.setLayoutParams(imageLp)
        // Because isCheckedAgreement returns true, this is always the selected drawable name.
        val btnDrawableName: String =
            if (isCheckedAgreement()) "shape_login_btn_selected" else "btn_login_bg_disable"

        //设置授权界面
        val uiConfig: JVerifyUIConfig = JVerifyUIConfig.Builder() //设置导航栏隐藏;
            .setNavHidden(false) //设置logo 宽高
            .setLogoWidth(108)
            .setLogoHeight(108)
            .setLogoImgPath("icon_one_touch_login_logo") //设置logo 是否隐藏
            .setLogoHidden(false) //设置logo偏移量 0表示不偏移
            .setLogoOffsetY(65) //设置手机号码颜色
            .setNumberColor(R.color.one_touch_login_phone_number_color.toResColor()) //设置登录按钮文字
            .setLogBtnText(
                if (loginType == TYPE_LOGIN) R.string.one_touch_login_btn.toResString() else
                    R.string.one_touch_bind_btn.toResString()
            )
            .setLogBtnTextColor(R.color.one_touch_login_btn_text_color.toResColor()) //设置手机号码字体大小
            .setNumberSize(28) //设置手机号码偏移量
            .setNumFieldOffsetY(215) //设置slogan文字大小
            .setSloganTextSize(12) //设置slogan文字颜色
            .setSloganTextColor(R.color.one_touch_login_slog_text_color.toResColor()) //设置slogan文字偏移
            .setSloganOffsetY(261) //设置登录按钮图片
            .setLogBtnImgPath(btnDrawableName) //设置登录按钮偏移量
            .setLogBtnOffsetY(302) //设置登录按钮高度
            .setLogBtnHeight(50)
            .setPrivacyTopOffsetY(380)
            .setAppPrivacyOne(
                R.string.one_touch_login_aggreement_user.toResString(),
                UrlConfig.userLicenseSyUrl + "#" + AppMetaDataUtil.getChannelID(
                    GarvaToApp.getContext()
                )
            )
            .setAppPrivacyTwo(
                R.string.one_touch_login_aggreement_privacy.toResString(),
                UrlConfig.privacyPolicyUrl + "#" + AppMetaDataUtil.getChannelID(
                    GarvaToApp.getContext()
                )
            )
            .setPrivacyTextCenterGravity(true) //设置协议文字字体大小
            .setPrivacyTextSize(11) //设置协议复选框大小
            .setPrivacyCheckboxSize(13)
            .setPrivacyNavColor(com.lib_zxing.R.color.white.toResColor())
            .setAppPrivacyColor(
                R.color.one_touch_login_privacy_base_color.toResColor(),
                R.color.one_touch_login_privacy_protocol_color.toResColor()
            )
            .setPrivacyText(
                R.string.one_touch_login_privacy_1.toResString(),
                R.string.one_touch_login_privacy_2.toResString(),
                R.string.one_touch_login_privacy_3.toResString(),
                R.string.one_touch_login_privacy_4.toResString()
            )
            .setPrivacyWithBookTitleMark(true)
            .setNavColor(com.lib_zxing.R.color.white.toResColor())
            .enableHintToast(
                true,
                Toast.makeText(
                    GarvaToApp.getContext(),
                    R.string.one_touch_login_agree_tp.toResString(),
                    android.widget.Toast.LENGTH_LONG
                )
            )
            .setUncheckedImgPath("icon_protocol_unchecked")
            .setCheckedImgPath("icon_protocol_checked")
            .setPrivacyState(isFirstShowLogin() || isCheckedAgreement())
            .setPrivacyNavTitleTextColor(R.color.one_touch_login_title_color.toResColor())
            .setNavTransparent(false)
            .setNeedStartAnim(true)
            .setNeedCloseAnim(true) // 隐藏CheckBox
            .setPrivacyCheckboxHidden(true) // 回退按钮UI属性调整
            .setNavReturnImgPath("icon_nav_back")
            .setNavText("")
            .setPrivacyNavReturnBtn(backView)
            .addCustomView(otherLoginBtn, false, object : JVerifyUIClickCallback {
                // Tapping the extra button only notifies showOtherLoginView and does not dismiss
                // the page here. The listener closes the page itself, as checkIfNeedBindPhone does
                // with dismissLoginAuthActivity.
                override fun onClicked(ctx: Context?, v: View?) {
                    // 获取到触发的事件点击
                    authListener?.showOtherLoginView()
                }
            })
            .setPrivacyOffsetY(30)
            .build()
        // The same config object is passed as both arguments. The config is rebuilt on every
        // startLoginAuthPage call, right before loginAuth.
        JVerificationInterface.setCustomUIWithConfig(uiConfig, uiConfig)
    }

    /**
     * 调整到 dialog 弹框模式的 UI config
     *
     * @param context
     * @param authListener
     * @param loginType
     */
    private fun setVerifyDialogUIConfig(context: Context, authListener: AuthListener?, loginType: Int) {
        // The dialog width is derived from the screen width in sp. For example, if px2sp turns the
        // width into 360, setDialogTheme gets 360 - 76 = 284 as its first argument and 281 as its
        // second.
        val screenWidth: Int = ResolutionUtils.getScreenWidth(context)
        val screenWidthSp: Int = ResolutionUtils.px2sp(context, screenWidth.toFloat())

        // Same extra button as in activity mode, except that the non-login label is a literal
        // string and the text colour comes from a resource.
        val otherLoginBtn = Button(context)
        otherLoginBtn.setText(
            if (loginType == TYPE_LOGIN) R.string.one_touch_login_other.toResString() else "绑定其他手机号"
        )
        val otherLoginBtnLp: RelativeLayout.LayoutParams =
            RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        otherLoginBtnLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        otherLoginBtnLp.addRule(RelativeLayout.CENTER_HORIZONTAL)
        otherLoginBtn.setTextColor(R.color.one_touch_login_other_color.toResColor())
        otherLoginBtn.setBackground(null)
        otherLoginBtnLp.setMargins(0, 0, 0, ResolutionUtils.dip2px(context, 44f))
        otherLoginBtn.setLayoutParams(otherLoginBtnLp)
        // Close icon whose top and right margins come from the dp_15 dimension converted to
        // pixels.
        val closeView = ImageView(context)
        val relativeLayoutParams: RelativeLayout.LayoutParams =
            RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        relativeLayoutParams.setMargins(
            0,
            com.ixnofen.R.dimen.dp_15.toPx(),
            com.ixnofen.R.dimen.dp_15.toPx(),
            0
        )
        // This pins the close icon to the top-right corner.
        relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE)
        relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE)
        closeView.setLayoutParams(relativeLayoutParams)
        closeView.setImageResource(R.mipmap.channel_wechat_qr_code_dialog_close)
        // Dialog title with fixed text in bold 17sp, centred and placed by the dp_35 dimension
        // from the top. The -1 passed to addRule is the value of RelativeLayout.TRUE.
        val titlteView = TextView(context)
        val titleLp: RelativeLayout.LayoutParams =
            RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        titleLp.setMargins(0, com.ixnofen.R.dimen.dp_35.toPx(), 0, 0)
        titleLp.addRule(RelativeLayout.CENTER_HORIZONTAL, -1)
        titleLp.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1)
        titlteView.setTextSize(17f)
        titlteView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        titlteView.setTextColor(Color.parseColor("#1D1D1D"))
        titlteView.setText("使用该功能需先绑定手机号")
        titlteView.setLayoutParams(titleLp)
        val backView = ImageView(context)
        val imageLp: RelativeLayout.LayoutParams =
            RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        imageLp.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
        imageLp.addRule(RelativeLayout.CENTER_VERTICAL)
        backView.setImageResource(R.drawable.icon_nav_back)
        imageLp.setMargins(ResolutionUtils.dip2px(context, 12f), 0, 0, 0)
        backView.setLayoutParams(imageLp)
        val btnDrawableName: String =
            if (isCheckedAgreement()) "shape_login_btn_selected" else "btn_login_bg_disable"

        //设置授权界面
        val uiConfig: JVerifyUIConfig = JVerifyUIConfig.Builder() //设置弹框样式
            .setDialogTheme(screenWidthSp - 76, 281, 0, 0, false)
            .setNavHidden(true) //设置logo 是否隐藏
            .setLogoHidden(true) //设置手机号码颜色
            .setNumberColor(R.color.one_touch_login_phone_number_color.toResColor()) //设置登录按钮文字
            .setLogBtnText(
                if (loginType == TYPE_LOGIN) R.string.one_touch_login_btn.toResString() else
                    R.string.one_touch_bind_btn.toResString()
            )
            .setLogBtnTextColor(R.color.one_touch_login_btn_text_color.toResColor())
            .setAuthBGImgPath("bg_ffffff_12")
            .setNumberSize(30) //设置手机号码偏移量
            .setNumFieldOffsetY(84)
            .setLogBtnOffsetY(138) //设置slogan文字大小
            .setSloganTextSize(12) //设置slogan隐藏
            .setSloganHidden(true) //设置登录按钮图片
            .setLogBtnImgPath(btnDrawableName) //设置登录按钮宽高
            .setLogBtnHeight(44)
            .setLogBtnWidth(252)
            .setPrivacyTopOffsetY(237)
            .setSloganTextColor(R.color.one_touch_login_slog_text_color.toResColor()) //设置slogan文字偏移
            .setSloganOffsetY(237) //设置协议文字居中
            .setPrivacyTextCenterGravity(true) //设置隐私条款文字大小
            .setPrivacyTextSize(12) //设置协议复选框大小
            .setPrivacyCheckboxSize(13)
            .setPrivacyCheckboxHidden(true) //设置隐私条款文字宽度
            .setPrivacyTextWidth(252)
            .setPrivacyNavColor(com.lib_zxing.R.color.white.toResColor()) //设置隐私条款协议文字颜色
            .setAppPrivacyColor(
                R.color.one_touch_login_privacy_base_color.toResColor(),
                R.color.one_touch_login_privacy_protocol_color.toResColor()
            ) //设置隐私条款文字
            .setPrivacyText(
                R.string.one_touch_login_privacy_1.toResString(),
                "",
                "",
                ""
            ) //设置隐私条款书名号
            .setPrivacyWithBookTitleMark(true)
            .enableHintToast(
                true,
                Toast.makeText(
                    GarvaToApp.getContext(),
                    R.string.one_touch_login_agree_tp.toResString(),
                    android.widget.Toast.LENGTH_LONG
                )
            )
            .setUncheckedImgPath("icon_protocol_unchecked")
            .setCheckedImgPath("icon_protocol_checked")
            .setPrivacyState(isFirstShowLogin() || isCheckedAgreement())
            .setPrivacyNavTitleTextColor(R.color.one_touch_login_title_color.toResColor())
            .setNavTransparent(false)
            .setNeedStartAnim(true)
            .setNeedCloseAnim(true) // 隐藏CheckBox
            .setPrivacyCheckboxHidden(true) // 回退按钮UI属性调整
            .setNavReturnImgPath("icon_nav_back")
            .setNavText("")
            .setPrivacyNavReturnBtn(backView)
            .addCustomView(otherLoginBtn, false, object : JVerifyUIClickCallback {
                // Behaves like the activity-mode button and only calls showOtherLoginView.
                override fun onClicked(ctx: Context?, v: View?) {
                    // 获取到触发的事件点击
                    authListener?.showOtherLoginView()
                }
            })
            .addCustomView(closeView, true, null)
            .addCustomView(titlteView, false, null)
            .build()
        // Applied as in activity mode, with the same config passed for both arguments.
        JVerificationInterface.setCustomUIWithConfig(uiConfig, uiConfig)
    }

    /**
     * 通过网页形式绑定手机
     *
     * @param isShowBackWebBtn boolean 绑定手机页面中是否显示回退按钮
     */
    fun bindPhoneByWebReally(isShowBackWebBtn: Boolean) {
        MLog.info(TAG, "bindPhoneByWebReally")
        // Opens the in-app web page through ARouter. The bundle, built by WebViewKeyBuilder, holds
        // the bind-phone URL from SecurityCore and asks for a title bar. isShowBackWebBtn controls
        // the forced back button.
        ARouter.getInstance().build("/GVJump/Jump/jsweb")
            .with(
                WebViewKeyBuilder.with()
                    .setWebUrl(CoreManager.getCore(SecurityCore::class.java).getBindPhoneUrl())
                    .setHasTitle(true)
                    .setForceShowBackBtn(isShowBackWebBtn)
                    .build()
            )
            .navigation()
    }

    /**
     * 通过网页形式绑定手机
     *
     * @param context Context
     * @param msg     String 自定义提示语
     * @param isShowBackWebBtn boolean 绑定手机页面中是否显示回退按钮
     * @param fromType CheckBindPhoneFromType 绑定手机弹窗来源类型
     */
    fun bindPhoneByWebWithDialog(context: Context?, msg: String?, isShowBackWebBtn: Boolean,
                                 fromType: HiidoStaticEnum.CheckBindPhoneFromType) {
        // Statistic source string taken from fromType and reused for both the show and click
        // reports.
        val fromTypeStr: String = fromType.getFromType().toString()
        // The dialog is shown only when the context resolves to an Activity that is a
        // BaseActivity. A null context, no activity, or any other activity type falls through to
        // the log line at the end, and nothing is shown.
        if (context != null) {
            val activity: Activity? = AppHelperUtils.findActivity(context)
            if (activity != null) {
                val baseActivity: BaseActivity? =
                    if (activity is BaseActivity) activity else null
                if (baseActivity != null) {
                    MLog.info(TAG, "bindPhoneByWebWithDialog show dialog")
                    val decor = baseActivity.dialogManager
                    // dialogManager is asserted non-null, so a BaseActivity without one throws
                    // here. Tapping outside does not close the dialog, so only its two buttons do.
                    decor!!.setCanceledOnClickOutside(false)
                    var titleStr = msg
                    // A null or empty msg falls back to the default title; any other msg is used
                    // as given.
                    if (TextUtils.isEmpty(msg)) {
                        titleStr = "使用该功能需要绑定手机"
                    }
                    // 展示弹窗统计
                    CoreManager.getStatisticCore().reportBindPhoneShow(fromTypeStr, "2")
                    decor.showOkCancelDialog(titleStr, "立即绑定", "取消",
                        object : DialogManager.OkCancelDialogListener {
                            override fun onCancel() {
                                // 点击取消统计
                                CoreManager.getStatisticCore()
                                    .reportBindPhoneClick(fromTypeStr, "4", "2")
                                decor.dismissDialog()
                            }

                            override fun onOk() {
                                // 点击确定统计
                                CoreManager.getStatisticCore()
                                    .reportBindPhoneClick(fromTypeStr, "2", "2")
                                // The web page is routed before the dialog is dismissed. The
                                // cancel path only reports and dismisses.
                                bindPhoneByWebReally(isShowBackWebBtn)
                                decor.dismissDialog()
                            }
                        })
                    return
                }
            }
        }
        MLog.info(TAG, "bindPhoneByWebWithDialog context is nul")
    }

    /**
     * 判断是否需要绑定手机号
     *
     * @param context Context
     * @param msg     String 自定义提示语
     * @param isShowBackWebBtn boolean 绑定手机页面中是否显示回退按钮
     * @param fromType CheckBindPhoneFromType 绑定手机弹窗来源类型
     * @return true: 需要绑定手机号 false: 不需要绑定手机号
     */
    fun checkIfNeedBindPhone(context: Context, msg: String?, isShowBackWebBtn: Boolean,
                             fromType: HiidoStaticEnum.CheckBindPhoneFromType): Boolean {
        // The return value only tells whether binding is needed. true is returned right after the
        // one-touch flow starts, before any listener call, so the outcome of the binding reaches
        // the user only through the callbacks below.
        val fromTypeStr: String = fromType.getFromType().toString()
        val needBindPhone: Boolean = CoreManager.getCore(SecurityCore::class.java).needBindPhone()
        if (needBindPhone) {
            // Runs the flow in binding mode with forceAuth and the dialog UI, so the page is tried
            // even when the cached pre-login code is not PRE_LOADING_SUC. When the page cannot be
            // shown, the user gets the web binding confirm dialog instead.
            checkOneTouchLogin(context, object : AuthListener {
                override fun showJGLoginViewSuc() {
                    MLog.info(TAG, "checkIfNeedBindPhone showJGLoginViewSuc")
                    // 展示一键登录页面统计
                    CoreManager.getStatisticCore().reportBindPhoneShow(fromTypeStr, "1")
                }

                override fun showJGLoginViewFailed() {
                    MLog.info(TAG, "checkIfNeedBindPhone showJGLoginViewFailed")
                    bindPhoneByWebWithDialog(context, msg, isShowBackWebBtn, fromType)
                }

                override fun cancel() {
                    MLog.info(TAG, "checkIfNeedBindPhone cancel")
                }

                // The SDK token is sent to verifyBindPhone. A true result shows a success toast
                // and reports it. false opens the web binding page directly, without the confirm
                // dialog. An error only logs and reports.
                override fun authSuc(code: Int, token: String?, operator: String?) {
                    MLog.info(TAG, "checkIfNeedBindPhone authSuc")
                    // 认证成功后校验绑定并统计
                    CoreManager.getCore(SecurityCore::class.java).verifyBindPhone(token)
                        .subscribe({ bindSuc ->
                            if (bindSuc) {
                                toast("手机绑定成功")
                                MLog.info(TAG, "checkIfNeedBindPhone jVerityBindPhone bindSuc")
                                CoreManager.getStatisticCore().reportBindPhoneResult("1", "1", "")
                            } else {
                                // 若绑定失败则走web绑定
                                bindPhoneByWebReally(isShowBackWebBtn)
                                MLog.info(TAG, "checkIfNeedBindPhone jVerityBindPhone fail")
                            }
                        }, { throwable ->
                            MLog.error(TAG, "checkBindPhone authFailed:", throwable)
                            // 认证失败统计
                            CoreManager.getStatisticCore().reportBindPhoneResult("2", "1", "-1")
                        })
                }

                // Unlike the false case in authSuc, an auth failure goes through the confirm
                // dialog rather than straight to the web page.
                override fun authFailed(code: Int, token: String?, operator: String?) {
                    MLog.info(TAG, "checkBindPhone authFailed")
                    bindPhoneByWebWithDialog(context, msg, isShowBackWebBtn, fromType)
                    // 认证失败统计
                    CoreManager.getStatisticCore().reportBindPhoneResult("2", "1", code.toString())
                }

                override fun loginViewFinish() {
                    MLog.info(TAG, "checkIfNeedBindPhone loginViewFinish")
                }

                // The extra button does not close the auth page itself, so it is dismissed here
                // before the web page opens, always with the back button shown.
                override fun showOtherLoginView() {
                    MLog.info(TAG, "checkIfNeedBindPhone showOtherLoginView")
                    JVerificationInterface.dismissLoginAuthActivity()
                    // 点击换一种登录方式 走 web绑定方案
                    bindPhoneByWebReally(true)
                    // 点击换一种方式
                    CoreManager.getStatisticCore().reportBindPhoneClick(fromTypeStr, "2", "1")
                }

                override fun btnLoginClick() {
                    // 点击登录
                    CoreManager.getStatisticCore().reportBindPhoneClick(fromTypeStr, "1", "1")
                }
            }, TYPE_BINDING, true, true)
            return true
        }
        return false
    }

    /**
     * 启动极光一键登录回调接口
     */
    interface AuthListener {
        // 认证成功
        fun authSuc(code: Int, token: String?, operator: String?)

        // 认证失败
        fun authFailed(code: Int, token: String?, operator: String?)

        // 显示极光一键登陆页面
        fun showJGLoginViewSuc()

        // 极光一键登陆页面未显示
        fun showJGLoginViewFailed()

        // 切换其他登陆方式
        fun showOtherLoginView()

        // 一键登陆页面关闭
        fun loginViewFinish()

        // 取消登录
        fun cancel()

        // 点击登录统计
        fun btnLoginClick()
    }

    /**
     * 检查是否能够使用一键登陆
     *
     * @param context        上下文
     * @param authListener   认证监听器
     * @param loginType      1:手机号登陆 3:绑定手机号
     * @param forceAuth      若预登陆结果返回失败 仍然强制拉起登陆
     */
    fun checkOneTouchLogin(context: Context, authListener: AuthListener?,
                           loginType: Int, forceAuth: Boolean) {
        // Uses the full-screen activity UI by default.
        checkOneTouchLogin(context, authListener, loginType, forceAuth, false)
    }

    /**
     * 检查是否能够使用一键登陆(支持预登陆失败后认证登陆)
     *
     * @param context     context
     * @param authListener authLister
     * @param loginType   1:手机号登陆 3:绑定手机号
     * @param forceAuth 是否若预登陆结果返回失败 仍然强制拉起登陆
     * @param isUseDiologUI  是否使用Diolog作为容器
     */
    fun checkOneTouchLogin(context: Context, authListener: AuthListener?,
                           loginType: Int, forceAuth: Boolean, isUseDiologUI: Boolean) {
        // 检查当前是否完成预登陆
        if (!mPreLoginResult.get()) {
            // A pre-login is still running, so the check is deferred. The callback runs
            // checkPreResult once the flag flips to true, either from the SDK result or from the
            // timeout. ObservableBoolean notifies only on an actual change, so a set(true) while
            // the flag is already true does not fire it again.
            mPreLoginResult.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(observable: Observable, i: Int) {
                    if (mPreLoginResult.get()) {
                        MLog.info(
                            TAG,
                            "mPreLoginResult " + mPreLoginResult.get() + " code:" + mPreLoginResultCode.get()
                        )
                        checkPreResult(context, authListener, loginType, forceAuth, isUseDiologUI)
                    }
                }
            })
        } else {
            // 若结果已经提前返回，直接执行检查
            checkPreResult(context, authListener, loginType, forceAuth, isUseDiologUI)
        }
    }
}
