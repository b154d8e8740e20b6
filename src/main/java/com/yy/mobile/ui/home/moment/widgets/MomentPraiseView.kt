/*
 * Shows the like count, comment count and a "more" button for one moment, and sends like, unlike,
 * report and delete requests for it. Like state per moment lives in the shared LRU cache, keyed by
 * dynamic id; setData or setLikeNum seeds the cache entry, and updateView draws from it. Changes
 * are pushed on K_UPDATE_PRAISE_NUM through RxUtils. When the host activity is an
 * RxFragmentActivity, init subscribes each view, and a view copies a pushed item into its own
 * entry if the ids match, so several views for one moment stay in step. The more button offers
 * delete for the signed-in user's own moment and report for any other moment.
 */
package com.yy.mobile.ui.home.moment.widgets

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.collection.LruCache
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.opensource.svgaplayer.SVGAImageView
import com.trello.rxlifecycle2.android.ActivityEvent
import com.trello.rxlifecycle2.components.support.RxFragmentActivity
import com.almefen.zhuiyin.R
import com.yy.mobile.GarvaToApp
import com.yy.mobile.ui.BaseActivity
import com.yy.mobile.ui.home.moment.IMomentItemClickListener
import com.yy.mobile.ui.home.moment.MomentItemConvert
import com.yy.mobile.ui.toast.Toast
import com.yy.mobile.ui.utils.NavigationUtils
import com.yy.mobile.ui.utils.SingleToastUtil
import com.yy.mobile.ui.utils.ext.logi
import com.yy.mobile.ui.utils.ext.numberFormatThousand
import com.yy.mobile.ui.utils.ext.startPlaySVGA
import com.yy.mobile.ui.widget.dialog.ButtonItem
import com.yy.mobile.ui.widget.dialog.DialogManager
import com.yy.mobile.util.AppHelperUtils
import com.yy.mobile.util.FP
import com.yy.mobile.util.NetworkUtils
import com.yy.mobile.util.RxUtils
import com.yy.mobile.util.ext.safeDispose
import com.yy.mobile.util.log.MLog
import com.yy.spf.proto.SpfAsyncdynamic.DynamicShowInfo
import com.yy.spf.proto.SpfAsyncdynamic.LikeDynamicResp
import com.yy.spf.proto.SpfAsyncdynamic.MediaType
import com.yy.spf.proto.SpfAsyncdynamic.ReportReasons
import com.garvato.business.ent.pb.registry.ProtoTypeRegistry
import com.garvato.business.ent.pb.getNetCode
import com.garvato.business.moment.MomentCoreApi
import com.garvato.business.statistic.StatisticReport
import com.garvato.common.core.CoreManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * Lint's unchecked-result warning is suppressed because several subscribe calls here drop the
 * Disposable they return.
 */
@SuppressLint("CheckResult")
class MomentPraiseView : ConstraintLayout {

    /**
     * Cache key for everything this view reads and writes through getItemData; it stays 0 until
     * setData, setLikeNum or setCommentNum assigns it.
     */
    private var mDynamicId: Long = 0
    /**
     * Holds the pending delete request, which is disposed before a new delete is started in the
     * confirm dialog.
     */
    var mDeleteCommentDisposable: Disposable? = null

    constructor(context: Context, ivPlay: ImageView) : super(context) {
        init(context)
    }

    companion object {
        const val TAG = "MomentPraiseView"
        /**
         * Sent to likeDynamic as the operation code and stored in PraiseItem.lastSucOperation
         * after a successful response.
         */
        const val OPERATION_LIKE = 1
        const val OPERATION_UNLIKE = 2
        /**
         * Event key whose payload is the id of a moment that was deleted successfully.
         */
        const val K_DELETE_DYNAMIC_ITEM = "K_DELETE_DYNAMIC_ITEM"

        /**
         * Event key whose payload is a PraiseItem; subscribers copy its counts and like flag into
         * their own entry for the same id.
         */
        const val K_UPDATE_PRAISE_NUM = "K_UPDATE_PRAISE_NUM"

        //所有item状态存放地，不会存放过多item.
        @Volatile
        var mCache: LruCache<Long, PraiseItem> = LruCache(200)
    }

