/*
 * Shows the gifts a user has received as a four-column grid, split into a lit group (count above
 * zero) and an unlit group. onCreate reads the uid from the arguments set by newInstance, and
 * onViewCreated checks the network and starts the query. The response arrives on the main thread
 * and feeds updateGridView, which pads each group to whole rows, merges them lit-first, and builds
 * the adapter and a sticky-header decoration that reads each position's group title. On failure a
 * toast and the error view appear, and that view's reload listener reruns the query.
 */
package com.yy.mobile.ui.accounts.gift

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FixGridLayoutManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.almefen.zhuiyin.R
import com.yy.mobile.ui.BaseFragment
import com.yy.mobile.util.log.MLog
import com.garvato.business.prop.IPropCore
import com.garvato.business.prop.ReceivePropInfo
import com.garvato.business.revenue.GetAnchorRecvPropsResponse
import com.garvato.common.core.CoreManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.functions.Consumer

/**
 * 按数量展示的礼物
 */

class MyGiftCountFragment : BaseFragment() {

    private var mRootView: View? = null
    private var mUid: Long = 0L

    companion object {
        /**
         * The uid comes in as a decimal string and is parsed with toLong, which throws
         * NumberFormatException on non-numeric input before any fragment is returned.
         */
        fun newInstance(uid: String): MyGiftCountFragment {
            val args = Bundle()
            val fragment = MyGiftCountFragment()
            args.putLong("uid", uid.toLong())
            fragment.arguments = args
            return fragment
        }

        const val TAG = "MyGiftCountFragment"
        const val SPAN_COUNT = 4
    }

    private fun initView() {

        // With no network the request is never sent and only the error view is shown, so the
        // reload listener is the only way to retry.
        if (checkNetToast()) {
            queryMyReceiveGiftByNum()
        } else {
            showNetworkErr(mRootView)
        }

    }

    @SuppressLint("CheckResult")
    internal fun queryMyReceiveGiftByNum() {
        showLoading()
        CoreManager.getCore(IPropCore::class.java)?.run {
            requestAnchorRecvProps(mUid)?.also {

                it.compose(bindToLifecycle())?.also {
                    it.subscribeOn(Schedulers.io())?.also {
                        it.observeOn(AndroidSchedulers.mainThread())?.also {
                            it.subscribe(Consumer<GetAnchorRecvPropsResponse> {
                                var getAnchorRecvPropsResponse = it as GetAnchorRecvPropsResponse
                                MLog.info(TAG, "queryRecGiftCount[] result.code = ${getAnchorRecvPropsResponse.result}, list = ${getAnchorRecvPropsResponse.recvPropsList}")
                                hideStatus()
                                // hideStatus runs for both outcomes, before either the grid or the
                                // error view replaces the loading state.
                                if (getAnchorRecvPropsResponse.isSuccess) {
                                    updateGridView(getAnchorRecvPropsResponse.recvPropsList)
                                } else {
                                    toast("获取礼物失败，请点击重试")
                                    showNetworkErr()
                                }
                            }, Consumer<Throwable> {
                                MLog.error(TAG, "queryRecGiftCount error,code = $it")
                                toast("获取礼物失败，请点击重试")
                                showNetworkErr()
                            })
                        }
                    }
                }

            }
        }
    }

