package com.yy.mobile.ui.home

import android.content.Intent
import android.os.Bundle
import com.trello.rxlifecycle2.android.ActivityEvent
import com.yy.mobile.ui.BaseActivity
import com.yy.mobile.ui.chatroom.ChatRoomValidActivity
import com.yy.mobile.ui.utils.NavigationUtils
import com.yy.mobile.util.FP
import com.yy.mobile.util.StringUtils
import com.yy.mobile.util.log.MLog
import com.garvato.business.auth.LastLoginAccountInfo
import com.garvato.business.auth.AccountApi
import com.garvato.business.chatroom.ChatRoomStore
import com.garvato.business.chatroom.JoinGroupException
import com.garvato.business.chatroom.ChatRoomGroupService
import com.garvato.common.core.CoreManager
import com.garvato.common.db.DbManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

/**
 * @Description:页面跳转
 */
open class SchemeJumpActivity : BaseActivity() {
    /**
     * Intent waiting to be routed. It is kept across a pending login so onLoginSucceed can replay
     * it, and handleNav sets it to null after dispatch.
     */
    var mSchemeIntent: Intent? = null
    var TAG: String = "SchemeJumpActivity"
    /**
     * Values compared against the first path segment of the link in handleNav.
     */
    val FLAG_CHANNEL = "channel"
    val FLAG_GUESS = "gamedraw"
    val FLAG_CHAT_ROOM = "chatRoom"
    val ANSWER_ALARM = "answer_alarm"

    /**
     * Overwrites mSchemeIntent first, so a null argument also drops any pending intent. Links with
     * a different scheme, or with no data, are ignored.
     */
    private fun checkIfNeedLoginWithScheme(schemeIntent: Intent?) {
        mSchemeIntent = schemeIntent
        mSchemeIntent?.let {
            var yyScheme = mSchemeIntent!!.dataString
            if (yyScheme != null) {
                yyScheme = if (yyScheme.startsWith("yygamevoice://")) yyScheme else null
                if (yyScheme != null) {
                    if (!CoreManager.getAuthCore().isLogined) {
                        var db = DbManager.getDb(AccountApi::class.java)
                        if (db != null) {
                            var lastLoginAccount: LastLoginAccountInfo? = db.lastLoginAccount
                            // A stored account counts only if auto-login is on and its userId is
                            // positive. In that case the method returns and leaves routing to
                            // onLoginSucceed with the kept intent.
                            var ll = if (lastLoginAccount != null && lastLoginAccount.autoLogin) lastLoginAccount else null
                            ll = if (ll != null && ll!!.userId > 0) ll else null
                            if (ll != null) {
                                MLog.info(TAG, "有上次自动登陆账号...%s", ll)
                                return
                            }
                        }
                        // With no usable stored account, the link is handed to the login screen
                        // and this activity closes.
                        NavigationUtils.toLogin(this, yyScheme)
                        MLog.info(TAG, "NavigationUtils.toLogin...%s", yyScheme)
                        finish()
                        return
                    }
                    handleNav(schemeIntent!!, yyScheme)
                }
            }
        }
    }

    private fun handleNav(intent: Intent, yyScheme: String) {
        val location = yyScheme.indexOf(":") + 3
        val endLocation = yyScheme.length
        val uri = yyScheme.substring(location, endLocation)
        val from = intent.getStringExtra("from")
        MLog.info(TAG, "replace : %s", yyScheme)
        // Trailing empty parts are dropped, so "channel/" gives ["channel"] and an empty path
        // gives no segments at all.
        val uris = uri.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        if (FP.empty(uris)) {
            return
        }
        when (uris[0]) {
            FLAG_CHANNEL -> {
                NavigationUtils.navTo(this, yyScheme)
                MLog.info(TAG, "browser to subchannel", "")
            }
            FLAG_GUESS -> {
                MLog.warn(TAG, "guessRoom offline")
            }

            FLAG_CHAT_ROOM -> {
                // A missing second segment gives zero and is skipped. A non-numeric
                // id is expected to yield zero or less and be skipped.
                val roomId = if (uris.size > 1) StringUtils.safeParseLong(uris[1]) else 0L
                MLog.info(this, "get chatRoom id:%s", roomId)
                if (roomId > 0) {
                    // After a one-second delay, opens the room directly if it is already one of
                    // the user's rooms, otherwise asks to join first.
                    handler.postDelayed({
                        if (ChatRoomStore.INSTANCE.isMyChatRoom(roomId)) {
                            NavigationUtils.toChatRoomActivity(this, roomId, roomId, null)
                            return@postDelayed
                        }
                        requestJoin(roomId)
                    }, 1000)
                }
            }
            "GVJump" -> {
                NavigationUtils.navTo(this, yyScheme)
            }
            else -> {
                NavigationUtils.navTo(this, yyScheme)
            }
        }
        // Reached after every branch except the early return on empty segments, so a later
        // onLoginSucceed replays nothing.
        mSchemeIntent = null
    }

    /**
     * Opens the room when the join succeeds. The subscription ends with the activity's DESTROY
     * event.
     */
    private fun requestJoin(roomId: Long) {
        CoreManager.getCore(ChatRoomGroupService::class.java).requestJoinChatRoom(roomId)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(Consumer<Long> {
                    NavigationUtils.toChatRoomActivity(this, roomId, roomId, null)
                },
                        Consumer<Throwable> {
                            // A join error with code 10105 shows a fixed notice, and -1 opens
                            // ChatRoomValidActivity for the room. Any other failure is shown as
                            // the throwable's text.
                            if (it is JoinGroupException) {
                                if (it.errorCode == 10105) {
                                    toast("已发起加入YY群")
                                    return@Consumer
                                }
                                if (it.errorCode == -1) {
                                    ChatRoomValidActivity.launch(getContext(), roomId, 1)
                                    return@Consumer
                                }
                            }
                            toast(it.toString())
                        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MLog.info(TAG, "onCreate")
        checkIfNeedLoginWithScheme(intent)
    }

    override fun onLoginSucceed(uid: Long) {
        super.onLoginSucceed(uid)
        MLog.info(TAG, "onLoginSucceed")
        // Replays the intent kept during the login wait. If it was already routed it is null and
        // nothing happens.
        checkIfNeedLoginWithScheme(mSchemeIntent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        MLog.info(TAG, "onNewIntent")
        // A new link replaces any pending one.
        checkIfNeedLoginWithScheme(intent)
    }


}
