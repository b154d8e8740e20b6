/*
 * Shows the current user's own game voice channels in a horizontal list. On attach the view
 * registers itself as an annotated core client and asks GameStrategyApi for the channels of the
 * signed-in user id. The answer comes back through the IGameVoiceClient listener methods: a
 * non-empty list is turned into ChannelItems and also pushed on to two other views. Tapping a
 * channel opens it, reports a join statistic and pushes a dialog-close event. Registration on
 * attach and unregistration on detach tie callback delivery to the window lifetime.
 */
package com.yy.mobile.ui.home.square

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FixLinearLayoutManager
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.almefen.zhuiyin.R
import com.yy.mobile.image.ImageManager
import com.yy.mobile.image.RoundCornerImageView
import com.yy.mobile.ui.utils.NavigationUtils
import com.yy.mobile.ui.utils.ext.filterM
import com.yy.mobile.ui.widget.recycler.RVBaseAdapter
import com.yy.mobile.ui.widget.recycler.RVBaseItem
import com.yy.mobile.util.FP
import com.yy.mobile.util.RxUtils
import com.yy.mobile.util.log.MLog
import com.garvato.business.gamevoice.IGameVoiceClient
import com.garvato.business.gamevoice.api.MobileGameInfo
import com.garvato.business.strategy.GameStrategyApi
import com.garvato.common.core.CoreClientListener
import com.garvato.common.core.CoreManager

import com.garvato.business.statistic.HiidoStaticEnum
import com.garvato.business.statistic.StatisticReport

class MyOwnerChannelView : LinearLayout {

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    private lateinit var mRoot: View
    private lateinit var mRecyclerView: RecyclerView

    private fun init(context: Context?, attrs: AttributeSet?) {
        // Inflating with this view as a non-null root attaches the layout to it and returns that
        // root, so mRoot is this LinearLayout itself.
        mRoot = LayoutInflater.from(context).inflate(R.layout.layout_my_owner_channel, this)
        mRecyclerView = mRoot.findViewById(R.id.recycler_view_my_ow_channel)!!
        mRecyclerView.layoutManager = FixLinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        mRecyclerView.setHasFixedSize(true)
        mRecyclerView.itemAnimator = SlideItemAnimator()
    }

    /**
     * 初始化数据
     */
    private fun initData(channelList: List<MobileGameInfo?>?) {
        // A null list leaves the view unchanged, and null entries are skipped, so [a, null, b]
        // gives two items. The view is hidden when no item is left. Each call installs a fresh
        // adapter in place of the previous one.
        channelList?.let {
            val list = ArrayList<RVBaseItem<*>>()
            for (i in channelList.indices) {
                val model = channelList[i]
                model?.let {
                    list.add(ChannelItem(context, 0, model))
                }
            }
            visibility = if (list.size > 0) View.VISIBLE else View.GONE
            mRecyclerView.adapter = RVBaseAdapter(list, context)
        }
    }

    /**
     * 查询我的开黑频道
     */
    private fun queryMyOWChannel() {
        val strategyCore = CoreManager.getCore(GameStrategyApi::class.java)
        // Nothing is returned here; the outcome arrives later through getOwChannels or
        // getOwChannelError.
        strategyCore.queryOwChannels(CoreManager.getAuthCore().getUserId())
    }

    @CoreClientListener(coreClientClass = IGameVoiceClient::class)
    fun getOwChannelError() {
        // The error is only logged, so the list and its visibility stay as they were.
        MLog.info("hexiang", "getOwChannelError")
    }

    @CoreClientListener(coreClientClass = IGameVoiceClient::class)
    fun getOwChannels(channelList: List<MobileGameInfo>) {
        MLog.info("hexiang", "getOwChannels suc " + channelList.size)
        // An empty result returns early: the earlier list stays on screen and nothing is pushed to
        // the other views.
        if (FP.empty(channelList)) {
            return
        }
        initData(channelList);
        // The same list is pushed under keys equal to the simple names of MyCollectionChannelView
        // and MyChannelView, so subscribers to those keys get this query's result.
        RxUtils.instance().pushStick(MyCollectionChannelView::class.java.simpleName, channelList)
        RxUtils.instance().pushStick(MyChannelView::class.java.simpleName, channelList)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registering before the query lets the listener methods receive its answer.
        CoreManager.registerAnnotatedClient(this)
        queryMyOWChannel()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Unregistering stops channel callbacks from reaching a detached view.
        CoreManager.unregisterClient(this)
    }

    class ChannelItem : com.yy.mobile.ui.widget.recycler.RVBaseItem<ChannelItem.ViewHolder> {
        var mItem: MobileGameInfo? = null

        constructor(context: Context, base: Int) : super(context, base)

        constructor(context: Context, base: Int, item: MobileGameInfo) : this(context, base) {
            this.mItem = item
        }

        override fun onBindViewHolder(holder: ViewHolder) {
            // With mItem null nothing is bound, and the holder's views keep whatever they showed
            // before.
            mItem?.run {
                holder.tvContent.text = this.channelName;// 频道名字
                // The game-name field shows channelId passed through filterM.
                holder.tvGameName.text = this.channelId.filterM()
                // For example, an onlineNum of 12 displays "12人在线".
                holder.tvLevelText.text = this.onlineNum.toString() + "人在线";// 在线人数
                ImageManager.instance().loadImage(context,
                        this.channelLogo,
                        holder.userHeadView,
                        R.drawable.icon_mobile_channel_logo_default,
                        R.drawable.icon_mobile_channel_logo_default);// 频道logo
                // One listener is shared by the logo and the three texts, so a tap on any of them
                // behaves the same. Each bind sets a new listener in place of the old one.
                val clickListener = ClickListener(this, this@ChannelItem, holder)
                holder.userHeadView.setOnClickListener(clickListener)
                holder.tvContent.setOnClickListener(clickListener)
                holder.tvGameName.setOnClickListener(clickListener)
                holder.tvLevelText.setOnClickListener(clickListener)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
            val inflater = getInflate()
            // The non-null assertion throws if getInflate returns null. attachToRoot is false
            // because the RecyclerView attaches item views itself.
            val root = inflater!!.inflate(R.layout.item_owner_channel, parent, false)
            return ViewHolder(root)
        }

        internal class ClickListener internal constructor(private val info: MobileGameInfo,
                                                          private val item: ChannelItem,
                                                          private val holder: ViewHolder) : View.OnClickListener {

            /**
             * Opens the channel by topSid and reports the join under source ENUM_27 for that
             * topSid. It then pushes true on "K_CLOSE_DIALOG" so that any listener on that key can
             * close its dialog.
             */
            override fun onClick(p0: View?) {
                NavigationUtils.toGameVoiceChannel(item.context, info.topSid)
                CoreManager.getCore(StatisticReport::class.java).reportJoinChannelFrom(HiidoStaticEnum.JoinChannelFromType.ENUM_27, info.topSid)
                RxUtils.instance().push("K_CLOSE_DIALOG", true)// 关dialog
            }
        }

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            /**
             * Each lookup is asserted non-null, so item_owner_channel must contain all four ids.
             * tv_content is resolved from the com.yy.bl.base R class.
             */
            val userHeadView: RoundCornerImageView = itemView.findViewById(R.id.ornament_container)!!
            val tvContent: TextView = itemView.findViewById(com.yy.bl.base.R.id.tv_content)!!
            val tvGameName: TextView = itemView.findViewById(R.id.tv_game_name)!!
            val tvLevelText: TextView = itemView.findViewById(R.id.tv_level_text)!!
        }
    }
}
