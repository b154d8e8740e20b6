/*
 * Shows a screenshot as a popup pinned to the top of the screen, with a feedback entry and several
 * share targets, and closes itself after five seconds without touches. onCreate reads the image
 * path from the intent, sets up the window and click handlers, starts the close timer, then copies
 * the file on an io thread and stores the copy's path. Each share handler reads the path when it
 * is clicked, so it shares whichever path is stored at that moment. Touches inside the popup
 * restart the timer, and a touch outside closes it; statistics record each choice and how the
 * popup closed.
 */
package com.yy.mobile.ui.shotscreen

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import com.almefen.zhuiyin.R
import com.yy.android.SharePlatform
import com.yy.mobile.config.BasicConfig
import com.yy.mobile.image.ImageManager
import com.yy.mobile.ui.BaseActivity
import com.yy.mobile.ui.utils.NavigationUtils
import com.yy.mobile.ui.widget.ShareItem
import com.yy.mobile.utils.APPcheckInstall
import com.yy.mobile.util.SafeDispatchHandler
import com.yy.mobile.util.log.MLog
import com.garvato.business.channel.ChannelState
import com.garvato.business.gamevoice.endpoint.ApiUrls
import com.garvato.business.statistic.StatisticReport
import com.garvato.common.core.CoreManager
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.io.File

class ShotScreenActivity : BaseActivity() {

    companion object {
        private const val TAG = "ShotScreenActivity"

        /**
         * Intent extra key whose string value is the screenshot file path to show and share.
         */
        const val KEY_SHOT_SCREEN_PATH = "KEY_SHOT_SCREEN_PATH"
    }
    //路径
    private var path: String? = null

    private val handler = SafeDispatchHandler()
    /**
     * Auto-close action, reported with close reason "2"; an outside touch in onTouchEvent reports
     * "1" instead.
     */
    private val finishRunnable = object: Runnable {
        override fun run() {
            CoreManager.getCore(StatisticReport::class.java).reportShotScreenClose("2")
            finish()
        }
    }

