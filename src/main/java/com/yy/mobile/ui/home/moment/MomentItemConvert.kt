/*
 * Turns server dynamic-feed records into RecyclerView items for the moment list. It picks an item
 * class by media type and, when paging, drops records whose dynamic id was already seen since the
 * last refresh. While converting, it writes each record's follow type into
 * MomentUserHeaderView.mFollowType and a praise summary into MomentPraiseView.mCache, so those
 * views read state filled here. The seen-id map lives in this singleton, so a refresh call resets
 * it before later paging calls. Two report helpers map a record's media type and whether its
 * content is empty to a string code.
 */
package com.yy.mobile.ui.home.moment

import android.content.Context

import com.yy.mobile.ui.home.moment.widgets.MomentPraiseView
import com.yy.mobile.ui.home.moment.widgets.MomentPraiseView.PraiseItem
import com.yy.mobile.ui.home.moment.widgets.MomentUserHeaderView
import com.yy.mobile.ui.widget.recycler.RVBaseItem
import com.yy.mobile.util.FP
import com.yy.mobile.util.log.MLog
import com.yy.spf.proto.SpfAsyncdynamic.DynamicShowInfo
import com.yy.spf.proto.SpfAsyncdynamic.MediaType
import com.yy.spf.proto.SpfAsyncdynamic.SimpleDynamicShowInfo

object MomentItemConvert {
    const val TAG = "MomentItemConvert"

    const val ITEM_TYPE_TEXT = 1
    const val ITEM_TYPE_IMAGE = 2
    const val ITEM_TYPE_AUDIO = 3
    const val ITEM_TYPE_VIDEO = 4
    const val ITEM_TYPE_HOT_TOPIC = 5

    /**
     * Only key presence matters; the key and value are the same dynamic id. It is shared by every
     * caller of this object.
     */
    private val cacheDynamicIdMap = HashMap<Long, Long>()

    /**
     * 批量返回adapter列表, 过滤重复dynamicId
     */
    fun convertToItems(isRefresh: Boolean, context: Context, list: List<DynamicShowInfo>?,
            clickListener: IMomentItemClickListener?, isCurrentYYid: Boolean, isSquare: Boolean, isDiscover: Int,): ArrayList<RVBaseItem<*>>? {
        if (isRefresh) cacheDynamicIdMap.clear()

        // Stays null when list is null; an empty list gives an empty, non-null list.
        var data: ArrayList<RVBaseItem<*>>? = null
        list?.run {
            data = ArrayList<RVBaseItem<*>>()
            list.forEach {
                // The duplicate check and recording run only for non-refresh loads.
                if (!isRefresh) {
                    // A record without dynamicInfo counts as id 0, so after one such record, later
                    // id-less records in paged loads are dropped.
                    val dynamicId = it.dynamicInfo?.dynamicId ?: 0
                    if (cacheDynamicIdMap.containsKey(dynamicId)) {
                        //过滤重复动态
                        MLog.info(TAG, "same_dynamic_ $it")
                        return@forEach
                    }
                    cacheDynamicIdMap.put(dynamicId, dynamicId)
                }

                it?.run {
                    // Keyed by uid, so a later record from the same user overwrites the earlier
                    // follow type.
                    MomentUserHeaderView.mFollowType.put(it.userInfo.uid, it.followType)
                    dynamicInfo?.let { info ->
                        when (info.mediaType) {
                            MediaType.TEXT -> data!!.add(
                                MomentTextItem(context, ITEM_TYPE_TEXT, this, clickListener,
                                    isCurrentYYid, isSquare, isDiscover)
                            )
                            // An IMAGE record with no pictures falls back to a text item; for
                            // example, a picInfosList of size 0 adds a MomentTextItem with
                            // ITEM_TYPE_TEXT.
                            MediaType.IMAGE -> (dynamicInfo?.picInfosList?.size ?: 0).let {
                                if (it > 0) data!!.add(
                                    MomentImageItem(context, ITEM_TYPE_IMAGE, this, clickListener, isCurrentYYid,isSquare, isDiscover)
                                )
                                else data!!.add(
                                    MomentTextItem(context, ITEM_TYPE_TEXT, this, clickListener, isCurrentYYid, isSquare, isDiscover)
                                )
                            }
                            // Any other media type, such as VIDEO, adds no item.
                            MediaType.AUDIO -> data!!.add(
                                MomentAudioItem(context, ITEM_TYPE_AUDIO, this, clickListener, isCurrentYYid,isSquare, isDiscover)
                            )
                            else -> {
                            }
                        }

                        // Runs for every record that has dynamicInfo, including those that
                        // produced no item.
                        MomentPraiseView.mCache.put(info.dynamicId, convertToPraiseItem(this))
                    }
                }
            }
        }
        return data
    }

    /**
     * 统计信息
     */
    fun convertToPraiseItem(info: DynamicShowInfo?): PraiseItem {
        // A null info yields zero counts and id 0 with likeFlag false.
        var commentCount: Long = 0// 回帖数
        var dynamicId: Long = 0// 动态id
        var praiseCount: Long = 0// 点赞数
        var likeFlag = false// flase未点赞, ture已点赞

        info?.run {
            // Only a server value of exactly 1 counts as liked; 0 or 2 both read as not liked.
            likeFlag = 1 == this.likeFlag
            dynamicId = this.dynamicInfo?.dynamicId ?: 0
            statisticsInfo?.run {
                commentCount = this.commentNum
                praiseCount = this.likeNum
            }
        }
        return PraiseItem(dynamicId, praiseCount, likeFlag, 0, commentCount)
    }


    /**
     * 获取动态类型
     */
    fun getReportMediaType(info: DynamicShowInfo?): String {
        /*
         * 前台上报类型mediaType
         * 1:声音非裸说
         * 2:图帖非裸照
         * 3:声音裸说
         * 4:图帖裸照
         * 5:纯文
         */
        info?.run {
            this.dynamicInfo.mediaType?.let {
                when (it) {
                    MediaType.AUDIO -> {
                        return if (FP.empty(info.dynamicInfo.content))
                            "3"
                        else "1"
                    }
                    MediaType.IMAGE ->
                        return if (FP.empty(info.dynamicInfo.content))
                            "4"
                        else "2"
                    MediaType.TEXT -> return "5"
                    else -> {
                    }
                }
            }
        }
        // Reached for a null info or any media type other than AUDIO, IMAGE and TEXT.
        return "-1"
    }

    /**
     * 获取动态类型
     */
    fun getReportMediaType(info: SimpleDynamicShowInfo?): String {
        /*
         * 前台上报类型mediaType
         * 1:声音非裸说
         * 2:图帖非裸照
         * 3:声音裸说
         * 4:图帖裸照
         * 5:纯文
         */
        info?.run {
            // Uses the same mapping as the DynamicShowInfo overload, but reads mediaType and
            // content straight from the simple record.
            this.mediaType?.let {
                when (it) {
                    MediaType.AUDIO -> {
                        return if (FP.empty(info.content))
                            "3"
                        else "1"
                    }
                    MediaType.IMAGE ->
                        return if (FP.empty(info.content))
                            "4"
                        else "2"
                    MediaType.TEXT -> return "5"
                    else -> {
                    }
                }
            }
        }
        // Reached for a null info or any other media type.
        return "-1"
    }
}