    /**
     * Last value given to setCommentNum; setLikeNum copies it into a cache entry it creates.
     */
    private var mCommentCount: Long = 0
    /**
     * Time of the last accepted report tap, used for the 2-second throttle in getMenuItems.
     */
    private var reportTime: Long = 0

    /**
     * lastSucOperation stops one kind of result from being counted twice: a like after a
     * successful like leaves praiseCount unchanged. getItemData's default uses 0 for it, matching
     * neither operation code.
     */
    data class PraiseItem(
        var dynamicId: Long,
        var praiseCount: Long,
        var like: Boolean,
        var lastSucOperation: Int,
        var commentCount: Long
    )

    /**
     * When set, comment taps go here instead of opening the moment's detail page.
     */
    var itemClick: ItemClick? = null

    interface ItemClick {
        fun commentClick(dynamicId: Long, commentCount: Long)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvPraiseCount: TextView = itemView.findViewById(R.id.tv_praise_count)!!
        val tvCommentCount: TextView = itemView.findViewById(R.id.tv_comment_count)!!
        val ivMore: ImageView = itemView.findViewById(R.id.iv_more)!!
        val praiseAnim: SVGAImageView = itemView.findViewById(R.id.iv_praise_anim)!!
    }

    lateinit var viewHolder: ViewHolder

    /**
     * The update subscription ends at the activity's DESTROY event, not when this view is
     * detached. It is observed on the main thread because its handler calls updateView.
     */
    private fun init(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.view_moment_praise, this, true)
        viewHolder = ViewHolder(this)
        viewHolder.run {
            tvPraiseCount.setOnClickListener {
                praiseAnim
                // Asks for the opposite of the cached like state, so a tap on a liked moment sends
                // unlike.
                praise(mData, !getItemData().like)
            }

            tvCommentCount.setOnClickListener {
                // 把列表类型换成评论点击上报用的类型
                val type1 = when (type) {
                    4 -> 8
                    5, 6 -> 7
                    else -> type
                }
                val momentTypeResult = getItemData()
                CoreManager.getCore(StatisticReport::class.java).reportCommentClick(
                    type1.toString(), MomentItemConvert.getReportMediaType(mData),
                    mData?.userInfo?.uid.toString(), mData?.dynamicInfo?.dynamicId.toString()
                )

                // momentTypeResult supplies the cached comment count, which setCommentNum may have
                // changed since setData.
                if (itemClick != null) {
                    itemClick?.commentClick(mDynamicId, momentTypeResult.commentCount)
                } else {
                    NavigationUtils.toMomentsDetail(mUid, mDynamicId, true)
                }
            }

            ivMore.setOnClickListener {
                dialogManager?.showCommonPopupDialog(
                    null, getMenuItems(it.context), "取消"
                )
            }
            val ctx = AppHelperUtils.findActivity(context) as? RxFragmentActivity
            if (ctx != null) {
                RxUtils.instance().addObserver<PraiseItem>(K_UPDATE_PRAISE_NUM)
                    .compose((ctx as RxFragmentActivity).bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { item: PraiseItem ->
                        if (mDynamicId == item.dynamicId) {
                            val momentTypeResult = getItemData()
                            momentTypeResult.praiseCount = item.praiseCount
                            momentTypeResult.like = item.like
                            momentTypeResult.lastSucOperation = item.lastSucOperation
                            momentTypeResult.commentCount = item.commentCount
                            updateView()
                        }
                    }
            }
        }
    }

