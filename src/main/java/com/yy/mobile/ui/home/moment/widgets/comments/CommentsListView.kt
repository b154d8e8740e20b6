/*
 * Shows a moment's comments as a flat RecyclerView list built from protobuf comment records.
 * mDataList holds the top-level comments with their nested children, and mExpandedStatus tracks
 * each comment's collapse state by index. initList flattens both into mUIList rows for the
 * adapter. Every public update launches on the main scope and, under mMutex, edits mDataList,
 * recomputes the statuses, rebuilds the rows and diffs them against the adapter's data. Clicks are
 * routed back to a ReplyClick listener, and the scope is cancelled when the hosting lifecycle is
 * destroyed.
 */
package com.yy.mobile.ui.home.moment.widgets.comments

import android.content.Context
import android.util.AttributeSet
import android.util.SparseIntArray
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.almefen.zhuiyin.R
import com.yy.mobile.ui.utils.LifecycleUtils
import com.yy.mobile.ui.utils.ext.logi
import com.yy.mobile.util.RxUtils
import com.yy.spf.proto.SpfAsyncdynamic
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class CommentsListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : RecyclerView(context, attrs), CoroutineScope by MainScope(), LifecycleObserver {
    private var mListener: ReplyClick? = null

    /**
     * Source records in display order; each index is also the key into mExpandedStatus and the
     * section value carried by footer rows.
     */
    private var mDataList: ArrayList<SpfAsyncdynamic.CommentShowInfo> = arrayListOf()

    // 记录每条顶级评论的展开状态，索引 => 0：子评论不超过3条，1：收起，2：展开
    private val mExpandedStatus: SparseIntArray = SparseIntArray()

    /**
     * Flattened rows rebuilt by initList; the adapter is created over this list, but later
     * refreshes hand it copies.
     */
    private var mUIList: ArrayList<CommentsSectionEntity> = arrayListOf()
    private var mAdapter = CommentsListAdapter(R.layout.item_moments_comment, mUIList)

    /**
     * Serialises every data edit and rebuild, so a diff running on the IO dispatcher finishes
     * before the next change clears mUIList.
     */
    private val mMutex = Mutex()


    init {
        // Registers for lifecycle events so onDestroy can cancel pending updates.
        LifecycleUtils.addObserver(context, this)
        adapter = mAdapter
        layoutManager = LinearLayoutManager(context)
        initClickListener()
    }

    /**
     * 去重并加入队尾
     */
    private fun distinct(list: List<SpfAsyncdynamic.CommentShowInfo>): ArrayList<SpfAsyncdynamic.CommentShowInfo> {
        // Each incoming comment is compared only with indices 0, 50, 100 and so on of mDataList;
        // for example, with 120 stored items, indices 0, 50 and 100 are checked, the first match
        // is removed, and then the whole batch is appended at the end.
        list.forEach {
            // 只比较每页的第一条
            for (index in 0 until mDataList.size step 50) {
                if (mDataList[index].commentInfo.commentId == it.commentInfo.commentId) {
                    mDataList.removeAt(index)
                    break
                }
            }
        }
        mDataList.addAll(list)
        return mDataList
    }

    private fun initClickListener() {
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                // 顶级评论点击回复
                R.id.comments_container -> onReply(position)
                // 顶级评论用户头像
                R.id.iv_avatar -> onUserClicked(position)
                // 子评论用户头像
                R.id.iv_avatar_child -> onUserClicked(position)
                R.id.iv_more_parent -> onShowMore(position)
                R.id.iv_more_child -> onShowMore(position)
                R.id.top_comments_container -> onReply(position)
                // 展开/收起子评论列表
                R.id.load_more_container -> {
                    // The toggle rebuilds rows and runs a diff, so it takes the same mutex as the
                    // data updates.
                    this@CommentsListView.launch {
                        mMutex.withLock { expandFooterClick(position) }
                    }
                }
            }
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->

        }
    }

    // 刚拿到帖子数据时调用，判断帖子默认的展开状态
    private fun initExpandedStatus() {
        // Entries are keyed by position in mDataList; comments with 3 or fewer children get 0, and
        // the rest start collapsed at 1.
        mDataList.forEachIndexed { index, dat ->
            dat.childCommentList?.let {
                if (it.size > 3) {
                    mExpandedStatus.put(index, 1)
                } else {
                    mExpandedStatus.put(index, 0)
                }
            }
        }
    }

    // 根据数据和展开状态重建UI列表
    private fun initList() {
        mUIList.clear()
        if (mDataList.isEmpty()) {
            // With no comments, a single entity is added in place of any comment rows.
            mUIList.add(CommentsSectionEntity(0, false, 0))
        } else {
            mDataList.forEachIndexed loop@{ index, dat ->
                mUIList.add(
                    CommentsSectionEntity(
                        true,
                        "",
                        dat
                    )
                )
                dat.childCommentList?.forEachIndexed { i, datChild ->
                    if (i == 3 && mExpandedStatus.get(index) == 1) {
                        // The footer carries the top comment's index, which expandFooterClick
                        // reads back through getSection() as the mExpandedStatus key.
                        mUIList.add(CommentsSectionEntity(2, false, index))
                        return@loop
                    }
                    mUIList.add(CommentsSectionEntity(1, datChild))
                }
                if (mExpandedStatus.get(index) == 2) {
                    mUIList.add(CommentsSectionEntity(2, true, index))
                }
            }
        }
    }

    // 收到notify时，把新的子评论加入对应的顶级评论
    private fun notifyChildCommentItemUpdate(info: SpfAsyncdynamic.CommentShowInfo) {
        // Protobuf messages are immutable, so the parent whose id equals topCommentId is rebuilt
        // with the new child appended and written back; if no parent matches, nothing changes.
        mDataList.forEachIndexed { index, dat ->
            if (dat.commentInfo.commentId == info.commentInfo.topCommentId) {
                val element = mDataList[index].toBuilder().addChildComment(info).build()
                mDataList.set(index, element)
                return
            }
        }
    }

    // 删除评论：顶级评论直接移除，子评论标记为已删除
    private fun notifyCommentItemDeleted(commentId: Long) {
        mDataList.forEachIndexed { index, dat ->
            if (dat.commentInfo.commentId == commentId) {
                (dat.childCommentCount + 1L).also {
                    // A removed top comment takes its children out of the total as well; for
                    // example, 4 children push -5.
                    RxUtils.instance().push("K_UPDATE_COMMENT_COUNT", -it)
                }
                mDataList.removeAt(index)
                return
            }
            var removedChildIndex = -1
            // If several children share the id, the last match is the one used.
            dat.childCommentList.forEachIndexed { childIndex, datChild ->
                if (datChild.commentInfo.commentId == commentId) {
                    removedChildIndex = childIndex
                }
            }
            // 子评论不直接移除，改为设置hideState
            if (removedChildIndex != -1) {
                // A hidden child counts as one removed comment.
                1.toLong()
                    .also { RxUtils.instance().push("K_UPDATE_COMMENT_COUNT", -it) }
                val childComment = dat.toBuilder().getChildComment(
                    removedChildIndex
                )
                val oldInfo = childComment.commentInfo
                // The replacement copies the listed fields of the old CommentInfo and sets
                // hideState to 1, so the child keeps its slot under its parent instead of being
                // removed.
                val commentInfo = SpfAsyncdynamic.CommentInfo.newBuilder()
                    .setDynamicId(oldInfo.dynamicId)
                    .setCommentId(oldInfo.commentId)
                    .setContent(oldInfo.content)
                    .setCtime(oldInfo.ctime)
                    .setTopCommentId(oldInfo.topCommentId)
                    .setParentCommentId(oldInfo.parentCommentId)
                    .setCommentNum(oldInfo.commentNum)
                    .setHideState(1)
                    .build()
                val commentShowInfo = SpfAsyncdynamic.CommentShowInfo.newBuilder()
                    .setCommentInfo(commentInfo)
                    .setParentUserInfo(childComment.parentUserInfo)
                    .setUserInfo(childComment.userInfo)
                    .addAllChildComment(childComment.childCommentList)
                val showInfo =
                    dat.toBuilder().setChildComment(removedChildIndex, commentShowInfo).build()
                mDataList.set(index, showInfo)
                return
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestroy() {
        // Cancelling the MainScope drops any launched update still waiting on the mutex or on a
        // diff.
        cancel()
        LifecycleUtils.removeObserver(context, this)
        logi("CommentsListView onDestroy")
    }

    private fun onReply(position: Int) {
        mListener?.let {
            // Rows whose comment is null produce no callback.
            mUIList[position].comment?.let { info -> it.onReplyCommentClicked(info) }
        }
    }

    private fun onShowMore(position: Int) {
        mListener?.let {
            mUIList[position].comment?.let { info -> it.onCommentMoreClicked(info) }
        }
    }

    private fun onUserClicked(position: Int) {
        mListener?.let {
            mUIList[position].comment?.let { info -> it.onUserAvatarClicked(info) }
        }
    }

    // 根据子评论数量刷新帖子的展开状态
    private fun refreshExpandedStatus() {
        mDataList.forEachIndexed { index, dat ->
            dat.childCommentList?.let {
                // Unlike initExpandedStatus, this keeps a 1 or 2 already chosen. A comment that
                // grows past 3 children while at 0, or that has no entry yet (SparseIntArray
                // returns 0), becomes collapsed; for example, going from 3 to 4 children moves it
                // from 0 to 1.
                if (it.size <= 3) {
                    mExpandedStatus.put(index, 0)
                } else {
                    if (mExpandedStatus.get(index) == 0) {
                        mExpandedStatus.put(index, 1)
                    }
                }
            }

        }

    }

    // 子评论更新后，子评论超过3条的帖子全部展开
    private fun refreshStatusWhenChildCommentUpdate() {
        mDataList.forEachIndexed { index, dat ->
            dat.childCommentList?.let {
                if (it.size <= 3) {
                    mExpandedStatus.put(index, 0)
                } else {
                    // Every comment with more than 3 children is set to 2, discarding earlier
                    // collapse choices.
                    mExpandedStatus.put(index, 2)
                }
            }
        }
    }

    private fun scrollToBottom() {
        // The cast requires the grandparent to be a NestedScrollView and throws otherwise; posting
        // lets the scroll run after the new rows are laid out.
        val scrollView = parent.parent as NestedScrollView
        scrollView.post { scrollView.fullScroll(View.FOCUS_DOWN) }
    }

    // 计算差异并更新
    private suspend fun calculateDiff() {
        // The snapshot keeps both the IO-thread diff and the adapter's new data unaffected by
        // later clear and add calls on mUIList.
        val listCopy = mUIList.toMutableList()
        val diffUtil = CommentsDiffCallback(listCopy, listCopy)
        // The old list is what the adapter currently shows, so the result describes exactly the
        // change it must apply.
        diffUtil.setOldList(mAdapter.data)
        // Move detection is off, so reordered rows are reported as removals and insertions.
        val diffResult = withContext(Dispatchers.IO) { DiffUtil.calculateDiff(diffUtil, false) }
        withContext(Dispatchers.Main) {
            mAdapter.setNewDiffData(diffResult, listCopy)
        }
    }

    // 点击展开/收起子评论
    private suspend fun expandFooterClick(position: Int) {
        val versionId = mUIList[position].getSection()
        // Only 1 becomes 2; any other value, including 2 or a missing entry, becomes 1.
        if (mExpandedStatus.get(versionId) == 1) {
            mExpandedStatus.put(versionId, 2)
        } else {
            mExpandedStatus.put(versionId, 1)
        }
        initList()
        calculateDiff()
    }

    fun notifyChildCommentUpdate(comment: SpfAsyncdynamic.CommentShowInfo) {
        this@CommentsListView.launch { mMutex.withLock {
            notifyChildCommentItemUpdate(comment)
            // Runs after the child is added, so the parent that just grew past 3 children is
            // counted.
            refreshStatusWhenChildCommentUpdate()
            refreshView()
        } }
    }

    fun notifyCommentDeleted(commentId: Long) {
        this@CommentsListView.launch { mMutex.withLock {
            notifyCommentItemDeleted(commentId)
            // Statuses are recomputed against the shortened list before the rows are rebuilt.
            refreshExpandedStatus()
            refreshView()
        } }
    }

    fun notifyCommentsInsert(comments: List<SpfAsyncdynamic.CommentShowInfo>) {
        this@CommentsListView.launch { mMutex.withLock {
            // The returned list is the same mDataList instance, which has already been updated in
            // place.
            distinct(comments)
            refreshExpandedStatus()
            refreshView()
        } }
    }

    fun notifyTopCommentInsert(comment: SpfAsyncdynamic.CommentShowInfo) {
        this@CommentsListView.launch { mMutex.withLock {
            mDataList.add(comment)
            refreshExpandedStatus()
            refreshView()
            // New top comments are appended at the end, so the view scrolls down to show them.
            scrollToBottom()
        } }
    }

    private suspend fun refreshView() {
        initList()
        calculateDiff()
    }

    fun setData(comments: List<SpfAsyncdynamic.CommentShowInfo>) {
        this@CommentsListView.launch { mMutex.withLock {
            // Replaces the data wholesale; the new rows are installed with setNewData rather than
            // diffed.
            mDataList = ArrayList(comments)
            initExpandedStatus()
            initList()
            withContext(Dispatchers.Main){
                // A copy is passed so later initList calls do not alter the adapter's list.
                mAdapter.setNewData(mUIList.toMutableList())
            }
        } }
    }

    fun setReplyListener(listReplyClick: ReplyClick) {
        mListener = listReplyClick
    }

}
