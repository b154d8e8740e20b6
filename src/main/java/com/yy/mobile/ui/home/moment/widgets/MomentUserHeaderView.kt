/*
 * Shows the author header of one moment feed item: avatar, name (an IM friend remark is
 * preferred), gender icon, time, city, badges, a follow button and an SVGA-animated live-channel
 * indicator. setUserInfo binds a DynamicShowInfo and wires the click handlers. The avatar opens
 * the author's voice channel when the channel cache holds an entry with sid > 0, and the profile
 * otherwise. Follow state sits in a companion map keyed by uid that every instance shares, so a
 * result seen in one item carries over to other items for the same author. Rx bus events under
 * KEY_MOMENT_USER_ATTENTION and "K_UPDATE_CHANNEL_STATE" re-check the follow state and the channel
 * indicator, and the view stops its animations on lifecycle destroy.
 */
package com.yy.mobile.ui.home.moment.widgets

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView
import com.opensource.svgaplayer.SVGAImageView
import com.trello.rxlifecycle2.android.ActivityEvent
import com.trello.rxlifecycle2.components.support.RxFragmentActivity
import com.almefen.zhuiyin.R
import com.yy.mobile.image.CircleImageView
import com.yy.mobile.ui.BaseActivity
import com.yy.mobile.ui.home.moment.IMomentItemClickListener
import com.yy.mobile.ui.home.moment.MomentItemConvert
import com.yy.mobile.ui.utils.LifecycleUtils
import com.yy.mobile.ui.utils.NavigationUtils
import com.yy.mobile.ui.utils.ext.convertTimeStamps
import com.yy.mobile.ui.utils.ext.startPlaySVGA
import com.yy.mobile.ui.utils.ext.stopAnimationSafe
import com.yy.mobile.util.AppHelperUtils
import com.yy.mobile.util.NetworkUtils
import com.yy.mobile.util.RxUtils
import com.yy.mobile.util.log.MLog
import com.yy.mobilevoice.common.proto.view.YypView
import com.yy.spf.proto.SpfAsyncdynamic
import com.garvato.business.auth.IAuthCore
import com.garvato.business.follow.IAttentionService
import com.garvato.business.im.IImFriendCore
import com.garvato.business.im.chat.ImStore
import com.garvato.business.im.chat.store.ImState
import com.garvato.business.moment.MomentCoreApi
import com.garvato.business.statistic.HiidoStaticEnum
import com.garvato.business.statistic.StatisticReport
import com.garvato.common.core.CoreFactory
import com.garvato.common.core.CoreManager
import com.garvato.common.view.facehelper.FaceHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.schedulers.Schedulers
import java.util.HashMap
import java.util.concurrent.TimeUnit

class MomentUserHeaderView : ConstraintLayout, LifecycleObserver {

    /**
     * Companion members are process-wide and shared by every header view.
     */
    companion object {
        const val TAG = "MomentUserHeaderView"
        const val KEY_MOMENT_USER_ATTENTION = "KEY_MOMENT_USER_ATTENTION"
        const val PLAY_CHANNEL_ONLINE_SVGA = "svga/moment_channel_online.svga"
        // 关注状态
        var mFollowType = HashMap<Long,Int>()
        /**
         * setUserInfo shows the follow button only when the stored state equals 0, the value
         * written here for "not followed".
         */
        var mFollowFail = 0
        var mFollowSuc = 6
        var mFollowAlreadySuc = 7
    }

    /**
     * Caller-set list kind. Reporting and the top badge compare it with 2, 3, 4 and 7, and the
     * default -1 matches none of them.
     */
    var type = -1
    /**
     * Pending 4-second timer that hides the follow-success icon. It is disposed whenever follow
     * state changes or the view is rebound, so an old timer cannot hide the icon of a new item.
     */
    var mDisposable:Disposable? = null
    /**
     * Item currently bound. Click handlers and channelOnline read it at use time, so they act on
     * the latest bind.
     */
    private var mDynamicShowInfo:SpfAsyncdynamic.DynamicShowInfo? = null
    var mItemClickListener: IMomentItemClickListener? = null
    /**
     * Assigned in init right after inflation, before any subscription can call back into it.
     */
    lateinit var viewHolder:ViewHolder

