/*
 * Loads one moment's detail and its comment pages through MomentCoreApi and turns the response
 * into observable fields for data binding. requestData fetches the first page. On success it
 * stores the next-page id, then updateUIStyle and initData fill the fields. loadMore then pages
 * forward from that id until the server returns NO_MORE. The loadingStatus LiveData carries
 * page-level outcomes, while viewStyle.loadingStatus tracks refresh and paging. Each new request
 * disposes the previous one of its kind, and both are disposed on ON_DESTROY once the instance is
 * registered as a lifecycle observer.
 */
package com.yy.mobile.ui.home.moment.detail

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import com.yy.mobile.GarvaToApp
import com.yy.mobile.ui.utils.ext.logi
import com.yy.mobile.util.NetworkUtils
import com.yy.mobile.util.ext.safeDispose
import com.yy.mobile.util.log.MLog
import com.yy.mobile.util.retry.RetryHandler
import com.yy.spf.proto.SpfAsyncdynamic
import com.garvato.business.auth.IAuthCore
import com.garvato.business.ent.pb.getNetCode
import com.garvato.business.moment.MomentCoreApi
import com.garvato.common.core.CoreManager
import io.reactivex.disposables.Disposable

class MomentsDetailViewModel(val uid: Long, val dynamicId: Long, val callback: MomentDetailCallback) :
    LifecycleObserver {

    /**
     * Binding flags: updateUIStyle sets the media flags and initData sets showAtMe. loadingStatus
     * starts at -1, which matches no LOAD_STATUS constant, until a request changes it.
     */
    class ViewStyle {
        val isMe = ObservableBoolean(false)
        val showAudio = ObservableBoolean(false)
        val showPic = ObservableBoolean(false)
        val showVideo = ObservableBoolean(false)
        val showAtMe = ObservableBoolean(false)
        val loadingStatus = ObservableInt(-1)
    }

    var viewStyle = ViewStyle()
    // 评论总数
    var commentsSize = MutableLiveData<Long>()
    // 动态的内容
    var momentsContent = MutableLiveData<String>()
    // 动态的语音
    var voiceUrl = ObservableField<String>("")
    // 语音时长，单位为秒
    var voiceDuration = ObservableField<Int>(0)
    // 评论列表
    var commentsList = ObservableField<List<SpfAsyncdynamic.CommentShowInfo>>()
    // 追加的评论
    var loadMoreList = ObservableField<List<SpfAsyncdynamic.CommentShowInfo>>()
    // 图片列表
    var picList = ObservableField<SpfAsyncdynamic.DynamicInfo>()
    // 点赞的人
    var likeContents = ObservableField<String>()
    // 标签/话题列表
    var topicList = ObservableField<List<SpfAsyncdynamic.TopicBaseInfo>>()
    // 选题/帖子信息
    var dynamicInfo = ObservableField<SpfAsyncdynamic.DynamicShowInfo>()
    // 是否提到了我或者仅自己可见
    var atMeOrDynamicShowRange = ObservableField<String>()
    // 请求数据的状态
    var loadingStatus = MutableLiveData<Int>()
    // 下一页评论的起始id
    private var mNextId = NO_MORE
    // 当前登录用户uid
    private var mUid = NO_MORE
    // 请求首页数据
    private var mRequestDisposable: Disposable? = null
    // 加载更多评论
    private var mLoadMoreRequest: Disposable? = null

    /**
     * isMe is true only when the logged-in user id equals the uid passed in, which later picks
     * between the visibility label and the mention label. The initial status is posted, so
     * observers get it asynchronously.
     */
    init {
        val loginUid = CoreManager.getCore(IAuthCore::class.java).userId
        mUid = loginUid
        viewStyle.isMe.set(mUid == uid)
        loadingStatus.postValue(LOAD_STATUS_FINISH_LOAD_MORE)
    }

    /**
     * A null comment list becomes an empty list, so this method never hands the list binding a
     * null.
     */
    private fun initData(resp: SpfAsyncdynamic.GetDynamicInfoDetailResp) {
        resp.commentList?.run {
            commentsList.set(this)
        } ?: let {
            commentsList.set(ArrayList<SpfAsyncdynamic.CommentShowInfo>())
        }

        resp.dynamicShowInfo?.run {
            this.statisticsInfo?.run {
                // The total is posted only when replyNum is non-negative, and it sums checked and
                // unchecked comments, e.g. 10 + 2 posts 12.
                if (this.replyNum >= 0) {
                    commentsSize.postValue(commentNum + unCheckCommentNum)
                }
            }
        }

        resp.dynamicShowInfo?.run {
            this.dynamicInfo?.run {
                this.topicList?.run {
                    this@MomentsDetailViewModel.topicList.set(this)
                }

                this.content?.run {
                    momentsContent.postValue(this)
                }

                // picList receives the whole DynamicInfo, not only its images.
                picList.set(this)

                this.audioInfo?.run {
                    this.audioUrl?.run {
                        voiceUrl.set(this)
                    }
                    // Values above 1000 are divided by 1000 with integer division, e.g. 4500
                    // becomes 4. Values up to 1000 are kept as they are, so 1000 stays 1000.
                    voiceDuration.set(if (this.duration > 1000) this.duration / 1000 else this.duration)
                }

                // 查看是否提到了我或者仅自己可见
                if (viewStyle.isMe.get()) {
                    viewStyle.showAtMe.set(true)
                    if (this.visibleType == null) {
                        viewStyle.showAtMe.set(false)
                    } else {
                        when (this.visibleType) {
                            SpfAsyncdynamic.VisibleType.FRIENDS_VISIBLE -> {
                                atMeOrDynamicShowRange.set("好友可见")
                            }
                            SpfAsyncdynamic.VisibleType.ALL_VISIBLE -> {
                                atMeOrDynamicShowRange.set("所有人可见")
                            }
                            SpfAsyncdynamic.VisibleType.PRIVATE_VISIBLE -> {
                                atMeOrDynamicShowRange.set("仅自己可见")
                            }
                            else -> {
                                viewStyle.showAtMe.set(false)
                            }
                        }
                    }
                } else {
                    if (this.atUserInfosList == null) {
                        viewStyle.showAtMe.set(false)
                    } else {
                        // Compares against mUid, the logged-in user, not the post owner's uid.
                        val list = this.atUserInfosList.filter { it.uid == mUid }
                        if (list.isNullOrEmpty()) {
                            viewStyle.showAtMe.set(false)
                        } else {
                            viewStyle.showAtMe.set(true)
                            atMeOrDynamicShowRange.set("提到了你")
                        }
                    }
                }
            }
        }

        resp.dynamicShowInfo?.run {
            // Set last, after every field derived from it above.
            this@MomentsDetailViewModel.dynamicInfo.set(this)
        }
    }

    /**
     * At most one media flag becomes true, and none if mediaType is another value. A response
     * without dynamicInfo leaves the old flags untouched. The paging state reads mNextId, so
     * requestData must assign it before calling this.
     */
    private fun updateUIStyle(resp: SpfAsyncdynamic.GetDynamicInfoDetailResp) {
        resp.dynamicShowInfo?.dynamicInfo?.run {
            // 资源类型
            viewStyle.showAudio.set(this.mediaType == SpfAsyncdynamic.MediaType.AUDIO)
            viewStyle.showPic.set(this.mediaType == SpfAsyncdynamic.MediaType.IMAGE)
            viewStyle.showVideo.set(this.mediaType == SpfAsyncdynamic.MediaType.VIDEO)
        }

        loadingStatus.postValue(LOAD_STATUS_FINISH_REFRESH)
        // 分页
        if (mNextId == NO_MORE) {
            viewStyle.loadingStatus.set(LOAD_STATUS_NO_MORE)
        } else {
            viewStyle.loadingStatus.set(LOAD_STATUS_FINISH_REFRESH)
        }
    }

    /**
     * 加载更多
     */
    fun loadMore() {
        // With no further page, only the status changes and no request is made.
        if (mNextId == NO_MORE) {
            viewStyle.loadingStatus.set(LOAD_STATUS_NO_MORE)
            return
        }

        viewStyle.loadingStatus.set(LOAD_STATUS_LOADING_MORE)

        // Cancels an in-flight page request so that two responses cannot both update mNextId.
        safeDispose(mLoadMoreRequest)
        mLoadMoreRequest = CoreManager.getCore(MomentCoreApi::class.java)
            .getTopCommentList(dynamicId, mNextId, DEFAULT_PAGE_SIZE)
            .subscribe({
                MLog.info(
                    TAG, "loadMore success size: ${it.commentList.size}, nextID: ${it.nextId}"
                )

                mNextId = it.nextId
                // Holds only this page, so appending it to the shown list is left to its
                // observers.
                loadMoreList.set(it.commentList)

                if (mNextId == NO_MORE) {
                    viewStyle.loadingStatus.set(LOAD_STATUS_NO_MORE)
                } else {
                    viewStyle.loadingStatus.set(LOAD_STATUS_FINISH_LOAD_MORE)
                }

            }, {
                // mNextId is kept on failure, so the next call asks for the same page again.
                viewStyle.loadingStatus.set(LOAD_STATUS_FINISH_LOAD_MORE)
                MLog.info(
                    TAG, "Load more error ${it.message}"
                )
            })
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        safeDispose(mRequestDisposable)
        safeDispose(mLoadMoreRequest)
        this.logi("MomentsDetailViewModel onDestroy")
    }

    fun requestData() {
        // When offline, it posts NO_MORE to the page-level status and ends the refresh state
        // without sending a request.
        if (!NetworkUtils.isNetworkAvailable(GarvaToApp.gContext)) {
            loadingStatus.postValue(LOAD_STATUS_NO_MORE)
            viewStyle.loadingStatus.set(LOAD_STATUS_FINISH_REFRESH)
            return
        }

        viewStyle.loadingStatus.set(LOAD_STATUS_REFRESHING)

        safeDispose(mRequestDisposable)
        mRequestDisposable = CoreManager.getCore(MomentCoreApi::class.java)
            .getDynamicInfoDetail(uid, dynamicId, 0L, DEFAULT_PAGE_SIZE)
            .retryWhen(RetryHandler(3, TAG))
            .subscribe({
                MLog.info(
                    TAG, "requestData success size: ${it.commentList.size}, nextID: ${it.nextId}"
                )

                // Assigned before updateUIStyle, which reads it to choose between NO_MORE and
                // FINISH_REFRESH.
                mNextId = it.nextId
                updateUIStyle(it)
                initData(it)
            }, {
                when (it.getNetCode()) {
                    // Net codes 7 and 9 post SHOW_DELETED, and any other error posts NO_MORE.
                    // Every error ends the refresh state after the when.
                    7, 9 -> {
                        loadingStatus.postValue(SHOW_DELETED)
                        viewStyle.loadingStatus.set(LOAD_STATUS_FINISH_REFRESH)
                    }

                    else -> {
                        loadingStatus.postValue(LOAD_STATUS_NO_MORE)
                    }
                }
                viewStyle.loadingStatus.set(LOAD_STATUS_FINISH_REFRESH)
                MLog.info(TAG, "Request moments error ${it.message}")
            })
    }

    interface MomentDetailCallback {
        fun showLikeDetail()
        fun clickLike()
    }

}
