package com.yy.mobile.ui.home.moment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garvato.business.moment.MomentCoreApi
import com.garvato.common.core.CoreManager
import com.yy.mobile.ui.home.moment.post.PostDynamicViewModel
import com.yy.mobile.ui.widget.pager.PagerFragment
import com.yy.mobile.ui.widget.recycler.RVBaseAdapter
import com.yy.mobile.ui.widget.recycler.RVBaseItem
import com.yy.mobile.util.RxUtils
import com.yy.mobile.util.log.MLog
import com.yy.spf.proto.SpfAsyncdynamic
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * A list of moments: the square or followed feed of the moment tab, the moments of one topic, of
 * the signed-in user or of another user (see the TYPE_ constants). Pages load on demand as the
 * list nears its end.
 */
class MomentListFragment : PagerFragment() {

    interface LoadDataListener {
        /** After the first page: whether it held any moment. */
        fun firstLoadData(count: Boolean)
    }

    interface ActivityLifeCallBack {
        fun onDataSizeChange(dataSize: Long)

        fun onViewCreated(view: View, saveInstances: Bundle?)
    }

    var loadDataListener: LoadDataListener? = null
    private var activityLifeCallBack: ActivityLifeCallBack? = null

    private var mTopicId = -1L
    private var mType = TYPE_SQUARE
    private var mUid = 0L
    private var mNextId = 0L
    private var mFirstLoad = true
    private var mLoading = false
    private var mAdapter: RVBaseAdapter? = null
    private var mDisposable: Disposable? = null
    private var mPostedDisposable: Disposable? = null
    private val mDynamics = ArrayList<SpfAsyncdynamic.DynamicShowInfo>()

    fun setActivityLifeCallBack(callBack: ActivityLifeCallBack?) {
        activityLifeCallBack = callBack
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        arguments?.let {
            mTopicId = it.getLong(KEY_TOPIC_ID, -1L)
            mType = it.getInt(KEY_TYPE, TYPE_SQUARE)
            mUid = it.getLong(KEY_UID, 0L)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val recyclerView = RecyclerView(inflater.context)
        recyclerView.layoutManager = LinearLayoutManager(inflater.context)
        val adapter = RVBaseAdapter(ArrayList(), inflater.context)
        adapter.setAutoLoadMoreListener(object : RVBaseAdapter.AutoLoadMoreListener {
            override fun canLoad(): Boolean = !mLoading && mNextId != 0L

            override fun loadMore() {
                loadData(false)
            }
        })
        recyclerView.adapter = adapter
        mAdapter = adapter
        return recyclerView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activityLifeCallBack?.onViewCreated(view, savedInstanceState)
        // a moment posted from PostDynamicActivity shows once the list reloads
        mPostedDisposable = RxUtils.instance().addObserver<Boolean>(PostDynamicViewModel.K_POST_DYNAMIC_SUC)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { refresh() }
    }

    override fun lazyLoadData() {
        loadData(true)
    }

    override fun refresh() {
        loadData(true)
    }

    private fun loadData(isRefresh: Boolean) {
        // a refresh replaces a page still loading
        if (mLoading && !isRefresh) return
        mDisposable?.dispose()
        mLoading = true
        if (isRefresh) mNextId = 0L
        val uid = if (mType == TYPE_MINE) CoreManager.getAuthCore().userId else mUid
        mDisposable = CoreManager.getCore(MomentCoreApi::class.java)
            .queryDynamicList(mType, mTopicId, uid, mNextId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ resp -> onData(isRefresh, resp) }, { e ->
                mLoading = false
                MLog.info(TAG, "loadData type:%d error:%s", mType, e.message)
                onFirstLoad(false)
            })
    }

    private fun onData(isRefresh: Boolean, list: List<SpfAsyncdynamic.DynamicShowInfo>) {
        mLoading = false
        mNextId = list.lastOrNull()?.dynamicInfo?.dynamicId ?: 0L
        if (isRefresh) mDynamics.clear()
        mDynamics.addAll(list)
        val ctx = context ?: return
        val isMine = mType == TYPE_MINE || mUid == CoreManager.getAuthCore().userId
        val items: List<RVBaseItem<*>> = MomentItemConvert.convertToItems(
            isRefresh, ctx, list, null, isMine,
            mType == TYPE_SQUARE || mType == TYPE_FOLLOW, if (mType == TYPE_SQUARE) 1 else 0
        ) ?: ArrayList()
        if (isRefresh) mAdapter?.setData(ArrayList(items)) else mAdapter?.appendData(ArrayList(items))
        mAdapter?.notifyDataSetChanged()
        activityLifeCallBack?.onDataSizeChange(mDynamics.size.toLong())
        onFirstLoad(mDynamics.isNotEmpty())
    }

    private fun onFirstLoad(hasData: Boolean) {
        if (mFirstLoad) {
            mFirstLoad = false
            loadDataListener?.firstLoadData(hasData)
        }
    }

    /** The uids of the moments' authors, in list order. */
    fun getAllItemUid(): List<String> = mDynamics.map { it.userInfo.uid.toString() }

    /** Logs the moments shown when the list becomes the visible page. */
    fun reportExposeEvent() {
        MLog.info(TAG, "reportExposeEvent type:%d count:%d", mType, mDynamics.size)
    }

    override fun onDestroyView() {
        mDisposable?.dispose()
        mPostedDisposable?.dispose()
        mLoading = false
        super.onDestroyView()
    }

    companion object {
        private const val TAG = "MomentListFragment"
        private const val KEY_TOPIC_ID = "KEY_TOPIC_ID"
        private const val KEY_TYPE = "KEY_TYPE"
        private const val KEY_UID = "KEY_UID"

        const val TYPE_SQUARE = 1
        const val TYPE_FOLLOW = 2
        const val TYPE_TOPIC = 4
        const val TYPE_OTHER = 5
        const val TYPE_MINE = 6

        @JvmStatic
        fun newInstance(type: Int): MomentListFragment = newInstance(-1L, type, 0L)

        @JvmStatic
        fun newInstance(topicId: Long, type: Int, uid: Long): MomentListFragment {
            val fragment = MomentListFragment()
            fragment.arguments = Bundle().apply {
                putLong(KEY_TOPIC_ID, topicId)
                putInt(KEY_TYPE, type)
                putLong(KEY_UID, uid)
            }
            return fragment
        }
    }
}
