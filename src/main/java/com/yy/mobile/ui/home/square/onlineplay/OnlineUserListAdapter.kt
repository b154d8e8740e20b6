/*
 * Binds online-user rows in a RecyclerView through a multi-type quick adapter, with an empty-state
 * type and a user type chosen by each item's type value. convert fills the nickname, status text,
 * sex icon and avatar, and switches between an in-channel and an online look; all three click
 * targets lead into handleClick, which checks the network, navigates and reports statistics.
 * addData and setNewData decide after each page whether more can be loaded, taking a full page of
 * 8 items as the signal. Attach and detach callbacks start and stop the row's SVGA animation.
 */
package com.yy.mobile.ui.home.square.onlineplay

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.opensource.svgaplayer.SVGAImageView
import com.almefen.zhuiyin.R
import com.yy.mobile.image.CircleImageView
import com.yy.mobile.ui.home.square.item.OnlineUserItem
import com.yy.mobile.ui.utils.NavigationUtils
import com.yy.mobile.ui.utils.ext.startPlaySVGA
import com.yy.mobile.ui.utils.ext.stopAnimationSafe
import com.yy.mobile.ui.utils.ext.toast
import com.yy.mobile.util.NetworkUtils
import com.garvato.business.statistic.HiidoStaticEnum
import com.garvato.business.statistic.StatisticReport
import com.garvato.common.core.CoreManager
import com.garvato.common.view.facehelper.FaceHelper