    /**
     * Returns the cached object itself, so writes to it reach every view bound to the same id. On
     * a cache miss it returns a new zeroed item that is not stored.
     */
    private fun getItemData(): PraiseItem {
        return mCache.get(mDynamicId) ?: PraiseItem(mDynamicId, 0L, false, 0, 0)
    }

    private fun setPraiseAnim() {
    }

    /**
     * The icon follows the cached like flag, not the like state in mData.
     */
    private fun setPraiseView(tvPraiseCount: TextView) {
        tvPraiseCount.setCompoundDrawablesWithIntrinsicBounds(
            if (getItemData().like) R.mipmap.icon_moment_praise_on else R.mipmap.icon_moment_praise_off, 0, 0, 0
        )
    }

    var mData: DynamicShowInfo? = null

    private var mUid: Long = 0

    /**
     * List type supplied by the host, -1 until set; it goes to the like and unlike reports and,
     * after mapping, to the comment-click report.
     */
    var type: Int = -1

    /**
     * A cache entry is created only when absent, so local like state already cached wins over
     * counts in newer data. Example: moment 42 is liked locally to 11, then rebound with data
     * saying 10; the view still shows 11. If data or its dynamicInfo is null, the previous id and
     * uid stay in use.
     */
    fun setData(data: DynamicShowInfo?) {
        mData = data
        mData?.run {
            if (dynamicInfo != null) {
                mUid = dynamicInfo.uid
                mDynamicId = dynamicInfo.dynamicId
            }
            if (mCache.get(mDynamicId) == null) {
                mCache.put(mDynamicId, MomentItemConvert.convertToPraiseItem(mData))
            }
        }
        updateView()
    }

    /**
     * Binds like setData but does not call updateView. It pushes the entry instead, so every
     * subscribed view for this id, this one included, redraws. A newly created entry takes
     * mCommentCount, which is 0 unless setCommentNum ran earlier on this view.
     */
    fun setLikeNum(data: DynamicShowInfo?) {
        logi("setCommentNum2${data?.statisticsInfo?.commentNum}")
        mData = data
        mData?.run {
            if (dynamicInfo != null) {
                mUid = dynamicInfo.uid
                mDynamicId = dynamicInfo.dynamicId
            }
            if (mCache.get(mDynamicId) == null) {
                mCache.put(mDynamicId, MomentItemConvert.convertToPraiseItem(mData).also {
                    it.commentCount = mCommentCount
                })
            }
        }
        RxUtils.instance().push(K_UPDATE_PRAISE_NUM, mCache.get(mDynamicId))
    }

    /**
     * The parameters shadow the fields, hence the this. prefixes. The new comment count is written
     * into the cached entry and broadcast on K_UPDATE_PRAISE_NUM.
     */
    fun setCommentNum(mDynamicId: Long, mUid: Long, mCommentCount: Long) {
        this.mUid = mUid
        this.mDynamicId = mDynamicId
        logi("setCommentNum1$mCommentCount")
        this.mCommentCount = mCommentCount
        val momentTypeResult = getItemData()
        momentTypeResult.commentCount = mCommentCount
        RxUtils.instance().push(K_UPDATE_PRAISE_NUM, mCache.get(mDynamicId))
    }

    /**
     * A count of zero or below shows the placeholder label instead of a number.
     */
    private fun updateView() {
        viewHolder.run {
            val momentTypeResult = getItemData()
            tvCommentCount.text = if (momentTypeResult.commentCount <= 0) "评论" else momentTypeResult.commentCount.numberFormatThousand()
            tvPraiseCount.text = if (momentTypeResult.praiseCount <= 0) "点赞" else momentTypeResult.praiseCount.numberFormatThousand()
            setPraiseView(tvPraiseCount)
        }
    }