    constructor(context: Context, ivPlay: ImageView) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init(context)
    }

    /**
     * Registers as lifecycle observer, inflates the layout, then builds the holder. Bus
     * subscriptions are made only when the host is an RxFragmentActivity and end at its DESTROY.
     * Errors are swallowed by the empty handlers.
     */
    private fun init(context: Context) {
        LifecycleUtils.addObserver(context,this@MomentUserHeaderView)
        LayoutInflater.from(context).inflate(R.layout.view_moment_title, this, true)
        viewHolder = ViewHolder(this)
        val activity = AppHelperUtils.findActivity(getContext())
        if(activity!= null && activity is RxFragmentActivity){
            // The list payload is ignored: every event re-reads the channel cache for the bound
            // author.
            RxUtils.instance().addObserver<List<Long>>("K_UPDATE_CHANNEL_STATE")
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    updateChannelOnlineState()
                }, {})

            // Every live header receives each uid, and updateAttentionUserView drops the ones for
            // other authors.
            RxUtils.instance().addObserver<Long>(KEY_MOMENT_USER_ATTENTION)
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    updateAttentionUserView(it)
                }, {})
        }
    }

    /**
     * Online means a cached channel with sid > 0. A missing entry or sid 0 counts as offline.
     */
    private fun isChannelOnline(): Boolean {
        val channel = channelOnline
        return channel != null && channel.sid > 0
    }

    /**
     * Looks the bound author's uid up in MomentCoreApi's channelCache. Returns null when no info
     * or uid is bound, and asserts the cache itself is non-null.
     */
    val channelOnline: YypView.Channel?
        get() {
            mDynamicShowInfo?.userInfo?.uid?.let {
                return CoreManager.getCore(MomentCoreApi::class.java).channelCache!![it]
            }
            return null
        }

    // 判断用户是否已经是我的关注
    private fun isHideAttention(uid:Long): Maybe<Boolean> {
        // Emits true when the uid is the signed-in user, is already followed, or is an IM friend.
        // Any of these hides the follow button. The work runs on io, results come back on main,
        // and the cast requires the context to be a BaseActivity.
        return CoreManager.getCore(IAttentionService::class.java)
            .checkAttention(uid)
            .subscribeOn(Schedulers.io())
                .map {
                    val isFriend = CoreFactory.getCore(IImFriendCore::class.java).isFriend(uid)
                    //判断是否好友
                    val userId = CoreManager.getAuthCore().userId
                    MLog.info(TAG,"isAttention:%s,isFriend%s,uid:%s",it,isFriend,uid)
                    // Example: followed false, friend true, uid not me → true.
                    return@map userId==uid || it || isFriend
                }.observeOn(AndroidSchedulers.mainThread())
                .compose((context as BaseActivity).bindToLifecycle<Boolean>())
    }

    /**
     * Re-checks follow state after a follow action and updates the button, the success icon and
     * the shared map.
     */
    private fun updateAttentionUserView(uid:Long){
        val userInfo = mDynamicShowInfo?.userInfo
        // Ignores events when nothing is bound or when the uid belongs to another author.
        if(userInfo == null || uid != userInfo.uid){
            return
        }
        isHideAttention(uid).doOnSuccess {
            if(it){

                // A non-zero value makes later setUserInfo binds keep the button hidden.
                mFollowType[uid] = mFollowSuc

                mDisposable?.dispose() //取消计时
                // Only when the button was showing (a follow just happened here) is the success
                // icon shown for 4 s. Otherwise both are simply hidden.
                if(viewHolder.btnFollow.visibility==View.VISIBLE) {
                    viewHolder.btnFollow.visibility = View.GONE
                    viewHolder.btnFollowSuc.visibility = View.VISIBLE //显示提示
                    //设置按钮不可点，防极端情况
                    viewHolder.btnFollow.isEnabled = false
                    //4s取消提示
                    var observable = Flowable.just(1).delay(4L, TimeUnit.SECONDS)
                    val activity = AppHelperUtils.findActivity(context)
                    if (activity != null && activity is RxFragmentActivity) {
                        observable = observable.compose(activity.bindToLifecycle<Int>())
                    }
                    // Kept so that a rebind or a new state can cancel the pending hide.
                    mDisposable = observable.observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            viewHolder.btnFollowSuc.visibility = View.GONE
                            MLog.info(TAG, "hide btnFollow")
                        }
                }else{
                    viewHolder.btnFollow.visibility = View.GONE
                    viewHolder.btnFollowSuc.visibility = View.GONE
                }

            }else{
                //关注
                mFollowType[uid] = mFollowFail
                // Not followed: state 0 is stored so rebinding shows the button. The pending timer
                // is cancelled and the button re-enabled.
                mDisposable?.dispose()
                viewHolder?.let {
                    it.btnFollow.visibility = View.VISIBLE
                    it.btnFollowSuc.visibility = View.GONE
                    it.btnFollow.isEnabled = true
                    MLog.info(TAG, "show btnFollow")
                }
            }

        }.subscribe({}, {
            // On error only a log line is written, and the buttons keep their current state.
            MLog.info(TAG, "isHideAttention error:%s,uid:%s", it, uid)
        })
    }

    /**
     * Deregisters from the lifecycle and stops the avatar and channel animations so they do not
     * keep running after the screen ends.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy(){
        LifecycleUtils.removeObserver(context,this@MomentUserHeaderView)
        viewHolder?.let {
            it.userHeadView.stopAnimationSafe()
            it.channelOnlineAnimBg.stopAnimationSafe()
            it.channelOnlineAnimBg.stopAnimation()
            it.channelOnlineAnimBg.clearAnimation()
        }

    }

    /**
     * Re-evaluates the channel state when the window becomes visible, and stops the SVGA animation
     * while hidden.
     */
    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        viewHolder?.let {
            if(visibility == View.VISIBLE){
                updateChannelOnlineState()
            }else{
                if(it.channelOnlineAnimBg.isAnimating){
                    it.channelOnlineAnimBg.stopAnimationSafe()
                    it.channelOnlineAnimBg.stopAnimation()
                }
            }
        }
    }

    /**
     * Passes a null listener, which replaces any listener set by an earlier bind.
     */
    fun setUserInfo(info: SpfAsyncdynamic.DynamicShowInfo?){
        setUserInfo(info,null)
    }

    // 刷新频道状态
    fun updateChannelOnlineState() {
        val channelOnline = isChannelOnline()
        MLog.info("MomentCoreImp","updateChannelOnlineState")
        viewHolder?.let {
            // Starts the SVGA only if it is not already running, so repeated refreshes don't
            // restart it. The channel icon takes the gender icon's place, and INVISIBLE keeps the
            // gender icon's layout space.
            if (channelOnline) {
                if (!it.channelOnlineAnimBg.isAnimating) {
                    it.channelOnlineAnimBg.startPlaySVGA(PLAY_CHANNEL_ONLINE_SVGA)
                }
                it.channelOnlineState.visibility = View.VISIBLE
                it.ivSex.visibility = View.INVISIBLE

            }else{
                it.channelOnlineAnimBg.stopAnimationSafe()
                it.channelOnlineAnimBg.stopAnimation()

                it.channelOnlineState.visibility = View.GONE
                it.ivSex.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Binds an item and its listener. With null info both fields are stored, but the views keep
     * whatever the previous bind showed.
     */
    fun setUserInfo(info:SpfAsyncdynamic.DynamicShowInfo?,itemClickListener:IMomentItemClickListener?) {
        mDynamicShowInfo = info
        mItemClickListener = itemClickListener
        viewHolder?.let {
            if(info != null) {
                val locationInfo = info.dynamicInfo.locationInfo
                // The city is shown only when locationInfo exists and its city is non-empty.
                if(locationInfo != null && !TextUtils.isEmpty(locationInfo.city)){
                    it.tvLocation.text = locationInfo.city
                    it.tvLocation.visibility = View.VISIBLE
                }else{
                    it.tvLocation.visibility = View.GONE
                }

                info.dynamicInfo.ctime.run {
                    it.tvTime.text = this.convertTimeStamps()
                }

                // 头像、在线状态和在线动画共用同一个点击事件
                val headerClickListener = View.OnClickListener {

                    // The channel is re-read at click time, so state changes after binding are
                    // honoured.
                    val currentChannelOnline = channelOnline
                    if(currentChannelOnline != null && currentChannelOnline.sid>0){
                        if (mItemClickListener != null) {
                            // Notifies the listener with true and the channel before the report
                            // and navigation.
                            mItemClickListener!!.userHeaderClick(mDynamicShowInfo!!, true,type,currentChannelOnline)
                        }

                        val statisticReport = CoreManager.getCore(StatisticReport::class.java)
                        statisticReport.reportChannelClick(type.toString(),mDynamicShowInfo?.userInfo?.uid.toString()
                            ,mDynamicShowInfo?.dynamicInfo?.dynamicId.toString(),currentChannelOnline.sid.toString()
                            ,currentChannelOnline.ssid.toString())
                        // Opens the voice channel by sid and ssid.
                        NavigationUtils.toGameVoiceChannel(context,currentChannelOnline.sid,currentChannelOnline.ssid)
                        //统计频道来源
                        var joinChannelFromType = HiidoStaticEnum.JoinChannelFromType.ENUM_33
                        // Join source: 2→ENUM_34, 3→ENUM_35, 4→ENUM_36. Every other type,
                        // including 7 and -1, stays ENUM_33.
                        when (type) {
                            2 -> joinChannelFromType = HiidoStaticEnum.JoinChannelFromType.ENUM_34
                            3 -> joinChannelFromType = HiidoStaticEnum.JoinChannelFromType.ENUM_35
                            4 -> joinChannelFromType = HiidoStaticEnum.JoinChannelFromType.ENUM_36
                            7 -> joinChannelFromType = HiidoStaticEnum.JoinChannelFromType.ENUM_33
                        }
                        CoreManager.getStatisticCore().reportJoinChannel(joinChannelFromType,currentChannelOnline.sid)
                        // Returns so the profile path below does not also run.
                        return@OnClickListener
                    }

                    //跳用户信息页
                    info?.userInfo?.let {
                        // Offline path: opens the author's profile, reports a user click, then
                        // notifies the listener with false and no channel.
                        NavigationUtils.toUserInfo(context, it.uid)
                    }
                    val statisticReport = CoreManager.getCore(StatisticReport::class.java)
                    statisticReport.reportUserClick(type.toString(),mDynamicShowInfo?.userInfo?.uid.toString()
                        ,mDynamicShowInfo?.dynamicInfo?.dynamicId.toString())
                    if (mItemClickListener != null) {
                        mItemClickListener!!.userHeaderClick(mDynamicShowInfo!!, false,type,null)
                    }
                }

                // One handler serves the avatar, the status icon and the animation.
                it.userHeadView.setOnClickListener(headerClickListener)
                it.channelOnlineState.setOnClickListener(headerClickListener)
                it.channelOnlineAnimBg.setOnClickListener(headerClickListener)

                val uid = info.userInfo.uid
                // Seeds only absent uids. Example: the server sends 0 for uid 42, so 0 is stored.
                // A follow event then stores 6. A later bind that still carries 0 keeps 6, and the
                // button stays hidden.
                if(uid !in mFollowType) {
                    mFollowType[uid] = info.followType
                }
                info.userInfo?.let {
                    MLog.info(TAG,"followType:%s,uid:%s,type:%s",info.followType,it.uid,type)
                }
                // 判断是不是自己
                if(!CoreManager.getCore(IAuthCore::class.java).isMe(uid) && mFollowType[uid] == 0){
                    it.btnFollow.visibility = View.VISIBLE
                    it.btnFollowSuc.visibility = View.GONE
                    it.btnFollow.isEnabled = true

                }else{
                    //取消
                    mDisposable?.dispose()
                    // Self or already followed: both controls are hidden, and the timer from an
                    // earlier bind was cancelled just above.
                    it.btnFollow.visibility = View.GONE
                    it.btnFollowSuc.visibility = View.GONE

                }

                // Checks the network first and returns with a toast when it is down. This handler
                // changes no buttons: their state moves only through updateAttentionUserView.
                it.btnFollow.setOnClickListener { _ ->
                    if(!NetworkUtils.checkNetworkWithNormalToast(context)){
                        return@setOnClickListener
                    }
                    if (mItemClickListener != null) {
                        mItemClickListener!!.followClick(mDynamicShowInfo!!)
                    }
                    // Report code: 3→2, 4→3, and any other type is reported as is (7 stays "7").
                    var report = type
                    when(type){
                        3->report = 2
                        4->report = 3
                    }
                    val statisticReport = CoreManager.getCore(StatisticReport::class.java)
                    statisticReport.reportFollowClick(report.toString(),MomentItemConvert.getReportMediaType(mDynamicShowInfo)
                        ,mDynamicShowInfo?.userInfo?.uid.toString(),mDynamicShowInfo?.dynamicInfo?.dynamicId.toString())
                    // Follow source is "7" for type 4 and "6" for every other type.
                    val followSource = if(type == 4)"7" else "6"
                    val statisticFollow = CoreManager.getCore(StatisticReport::class.java)
                    statisticFollow.reportFollowSource(followSource,mDynamicShowInfo?.userInfo?.uid.toString())
                    //关注，取关逻辑
                    mDynamicShowInfo?.userInfo?.let {
                        CoreManager.getCore(IAttentionService::class.java).followUser(it.uid)
                    }

                }

                info.userInfo?.let {
                    FaceHelper.loadFace(it.avatarUrl, 0, FaceHelper.FaceType.FriendFace, viewHolder.userHeadView)
                    // Reads the IM friend list from ImStore, casting its state to ImState, to find
                    // a remark for this uid.
                    val members = (ImStore.instance.state as ImState).friendList
                    val imMembers =  members?.getMember(it.uid)
                    val remarks = imMembers?.remarks
                    // A null or empty remark falls back to the nickname.
                    viewHolder.tvName.text = if(null == remarks || 0 == remarks.length) "" + it.nickName else remarks
                    // Gender 0 gets the female icon, and every other value the male icon.
                    if (it.gender==0){
                        it.gender?.let{
                            viewHolder.ivSex.setImageResource(R.mipmap.icon_moment_female)
                        }
                    }else{
                        it.gender?.let {
                            viewHolder.ivSex.setImageResource(R.mipmap.icon_moment_man)
                        }
                    }
                }

                if (info != null) {
                    info.dynamicInfo?.let {
                        // The "best" badge shows when refinementFlag is 1, and the official badge
                        // when officialFlag is 1.
                        viewHolder.ivDynamicSignBest.visibility = if( 1 == it.refinementFlag) View.VISIBLE else View.GONE
                        viewHolder.ivDynamicSignOfficial.visibility = if ( it.officialInfo !=null && 1 == it.officialInfo.officialFlag) View.VISIBLE else View.GONE
                        // The top badge shows for type 7 with topIndex > 0, or for type 4 with
                        // topicTopIndex > 0.
                        viewHolder.ivDynamicSignTop.visibility = if ((7 == type && it.topIndex>0) || (4 == type && it.topicTopIndex>0)) View.VISIBLE else View.GONE
                    }
                }
            }

        }
    }

    /**
     * A RecyclerView.ViewHolder used only to cache view lookups. Each lookup is asserted non-null,
     * so construction throws if view_moment_title lacks any of these ids.
     */
    inner class ViewHolder(itemView: View):RecyclerView.ViewHolder(itemView) {
        val userHeadView: CircleImageView = itemView.findViewById(R.id.iv_avatar)!!
        val ivSex: ImageView = itemView.findViewById(R.id.iv_sex)!!
        val tvName: TextView = itemView.findViewById(R.id.tv_name)!!
        val tvTime: TextView = itemView.findViewById(R.id.tv_time)!!
        val tvLocation: TextView = itemView.findViewById(R.id.tv_location)!!
        val btnFollow: Button = itemView.findViewById(R.id.btn_follow)!!
        val btnFollowSuc: ImageButton = itemView.findViewById(R.id.btn_follow_suc)!!
        val channelOnlineAnimBg: SVGAImageView = itemView.findViewById(R.id.channel_online)!!
        val channelOnlineState: ImageView = itemView.findViewById(R.id.iv_channel_online_state)!!
        val ivDynamicSignV: ImageView = itemView.findViewById(R.id.iv_dynamic_sign_v)!!
        val ivDynamicSignBest: ImageView = itemView.findViewById(R.id.iv_dynamic_sign_best)!!
        val ivDynamicSignTop: ImageView = itemView.findViewById(R.id.iv_dynamic_sign_top)!!

        val ivDynamicSignOfficial: ImageView = itemView.findViewById(R.id.iv_dynamic_sign_official)!!
    }

}