class OnlineUserListAdapter(
    data: List<OnlineUserItem>
) : BaseMultiItemQuickAdapter<OnlineUserItem, BaseViewHolder>(data) {

    companion object {
        const val TYPE_NO_DATA = -1
        const val TYPE_ITEM = 0
        /**
         * 距离列表末尾多少条时开始预加载
         */
        const val PRELOAD_NUM = 2

        const val TAG = "OnlineUserListAdapter"
    }

    init {
        // Item types must be registered before rows are bound; an item whose type is TYPE_NO_DATA
        // inflates the shared empty-state layout, and convert leaves it unbound.
        addItemType(TYPE_NO_DATA, R.layout.fragment_no_data)
        addItemType(TYPE_ITEM, R.layout.item_online_user)
    }

    private fun handleClick(
        inChannel: Boolean,
        onIm: Boolean,
        item: OnlineUserItem?
    ) {
        // The network is checked first, so nothing is opened or reported while offline; the user
        // only sees a toast.
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            toast(mContext.getString(com.ixnofen.R.string.network_not_available))
            return
        }
        // The branch order gives the channel priority: when inChannel is true the onIm flag is
        // ignored. Each branch returns silently when the item or its data is null.
        if (inChannel) {
            val data = item?.data ?: return
            NavigationUtils.toGameVoiceChannel(mContext, data.sid, data.ssid)
            CoreManager.getCore(StatisticReport::class.java).reportEnterChannel(data.nickname, data.uid.toString(), data.sid.toString(), data.ssid.toString(), data.expression, "")
            CoreManager.getCore(StatisticReport::class.java).reportJoinChannelFrom(HiidoStaticEnum.JoinChannelFromType.ENUM_30, data.sid)
        } else if (onIm) {
            val data = item?.data ?: return
            NavigationUtils.toPersonalChat(mContext, data.uid)
            CoreManager.getCore(StatisticReport::class.java).reportPrivateChat(data.sex.toString(), data.uid.toString())
            CoreManager.getCore(StatisticReport::class.java).reportJoinChannelFrom(HiidoStaticEnum.JoinChannelFromType.ENUM_30, data.sid)
        } else {
            val data = item?.data ?: return
            NavigationUtils.toUserInfo(mContext, data.uid)
            CoreManager.getCore(StatisticReport::class.java).reportViewUserInfo(data.nickname, data.uid.toString(), data.sid.toString(), data.ssid.toString(), data.expression, "")
        }
    }

    override fun addData(newData: MutableCollection<out OnlineUserItem>) {
        super.addData(newData)
        // 满一页(8条)时才允许加载更多
        if (newData.size == 8) {
            setEnableLoadMore(true)
            setPreLoadNumber(PRELOAD_NUM)
        } else {
            setEnableLoadMore(false)
            setPreLoadNumber(0)
            loadMoreEnd(true)
        }
    }

    override fun setNewData(data: MutableList<OnlineUserItem>?) {
        super.setNewData(data)
        // The page rule is the same as in addData; a null list gives a null size, which is not 8,
        // so loading ends.
        if (data?.size == 8) {
            setEnableLoadMore(true)
            setPreLoadNumber(PRELOAD_NUM)
        } else {
            setEnableLoadMore(false)
            setPreLoadNumber(0)
            loadMoreEnd(true)
        }
    }

    override fun convert(holder: BaseViewHolder, item: OnlineUserItem?) {
        when (holder.itemViewType) {
            TYPE_NO_DATA -> {
                //noData布局无需绑定
            }
            TYPE_ITEM -> {
                val data = item?.data
                // Sex 1 picks the male icon; any other value, or missing data, falls through to
                // the female icon.
                holder.getView<ImageView>(R.id.img_sex).setImageResource(
                    when (data?.sex) {
                        1 -> R.drawable.ic_online_user_male
                        else -> R.drawable.ic_online_user_female
                    }
                )

                val sexTitle = data?.nickname ?: ""
                // Both branches set visibility because holders are reused; a row without a
                // nickname must hide a text view that an earlier row may have shown. The status
                // text below follows the same rule.
                if (sexTitle.isEmpty()) {
                    holder.getView<TextView>(R.id.tv_nick).isVisible = false
                } else {
                    holder.getView<TextView>(R.id.tv_nick).text = sexTitle
                    holder.getView<TextView>(R.id.tv_nick).isVisible = true
                }

                val content = data?.expression ?: ""
                if (content.isEmpty()) {
                    holder.getView<TextView>(com.yy.bl.base.R.id.tv_content).isVisible = false
                } else {
                    holder.getView<TextView>(com.yy.bl.base.R.id.tv_content).text = content
                    holder.getView<TextView>(com.yy.bl.base.R.id.tv_content).isVisible = true
                }

                // The action button always passes onIm as true, so it opens the voice channel when
                // the user is in one and private chat otherwise; the action click is reported
                // before either.
                holder.getView<ImageView>(R.id.btn_action)
                        .setOnClickListener {
                            val onIm = item?.data?.isOnIm
                            CoreManager.getCore(StatisticReport::class.java).reportActionClick(item!!.data.sex.toString(), item.data.uid)
                            val inChannel = item?.data?.isInChannel == true
                            handleClick(inChannel, true, item)
                        }
                // Tapping the row or the avatar passes both flags as false, which leads to the
                // user's profile.
                holder.itemView.setOnClickListener {
                    handleClick(inChannel = false, onIm = false, item = item)
                }

                val ornament = holder.getView<CircleImageView>(R.id.ornament_container)
                FaceHelper.loadFace(data?.avatarLogo ?: "", 0, FaceHelper.FaceType.FriendFace, ornament)
                ornament.setOnClickListener {
                    handleClick(inChannel = false, onIm = false, item = item)
                }

                val inChannel = data?.isInChannel == true
                // The in-channel state shows the channel indicator and the find-her button image;
                // otherwise the online label and the say-hello image are shown. The button is
                // visible in both cases.
                if (inChannel) {
                    holder.getView<View>(R.id.ll_in_channel).isVisible = true
                    holder.getView<TextView>(R.id.tv_user_online).isVisible = false
                    holder.getView<ImageView>(R.id.btn_action).isVisible = true
                    holder.getView<ImageView>(R.id.btn_action).setImageResource(R.drawable.ic_btn_find_her)
                } else {
                    holder.getView<View>(R.id.ll_in_channel).isVisible = false
                    holder.getView<TextView>(R.id.tv_user_online).isVisible = true
                    holder.getView<ImageView>(R.id.btn_action).isVisible = true
                    holder.getView<ImageView>(R.id.btn_action).setImageResource(R.drawable.ic_btn_say_hello)
                }
            }
        }
    }

    /**
     * The animation follows window attachment, so rows scrolled off screen stop playing and start
     * again when they are shown.
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        startSvga(holder)
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        stopSvga(holder)
    }

    private fun startSvga(holder: BaseViewHolder) {
        val svga = holder.getView<SVGAImageView?>(R.id.svga_in_channel)
        // Only a present and visible SVGA view is started; the nullable getView type lets a row
        // layout without that view be skipped.
        if (svga?.isVisible == true) {
            svga.loops = 0
            svga.startPlaySVGA("svga/svga_in_channel.svga")
        }
    }

    private fun stopSvga(holder: BaseViewHolder) {
        val svga = holder.getView<SVGAImageView?>(R.id.svga_in_channel)
        // Both stop calls run on detach, and the null-safe calls do nothing for rows that lack the
        // view.
        svga?.stopAnimationSafe()
        svga?.stopAnimation()
    }
}
