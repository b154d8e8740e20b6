/*
 * Data-binding adapters push moment-detail data from layout attributes into the custom moment
 * widgets and into a SmartRefreshLayout. Most of them ignore a null value, so the view keeps
 * whatever it showed before.
 */
package com.yy.mobile.ui.home.moment.detail

import androidx.databinding.BindingAdapter

import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.yy.mobile.ui.home.moment.widgets.MomentAudioView
import com.yy.mobile.ui.home.moment.widgets.MomentPicListView
import com.yy.mobile.ui.home.moment.widgets.MomentPraiseView
import com.yy.mobile.ui.home.moment.widgets.MomentUserHeaderView
import com.yy.mobile.ui.home.moment.widgets.TopicView
import com.yy.mobile.ui.home.moment.widgets.comments.CommentsListView
import com.yy.mobile.util.FP
import com.yy.spf.proto.SpfAsyncdynamic

@BindingAdapter(value = ["moments_comments_list"])
fun initCommentsList(view: CommentsListView, list: List<SpfAsyncdynamic.CommentShowInfo>?) {
    if (list != null) {
        view.setData(list)
    }
}

/**
 * Unlike initCommentsList, which hands over the whole list, this passes only the new comments to
 * notifyCommentsInsert.
 */
@BindingAdapter(value = ["moments_comments_load_more"])
fun onCommentsLoadMore(view: CommentsListView, list: List<SpfAsyncdynamic.CommentShowInfo>?) {
    if (list != null) {
        view.notifyCommentsInsert(list)
    }
}

@BindingAdapter(value = ["moments_detail_pics"])
fun initMomentsPicList(view: MomentPicListView, info: SpfAsyncdynamic.DynamicInfo?) {
    if (info != null) {
        view.setData(info)
    }
}

/**
 * All four attributes are listed together, so data binding runs this only when a layout sets every
 * one of them; type is set only after setVoiceUrl.
 */
@BindingAdapter(value = ["moments_voice_url", "dynamicId", "duration", "moment_uid"])
fun initVoiceUrl(view: MomentAudioView, url: String, dynamicId: Long, duration: Int, momentUid: Long) {
    if (!FP.empty(url)) {
        view.setVoiceUrl(url, dynamicId, duration, momentUid)
        view.type = 2
    }
}

@BindingAdapter(value = ["loadingStatus"])
fun bindLoadingStatus(view: SmartRefreshLayout, status: Int) {
    // Status 1 ends a refresh, 2 ends a load-more and marks no more data, and 3 ends a plain
    // load-more; any other value leaves the layout unchanged.
    when (status) {
        1 -> view.finishRefresh()
        2 -> view.finishLoadMoreWithNoMoreData()
        3 -> view.finishLoadMore()
    }
}

@BindingAdapter(value = ["likeInfo"])
fun bindLikeInfo(view: MomentPraiseView, dynamicInfo: SpfAsyncdynamic.DynamicShowInfo?) {
    if (dynamicInfo != null) {
        view.type = 3
        view.setLikeNum(dynamicInfo)
    }

}

@BindingAdapter(value = ["topics"])
fun bindTopicsView(view: TopicView, topics: List<SpfAsyncdynamic.TopicBaseInfo>?) {
    if (topics != null) {
        // toMutableList builds a new list, so the widget never receives the bound list itself.
        view.setData(topics.toMutableList())
    }
}

@BindingAdapter(value = ["userInfo"])
fun bindUserInfo(view: MomentUserHeaderView, momentSubInfo: SpfAsyncdynamic.DynamicShowInfo?) {
    if (momentSubInfo != null) {
        // type is set before setUserInfo and the online-state update, the same order bindLikeInfo
        // uses before setLikeNum.
        view.type = 3
        view.setUserInfo(momentSubInfo)
        view.updateChannelOnlineState()
    }

}