    /**
     * Returns early with a toast when the network is down, and silently when the host is not an
     * RxFragmentActivity or the data has no dynamicInfo. The request is bound to the activity
     * lifecycle. The count changes only when the operation differs from the last successful one.
     * Example: count 10, last 0; like gives 11 and last 1; unlike gives 10 and last 2; a second
     * unlike success leaves 10. This also covers two quick taps that both send like before the
     * first reply arrives.
     */
    private fun praise(dynamicShowInfo: DynamicShowInfo?, isLike: Boolean) {
        if (!NetworkUtils.checkNetworkWithNormalToast(context)) {
            return
        }

        val activity: Activity? = AppHelperUtils.findActivity(context)

        if (activity == null || activity !is RxFragmentActivity || dynamicShowInfo == null) {
            return
        }

        val item = dynamicShowInfo.dynamicInfo ?: return

        CoreManager.getCore(MomentCoreApi::class.java)
            .likeDynamic(item.dynamicId, if (isLike) OPERATION_LIKE else OPERATION_UNLIKE)
            .compose(activity.bindToLifecycle())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ resp: LikeDynamicResp ->
                if (resp.resCode == 0) {
                    val praiseCount = getItemData()
                    if (isLike) {
                        //点亮小旗子，上一次成功的不是点赞时，则相应修改
                        if (praiseCount.lastSucOperation != OPERATION_LIKE) {
                            praiseCount.praiseCount++
                            praiseCount.lastSucOperation = OPERATION_LIKE
                        }


                        CoreManager.getCore(StatisticReport::class.java).reportLike(
                            type.toString(), MomentItemConvert.getReportMediaType(dynamicShowInfo), dynamicShowInfo?.userInfo?.uid.toString(),
                            dynamicShowInfo?.dynamicInfo?.dynamicId.toString()
                        )

                    } else {
                        //点灭小旗子，上一次成功的不是不赞时，则相应修改
                        if (praiseCount.lastSucOperation != OPERATION_UNLIKE) {
                            praiseCount.praiseCount--
                            praiseCount.lastSucOperation = OPERATION_UNLIKE
                        }
                        CoreManager.getCore(StatisticReport::class.java).reportUnlike(
                            type.toString(), MomentItemConvert.getReportMediaType(dynamicShowInfo), dynamicShowInfo?.userInfo?.uid.toString(),
                            dynamicShowInfo?.dynamicInfo?.dynamicId.toString()
                        )
                    }

                    // The like flag is set only after the count check above, and the entry is then
                    // redrawn.
                    praiseCount.like = isLike
                    updateView()
                    if (praiseCount.like) {
                        // loops = 1 plays the animation once, and it starts only if none is
                        // already playing.
                        viewHolder.praiseAnim.run {
                            loops = 1
                            if (!isAnimating && getItemData().like) {
                                visibility = View.VISIBLE
                                startPlaySVGA("svga/moment_praise.svga")
                            }
                        }
                    }
                    // Broadcasts the updated entry so other views for this moment show the new
                    // count.
                    RxUtils.instance().push(K_UPDATE_PRAISE_NUM, praiseCount)
                } else {
                    MLog.info(TAG, "likeDynamic err:${resp.message}")
                    val msg: String? = ProtoTypeRegistry.getErrorMessage(resp.resCode)
                    val toastMsg = if (msg.isNullOrEmpty()) "操作失败" else msg
                    SingleToastUtil.showToast(toastMsg)
                    updateView()
                }
            }, {
                MLog.error(TAG, "likeDynamic err:", it)

                when (it.getNetCode()) {
                    // 这两个错误码表示动态已删除
                    7, 9 -> {
                        SingleToastUtil.showToast("动态已删除")
                        updateView()
                    }
                    else -> {
                        // Any other error code gets the generic failure toast.
                        SingleToastUtil.showToast("操作失败")
                    }
                }
                updateView()
            })
    }


    /**
     * Stops and clears any running like animation when the view leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewHolder.praiseAnim.run {
            stopAnimation()
            clearAnimation()
        }
    }

    // 自己的动态只给删除，别人的动态给举报
    private fun getMenuItems(context: Context): List<ButtonItem> {
        // With no activity found, the list stays empty. Delete is offered only when both ids are
        // positive and the moment's uid equals the signed-in user id; every other case gets
        // report.
        val portraitSettingBtnItems = mutableListOf<ButtonItem>()

        val actvity = AppHelperUtils.findActivity(context)

        if (null != actvity) {

            if (mUid > 0 && mUid == CoreManager.getAuthCore().userId && mDynamicId > 0) {

                portraitSettingBtnItems.add(
                    ButtonItem("删除该动态") { deleteDynamic() }

                )

            } else {

                portraitSettingBtnItems.add(
                    ButtonItem(
                        context.resources.getString(R.string.report)
                    ) {

                        // The report tap needs a network connection and a login; when not logged
                        // in it does nothing. Taps less than 2000 ms apart are dropped. Example:
                        // after an accepted tap at 1000 ms, a tap at 2500 ms is ignored (1500 <
                        // 2000) and one at 3100 ms is accepted.
                        if(!NetworkUtils.isNetworkStrictlyAvailable(context)){
                            Toast.makeText(context,"网络异常",Toast.LENGTH_SHORT).show()
                            return@ButtonItem
                        }

                        if(isLogined()){
                            if(System.currentTimeMillis() - reportTime < 2000){
                                return@ButtonItem
                            }
                            reportTime = System.currentTimeMillis()
                            reportDynamic(mDynamicId, -1L, mUid)
                        }
                    }
                )

            }
        }

        return portraitSettingBtnItems
    }


    /**
     * Deletion only happens after the user confirms in the dialog.
     */
    private fun deleteDynamic() {

        MLog.info(TAG, "deleteDynamic click ${mDynamicId}")

        showDeleteConfirmDialog(mDynamicId)
    }

    var mItemClickListener: IMomentItemClickListener? = null

    /**
     * Logs the report statistic first, then loads the reason map and reads its "zh" entry. Each
     * reason becomes a button that sends reportFromFeed with that reason's text, using the
     * commentId from the caller (-1 from the menu). The dialog opens only when at least one reason
     * exists.
     */
    private fun reportDynamic(dynamicId: Long, commentId: Long, targetUid: Long) {
        if(!NetworkUtils.isNetworkStrictlyAvailable(context)){
            return
        }

        CoreManager.getStatisticCore().reportReportDynamic("2", targetUid.toString(), dynamicId.toString())
        val items = mutableListOf<ButtonItem>()
        CoreManager.getCore(MomentCoreApi::class.java).reportReasons?.subscribe { resp ->
            if (!FP.empty(resp)) {
                val reportReasons: ReportReasons? = resp["zh"]
                if (reportReasons != null) {
                    for (s in reportReasons.reasonList) {
                        val btnItem1 = ButtonItem(s) {
                            CoreManager.getCore(MomentCoreApi::class.java).reportFromFeed(dynamicId, commentId, s!!, targetUid)
                        }
                        items.add(btnItem1)
                    }
                    if (!FP.empty(items)) {
                        dialogManager?.showCommonPopupDialog(
                            null,
                            items,
                            GarvaToApp.gContext.getString(R.string.str_cancel)
                        )
                    }
                }
            }

        }
    }

    /**
     * On OK it checks the network, logs the click statistic, closes the dialog and disposes any
     * earlier delete request. On success it logs the delete statistic, shows a toast and pushes
     * the id on K_DELETE_DYNAMIC_ITEM for subscribers.
     */
    private fun showDeleteConfirmDialog(dynamicId: Long) {
        dialogManager?.showNewStyleDialog(
            "", "确认要删除这条动态吗？",
            "确认", "取消",
            object : DialogManager.OkCancelDialogListener {
                override fun onCancel() {
                    dialogManager?.dismissDialog()
                }

                override fun onOk() {
                    if(!NetworkUtils.isNetworkStrictlyAvailable(context)){
                        Toast.makeText(context,"网络异常",Toast.LENGTH_SHORT).show()
                        return
                    }
                    reportDynamicDeleteClicked()

                    dialogManager?.dismissDialog()

                    safeDispose(mDeleteCommentDisposable)

                    mDeleteCommentDisposable =
                        CoreManager.getCore(MomentCoreApi::class.java).deleteDynamic(dynamicId)
                            .subscribe(
                                {
                                    reportDynamicDeleted()
                                    Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show()
                                    MLog.info(TAG, "Delete success $mDynamicId")

                                    RxUtils.instance().push(K_DELETE_DYNAMIC_ITEM, dynamicId)

                                },
                                {
                                    Toast.makeText(context, "删除失败", Toast.LENGTH_SHORT).show()
                                    MLog.info(TAG, "Delete dynamic $mDynamicId failed message = %s", it.message)
                                }
                            )
                }
            }
        )
    }

    /**
     * Null unless the host activity is a BaseActivity; the callers use ?. so no dialog opens in
     * that case.
     */
    private val dialogManager: DialogManager?
        get() {
            val activity = AppHelperUtils.findActivity(context)
            return if (activity is BaseActivity) {
                activity.dialogManager
            } else null
        }

    /**
     * Picks the statistic code from the media type and, for image and audio, from whether the text
     * content is empty; any other media type reports nothing.
     */
    private fun reportDynamicDeleteClicked(){
        if(mData != null){
            when (mData?.dynamicInfo?.mediaType) {
                MediaType.IMAGE -> {
                    if (FP.empty(mData?.dynamicInfo?.content)) {
                        CoreManager.getStatisticCore().reportDeleteClicked("4", mData?.dynamicInfo?.dynamicId.toString())
                    } else {
                        CoreManager.getStatisticCore().reportDeleteClicked("2", mData?.dynamicInfo?.dynamicId.toString())
                    }
                }
                MediaType.TEXT -> {
                    CoreManager.getStatisticCore().reportDeleteClicked("5", mData?.dynamicInfo?.dynamicId.toString())
                }
                MediaType.AUDIO -> {
                    if (FP.empty(mData?.dynamicInfo?.content)) {
                        CoreManager.getStatisticCore().reportDeleteClicked("3", mData?.dynamicInfo?.dynamicId.toString())
                    } else {
                        CoreManager.getStatisticCore().reportDeleteClicked("1", mData?.dynamicInfo?.dynamicId.toString())
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Uses the same code mapping as reportDynamicDeleteClicked for a finished delete, so the two
     * must be changed together.
     */
    private fun reportDynamicDeleted(){
        if(mData != null){
            when (mData?.dynamicInfo?.mediaType) {
                MediaType.IMAGE -> {
                    if (FP.empty(mData?.dynamicInfo?.content)) {
                        CoreManager.getStatisticCore().reportDeleted("4", mData?.dynamicInfo?.dynamicId.toString())
                    } else {
                        CoreManager.getStatisticCore().reportDeleted("2", mData?.dynamicInfo?.dynamicId.toString())
                    }
                }
                MediaType.TEXT -> {
                    CoreManager.getStatisticCore().reportDeleted("5", mData?.dynamicInfo?.dynamicId.toString())
                }
                MediaType.AUDIO -> {
                    if (FP.empty(mData?.dynamicInfo?.content)) {
                        CoreManager.getStatisticCore().reportDeleted("3", mData?.dynamicInfo?.dynamicId.toString())
                    } else {
                        CoreManager.getStatisticCore().reportDeleted("1", mData?.dynamicInfo?.dynamicId.toString())
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * The report path counts a user as logged in while disconnected, as long as a login session
     * exists.
     */
    fun isLogined(): Boolean {
        return CoreManager.getAuthCore().isDisconnectButHaveLogined
    }

    fun showMore(show: Boolean) {
        // GONE also removes the button's space from the layout.
        viewHolder.ivMore.visibility = if (show) View.VISIBLE else View.GONE
    }
}
