/*
 * Presents a channel login screen with QQ, WeChat, SMS and account login buttons, plus links to
 * the license and privacy agreements. The factory puts the account number and back flag into the
 * arguments. onCreateView inflates the layout into the inherited view before initView wires the
 * click handlers. QQ and WeChat taps need OneTouchLoginHelper's agreement check to pass, then
 * report a login type and start third-party authorization; the account button hands off to
 * LoginActivity.
 */
package com.yy.mobile.ui.login

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import com.alibaba.android.arouter.launcher.ARouter
import com.almefen.zhuiyin.R
import com.yy.mobile.ui.webview.WebViewKeyBuilder
import com.yy.mobile.util.AppMetaDataUtil
import com.garvato.business.UrlConfig
import com.garvato.business.auth.IAuthCore

class ChannelLoginFragment : LoginFragment() {


    companion object {
        const val TAG = "ChannelLoginFragment"

        /**
         * Builds a fragment whose arguments hold number under key_yy_number and back under back,
         * the same key names the account button later passes to LoginActivity as extras.
         */
        @kotlin.jvm.JvmStatic
        fun instance(number: Long, back: Boolean): ChannelLoginFragment {
            val mFragment = ChannelLoginFragment()
            val bundle = Bundle()
            bundle.putLong("key_yy_number", number)
            bundle.putBoolean("back", back)

            mFragment.arguments = bundle
            return mFragment
        }
    }


    private fun initView() {
        mLoadingBar = view.findViewById<View>(R.id.progress_bar) as ProgressBar
        view.findViewById<View>(R.id.tv_agree_user)!!.setOnClickListener {
            // Opens the web route with the license URL followed by '#' and the channel ID, so URL
            // u and channel c give u#c.
            ARouter.getInstance().build("/GVJump/Jump/jsweb")
                .with(
                    WebViewKeyBuilder.with().setWebUrl(
                        UrlConfig.userLicenseUrl
                                + "#"
                                + AppMetaDataUtil.getChannelID(context)
                    )
                        .setWebTitle("用户许可协议").build()
                )
                .navigation()
        }
        view.findViewById<View>(R.id.tv_agree_secret)!!.setOnClickListener {
            ARouter.getInstance().build("/GVJump/Jump/jsweb")
                .with(
                    WebViewKeyBuilder.with().setWebUrl(
                        UrlConfig.privacyPolicyUrl + "#" + AppMetaDataUtil.getChannelID(context)
                    )
                        .setWebTitle("用户隐私协议").build()
                )
                .navigation()
        }
        view.findViewById<View>(R.id.qq_login)!!.setOnClickListener {
            // If the agreement is not confirmed, only a toast appears and neither the report nor
            // the authorization runs.
            if (!OneTouchLoginHelper.isCheckedAgreement()) {
                toast(R.string.one_touch_login_agree_tp)
                return@setOnClickListener
            }
            reportLoginType("3")
            thirdPartyAuthorize(IAuthCore.ThirdType.QQ)
        }
        view.findViewById<View>(R.id.sms_login)!!.setOnClickListener {
            // Unlike the QQ and WeChat buttons, this handler calls fastLogin without checking the
            // agreement.
            fastLogin()
        }
        view.findViewById<View>(R.id.wechat_login)!!.setOnClickListener {
            if (!OneTouchLoginHelper.isCheckedAgreement()) {
                toast(R.string.one_touch_login_agree_tp)
                return@setOnClickListener
            }
            reportLoginType("2")
            thirdPartyAuthorize(IAuthCore.ThirdType.WECHAT)
        }

        view.findViewById<View>(R.id.yy_login)!!.setOnClickListener {
            val intent = Intent(context, LoginActivity::class.java)
            intent.putExtra("back", canBack)
            intent.putExtra("key_yy_number", mYYNumber)
            // Flags the LoginActivity launch as coming from this screen and passes along the
            // current back flag and account number.
            intent.putExtra("key_coming_from_channel_login", true)
            startActivity(intent)
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout must be stored in view before initView runs, because every lookup there goes
        // through view.
        view = inflater.inflate(R.layout.fragment_channel_login, container, false)
        initView()
        return view

    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    /**
     * Left empty, so this fragment does nothing of its own on resume.
     */
    override fun doOnResume() {
    }

}