    /**
     * Every close, whether from a click, the timer or an outside touch, passes through here, so
     * all of them slide out upward.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, com.yy.magerpage.R.anim.slide_out_to_top)
    }

    override fun initTheme() {
        setTheme(R.style.shot_screen_dialog)

        // The light status bar flag exists from API 23, so older versions keep the theme's default
        // status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val decorView = window.decorView
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    private fun initView() {
        ImageManager.instance()
                .loadImage(this, File(path), findViewById<ImageView>(R.id.iv_img)!!)

        //建议
        val siSuggestion = findViewById<ShareItem>(R.id.si_suggestion)!!
        siSuggestion.setOnClickListener(View.OnClickListener {
            NavigationUtils.toJSSupportedCSWebView(this, ApiUrls.getKfUrl())
            CoreManager.getCore(StatisticReport::class.java).reportShotScreenItemClick("1")
            // Set only while the user is in a channel, and then it holds the current top sid as
            // text; otherwise, or when channelState is null, it is null.
            var sessionId = CoreManager.getGameVoiceCore().channelState?.let {
                if (it == ChannelState.In_Channel) {
                    CoreManager.getGameVoiceCore().currentTopSid.toString()
                } else {
                    null
                }

            }
            CoreManager.getCore(StatisticReport::class.java).reportFeedbackEntry("2", sessionId)
            finish()
        })

        //QQ
        val siQQ = findViewById<ShareItem>(R.id.si_qq)!!
        siQQ.setOnClickListener(View.OnClickListener {
            // If QQ is missing, the handler returns before reporting or finishing, so the popup
            // stays open; the QZone handler below does the same.
            if (!APPcheckInstall.isQQClientAvailable(BasicConfig.getInstance().appContext)) {
                toast("请先安装QQ客户端")
                return@OnClickListener
            }
            // With a null path nothing is shared, but the click is still reported and the popup
            // still closes.
            path?.run {
                ShotScreenManager.get().share(this, SharePlatform.QQ)
            }

            CoreManager.getCore(StatisticReport::class.java).reportShotScreenItemClick("4")

            finish()
        })

        //微信
        val siWechat = findViewById<ShareItem>(R.id.si_wechat)!!
        siWechat.setOnClickListener(View.OnClickListener {
            path?.run {
                ShotScreenManager.get().share(this, SharePlatform.Wechat)
            }

            CoreManager.getCore(StatisticReport::class.java).reportShotScreenItemClick("2")
            finish()
        })

        //微信朋友圈
        val siWechatMoment = findViewById<ShareItem>(R.id.si_wechat_moment)!!
        siWechatMoment.setOnClickListener(View.OnClickListener {
            path?.run {
                ShotScreenManager.get().share(this, SharePlatform.WechatMoments)
            }

            CoreManager.getCore(StatisticReport::class.java).reportShotScreenItemClick("3")
            finish()
        })

        //QZone
        val siQZone = findViewById<ShareItem>(R.id.si_qzone)!!
        siQZone.setOnClickListener(View.OnClickListener {

            if (!APPcheckInstall.isQQClientAvailable(BasicConfig.getInstance().appContext)) {
                toast("请先安装QQ客户端")
                return@OnClickListener
            }

            path?.run {
                ShotScreenManager.get().share(this, SharePlatform.QZone)
            }

            CoreManager.getCore(StatisticReport::class.java).reportShotScreenItemClick("5")
            finish()
        })

        //分享到YY
        val siYY = findViewById<ShareItem>(R.id.si_yy)!!
        siYY.setOnClickListener(View.OnClickListener {
            path?.run {
                // Passes null as the platform for the YY target.
                ShotScreenManager.get().share(this, null)
            }

            CoreManager.getCore(StatisticReport::class.java).reportShotScreenItemClick("6")
            finish()
        })
    }

    private fun setWindow() {
        // FLAG_SECURE keeps this window's content out of screenshots and off non-secure displays.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)

        window.attributes.gravity = Gravity.TOP

        window.attributes.apply {
            height = WindowManager.LayoutParams.WRAP_CONTENT
            width = WindowManager.LayoutParams.MATCH_PARENT
        }.run {
            // Writing the params back applies the top gravity and the full-width, wrap-content
            // size together.
            window.attributes = this
        }

        window.attributes.apply {
            windowAnimations = R.style.PopupAnimationAuction
        }

        // NOT_TOUCH_MODAL passes touches outside the popup to the windows behind it, and
        // WATCH_OUTSIDE_TOUCH still sends this activity an ACTION_OUTSIDE event, which
        // onTouchEvent uses to close.
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
        window.setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH)
    }

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_shot_screen)
        setWindow()

        path = intent.getStringExtra(KEY_SHOT_SCREEN_PATH)

        path = intent.getStringExtra(KEY_SHOT_SCREEN_PATH)

        MLog.info(TAG, "path is %s", path)

        initView()

        // Arms the five-second auto-close; onTouchEvent re-arms it.
        handler.postDelayed(finishRunnable, 5 * 1000L)

        // The copy runs on an io thread. On success path points to the copy, so later shares use
        // it; on error path keeps the intent's value. The image view was already loaded from the
        // original file.
        Single.just(path)
                .subscribeOn(Schedulers.io())
                .subscribe({ oldPath ->
                    oldPath?.run {
                        path = ShotScreenManager.get().copyFileToImageDir(oldPath)

                        MLog.info(TAG, "copyFileToImageDir success new path=%s,old=%s", path, oldPath)
                    }
                },
                        { _ ->
                            MLog.info(TAG, "copyFileToImageDir error")
                        })
    }

    override fun onDestroy() {
        super.onDestroy()

        // Drops the pending auto-close so it cannot run after the activity is destroyed.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        //触摸到封面外部区域finish
        if (event != null && event.action == MotionEvent.ACTION_OUTSIDE) {
            finish()
            CoreManager.getCore(StatisticReport::class.java).reportShotScreenClose("1")
        } else {
            // Any other touch cancels the pending timer before re-posting it, so exactly one
            // five-second countdown stays pending.
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed(finishRunnable, 5 * 1000L)
        }

        return super.onTouchEvent(event)
    }
}
