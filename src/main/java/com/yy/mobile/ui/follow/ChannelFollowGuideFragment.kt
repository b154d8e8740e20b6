/*
 * Shows a sliding guide panel that invites the user to follow people now speaking in the voice
 * channel, and lets them follow the selected ones in one batch request. initView binds the close
 * and follow buttons and starts checkIfNeedShow. checkIfNeedShow polls every 2 seconds until the
 * attention service's local data is loaded, then queries which speakers are already followed. It
 * passes up to six remaining channel users to show, which fills a grid adapter, reports the
 * display and posts showRunnable. showRunnable animates the panel in and starts a timer that later
 * posts hideRunnable; closing or following also hides the panel and reports the click.
 */
package com.yy.mobile.ui.follow

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.trello.rxlifecycle2.android.FragmentEvent
import com.almefen.zhuiyin.R
import com.yy.mobile.ui.BaseFragment
import com.yy.mobile.ui.toast.Toast
import com.yy.mobile.util.RxUtils
import com.yy.mobile.util.log.MLog
import com.yy.mobilevoice.common.proto.relationship.SpfRelationshipchain
import com.garvato.business.auth.IAuthCore
import com.garvato.business.channel.ChannelUserInfo
import com.garvato.business.follow.FollowCore
import com.garvato.business.follow.IAttentionService
import com.garvato.business.gamevoice.IChannelUserManager
import com.garvato.business.gamevoice.IMobileChannelManager
import com.garvato.business.im.IImFriendCore
import com.garvato.business.statistic.StatisticReport
import com.garvato.common.core.CoreManager
import com.garvato.common.utils.ICoreDispatcher
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class ChannelFollowGuideFragment : BaseFragment() {
    companion object {
        const val TAG: String = "ChannelFollowGuideFragment"
    }

    private var llContainer: ViewGroup? = null
    private var recycleView: RecyclerView? = null
    private var ibClose: ImageButton? = null
    private var btnFollow: Button? = null
    private var mAdapter: FollowAdapter? = null
    /**
     * Holds the pending auto-hide timer, so each new show disposes the old one and restarts the
     * countdown instead of stacking timers.
     */
    private var hideDisposable: Disposable? = null
    /**
     * Holds the 2-second polling subscription, which is disposed on the first tick after data is
     * loaded so the follow query runs once per check.
     */
    private var checkShowDisposable: Disposable? = null

    /**
     * Slides the container in from one full width to the left while fading it in over 500 ms. For
     * a 300 px wide panel, translationX goes from -300 to 0. It makes the panel visible, since
     * initView leaves it INVISIBLE, and arms the auto-hide timer.
     */
    private val showRunnable = Runnable {
        llContainer?.let {
            val width = it.width
            val objectAnimator = ObjectAnimator.ofPropertyValuesHolder(it, PropertyValuesHolder.ofFloat(View.TRANSLATION_X, -width.toFloat(), 0f),
                    PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f))
            objectAnimator.duration = 500
            objectAnimator.start()
            it.visibility = View.VISIBLE
            timeHide()
        }
    }
    /**
     * Mirror of showRunnable: it slides out to minus the width and fades to alpha 0, leaving
     * visibility unchanged, so the panel is hidden by offset and alpha only.
     */
    private val hideRunnable = Runnable {
        llContainer?.let {
            val width = it.width
            val objectAnimator = ObjectAnimator.ofPropertyValuesHolder(it, PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 0f, -width.toFloat()),
                    PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0f))
            objectAnimator.duration = 500
            objectAnimator.start()
        }
    }

    /**
     * Posting through the dispatcher, rather than running the animation directly, lets onDestroy
     * cancel a queued hide.
     */
    internal fun hide() {
        CoreManager.getCore(ICoreDispatcher::class.java).post(hideRunnable)
    }

    /**
     * Reports a click only while inside a channel (topSid > 0). Close sends "2" and follow sends
     * "1". otherId lists every shown user with a trailing underscore, so ids 11 and 22 give
     * "11_22_".
     */
    internal fun reportCloseOrFollow(isClose: Boolean) {
        val channelInfo = CoreManager.getCore(IMobileChannelManager::class.java).currentChannelInfo
        if (channelInfo.topSid > 0) {
            var otherId = ""
            mAdapter?.let { favor ->
                favor.list.forEach {
                    otherId += it.userId.toString() + "_"
                }
            }

            CoreManager.getCore(StatisticReport::class.java).reportFollowGuideClick(if (isClose) "2" else "1", otherId, "" + channelInfo.topSid, "" + channelInfo.subSid)
            // A follow click also reports the selected ids, in the same trailing-underscore form.
            if (!isClose) {
                // 上报关注用户
                var followIds = ""
                mAdapter?.let { favor ->
                    favor.selectUid.forEach {
                        followIds += it.toString() + "_"
                    }
                }
                CoreManager.getCore(StatisticReport::class.java).reportFollowGuideFollow(followIds, otherId, "" + channelInfo.topSid, "" + channelInfo.subSid)
            }
        }
    }

    /**
     * An empty list returns before any view is touched. The column count is the user count capped
     * at 3, so 2 users give 2 columns and 5 users give 3 columns in two rows. context!! requires
     * the fragment to be attached.
     */
    internal fun show(uids: List<ChannelUserInfo>) {
        if (uids.isEmpty()) return
        val lm = GridLayoutManager(context, if (uids.size <= 3) uids.size else 3)
        recycleView?.layoutManager = lm
        // The adapter's Boolean callback decides whether the follow button is enabled.
        mAdapter = FollowAdapter(context!!, uids) {
            btnFollow?.isEnabled = it
        }
        recycleView?.adapter = mAdapter

        val channelInfo = CoreManager.getCore(IMobileChannelManager::class.java).currentChannelInfo
        if (channelInfo.topSid > 0) {
            // Here ids are joined with underscores only between them, so 11 and 22 give "11_22",
            // unlike the trailing form used in reportCloseOrFollow.
            var followIds = ""
            mAdapter?.let { favor ->
                favor.selectUid.forEach {
                    if(!TextUtils.isEmpty(followIds)){
                        followIds += "_" + it
                    }else{
                        followIds += it
                    }
                }
            }
            CoreManager.getCore(StatisticReport::class.java).reportFollowGuideShow(followIds, "" + channelInfo.topSid, "" + channelInfo.subSid)
        }
        CoreManager.getCore(ICoreDispatcher::class.java).post(showRunnable)
    }

    /**
     * Auto-hides 300 seconds after showing, on the main thread. The DESTROY binding stops the
     * timer from firing after the fragment is destroyed.
     */
    private fun timeHide() {
        hideDisposable?.dispose()
        hideDisposable = Observable.timer(300, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe({
                    hide()
                }) {
                    RxUtils.errorConsumer("timeHide")
                }
    }


    /**
     * Each tick reads the current speaking uids. The filter drops ticks until isLoaded is true, so
     * nothing is acted on before local data exists.
     */
    fun checkIfNeedShow() {
        checkShowDisposable?.dispose()
        // 每 2 秒检查一次，直到本地数据加载完毕后再处理
        checkShowDisposable = Observable.interval(2, TimeUnit.SECONDS)
                .map {
                    // 检测常用联系人
                    CoreManager.getCore(IAttentionService::class.java).speakingUids
                }
                .filter { _ ->
                    // 确保本地数据加载完毕
                    CoreManager.getCore(IAttentionService::class.java).isLoaded
                }
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe({ speakers: List<Long> ->
                    // 取出缓存
                    CoreManager.getCore(IAttentionService::class.java).restoreCache()
                    // Stops polling once the first loaded tick arrives, so the cache is restored
                    // and the follow query is sent only once.
                    checkShowDisposable?.dispose()
                    CoreManager.getCore(IAttentionService::class.java).queryFollowedUids(speakers)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .compose(bindUntilEvent(FragmentEvent.DESTROY))
                            .subscribe({ follows: List<Long> ->
                                val needCheckIdsList: MutableList<Long> = ArrayList()
                                // Keeps only speakers who are not already followed, not IM friends
                                // and not the current user.
                                for (id in speakers) {
                                    // 不包括自己好友的
                                    if (!follows.contains(id) && !CoreManager.getCore(IImFriendCore::class.java).isFriend(id) && !CoreManager.getCore(IAuthCore::class.java).isMe(id)) {
                                        needCheckIdsList.add(id)
                                    }
                                }
                                // Nothing is shown when every speaker is filtered out.
                                if (needCheckIdsList.size == 0) return@subscribe // 没有未关注的
                                // 看是否是频道内，需要显示的
                                var users = CoreManager.getCore(IChannelUserManager::class.java).getUsersByUids(needCheckIdsList)
                                // Caps the panel at six users, which is at most two rows of the
                                // three-column grid.
                                if (users.size > 6) {
                                    users = users.subList(0, 6)
                                }
                                // The channel user manager may return fewer users than the ids
                                // asked for; if it returns none, the panel stays hidden.
                                if (users.size == 0) return@subscribe
                                show(users)
                            }
                            ) { _ ->
                                RxUtils.errorConsumer("checkIfNeedShow")
                            }
                }) { _ ->
                    RxUtils.errorConsumer("checkIfNeedShow")
                }
    }

    @SuppressLint("CheckResult")
    fun follow() {
        // No adapter means the panel was never shown, so there is nothing to follow. An empty
        // selection also does nothing.
        val followIds = mAdapter?.selectUid ?: return
        if (followIds.isNotEmpty()) {
            CoreManager.getCore(FollowCore::class.java)
                    .batchOpeFollowRelationship(CoreManager.getAuthCore().userId, followIds, SpfRelationshipchain.RelationshipType.FOLLOW_RELATIONSHIP, SpfRelationshipchain.OpeType.SET_OPE)
                    .compose(bindToLifecycle())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ spfBatchOperateResp ->
                        MLog.info(TAG, "batchOpeFollowRelationship response:%s", spfBatchOperateResp)
                        if (spfBatchOperateResp.code == 0) {
                            Toast.makeText(context, "关注成功", Toast.LENGTH_SHORT).show()
                        } else {
                            Toast.makeText(context, "关注失败", Toast.LENGTH_SHORT).show()
                        }

                    }, { t ->
                        MLog.error(TAG, "opeFollowRelationship ex: %s", t)
                        Toast.makeText(context, "请求超时，请重试", Toast.LENGTH_SHORT).show()
                    }, {
                        RxUtils.errorConsumer("batchOpeFollowRelationship")
                    })
            // Hiding and reporting happen right after subscribing, without waiting for the
            // response, so the panel closes while the request is in flight and a toast reports the
            // outcome later.
            hide()
            reportCloseOrFollow(false)
        }
    }

    fun initView(view: View) {
        llContainer = view.findViewById(R.id.ll_follow)
        recycleView = view.findViewById(R.id.recycler_view)
        ibClose = view.findViewById(R.id.ib_close)
        btnFollow = view.findViewById(R.id.btn_follow)
        // Starts INVISIBLE so the panel is not seen before showRunnable animates it in.
        llContainer?.visibility = View.INVISIBLE
        ibClose?.setOnClickListener {
            hide()
            reportCloseOrFollow(true)
        }
        btnFollow?.setOnClickListener { follow() }

        // Polling begins as soon as the views are bound, even before the view is attached.
        checkIfNeedShow()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_channel_follow_guide, container, false)
        initView(view)
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes show and hide animations still queued on the dispatcher, so they do not run
        // against a destroyed fragment's views.
        CoreManager.getCore(ICoreDispatcher::class.java).cancel(showRunnable)
        CoreManager.getCore(ICoreDispatcher::class.java).cancel(hideRunnable)
    }
}