    /**
     * An empty list shows the no-data state and leaves the grid container hidden.
     */
    private fun updateGridView(list: List<ReceivePropInfo>) {
        if (list.isEmpty()) {
            MLog.error(TAG, "giftList is empty")
            showNoData()
            return
        }
        var hasLightenLayout = requireView().findViewById<LinearLayout>(R.id.ll_gift_container)!!
        hasLightenLayout.visibility = View.VISIBLE
        val mergeList = ArrayList<MultiItemEntity>()

        val lightenGiftList = list.filter {
            it.count > 0
        }.map {
            GiftInfoItem(it, "已点亮")
        }.toMutableList()

        MLog.info(TAG, "lightenGiftList size = ${lightenGiftList.size}")


        // 补齐最后一行，使每个分组占满整行
        val lightenLeftCount = lightenGiftList.size % SPAN_COUNT
        // Example: 6 lit gifts leave a remainder of 2, so 4 - 2 = 2 blank GiftInfoItems are added,
        // giving 8 entries in two full rows. 8 gifts leave a remainder of 0 and get no padding.
        // The blanks carry the group title, so the decoration groups them with the real entries.
        if (lightenLeftCount in 1 until SPAN_COUNT) {
            for (i in 0 until (SPAN_COUNT - lightenGiftList.size % SPAN_COUNT)) {
                lightenGiftList.add(GiftInfoItem(ReceivePropInfo(), "已点亮"))
            }
        }

        val unLightenGiftList = list.filter {
            it.count <= 0
        }.map { GiftInfoItem(it, "未点亮") }.toMutableList()

        MLog.info(TAG, "unLightenGiftList size = ${unLightenGiftList.size}")

        val unLightenLeftCount = unLightenGiftList.size % SPAN_COUNT
        // The unlit group is padded the same way. Because the lit group was already padded to
        // whole rows, the unlit group always starts in the first column.
        if (unLightenLeftCount in 1 until SPAN_COUNT) {
            for (i in 0 until (SPAN_COUNT - unLightenGiftList.size % SPAN_COUNT)) {
                unLightenGiftList.add(GiftInfoItem(ReceivePropInfo(), "未点亮"))
            }
        }

        mergeList.addAll(lightenGiftList)
        mergeList.addAll(unLightenGiftList)

        hideStatus()

        var tv_lighten_count = requireView().findViewById<TextView>(R.id.tv_gift_lighten_count)!!
        // Only real entries are counted, not the padding: 6 lit gifts out of 10 shows 点亮数6/10.
        tv_lighten_count.text = "点亮数" + list.filter { it.count > 0 }.size + "/" + list.size

        var adapter = MultiGiftAdapter(mergeList)
        var rv_gift = requireView().findViewById<RecyclerView>(R.id.rv_gift)!!
        rv_gift.layoutManager = FixGridLayoutManager(context, SPAN_COUNT)
        // Every cast to GiftInfoItem holds because mergeList contains only GiftInfoItem entries.
        // The header name is the group title set above.
        var decoration = object : GridDecoration(mergeList.size, SPAN_COUNT) {
            override fun getHeaderName(pos: Int): String {
                val giftInfo: GiftInfoItem = adapter.getItem(pos) as GiftInfoItem
                return giftInfo.title
            }
        }
        decoration.setOnDecorationHeadDraw(object : NormalDecoration.OnDecorationHeadDraw {
            override fun getHeaderView(position: Int): View? {
                var view = layoutInflater.inflate(R.layout.layout_gift_title, null)
                var tv_title = view.findViewById<TextView>(R.id.tv_title_sticky)!!
                var item: GiftInfoItem = adapter.getItem(position) as GiftInfoItem
                tv_title.text = item.title
                return view
            }

        })
        requireView().findViewById<RecyclerView>(R.id.rv_gift)!!.addItemDecoration(decoration)
        // bindToRecyclerView attaches the adapter to the grid after the layout manager and
        // decoration are set up.
        adapter.bindToRecyclerView(requireView().findViewById<RecyclerView>(R.id.rv_gift))
    }

    override fun getLoadListener(): View.OnClickListener? {
        return View.OnClickListener {
            MLog.debug(TAG, "click reload gift")
            //重试
            queryMyReceiveGiftByNum()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            // If there is no uid argument, getLong returns 0L, which matches the field's default.
            mUid = getLong("uid")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mRootView = LayoutInflater.from(context).inflate(R.layout.fragment_gift_by_count, container, false)
        return mRootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The query starts only once the view exists, because updateGridView looks up its views
        // through requireView.
        initView()
    }
}
