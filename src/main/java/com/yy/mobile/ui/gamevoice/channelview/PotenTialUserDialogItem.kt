/*
 * RecyclerView item that shows one recommended valuable user: avatar, valuable-type tag icon,
 * nickname, an in-channel label and an unread-message dot. The item is built with the user record
 * and an optional click callback; onCreateViewHolder inflates the row and onBindViewHolder fills
 * it from that record. Clicking the row opens a personal chat, notifies the callback and reports a
 * statistic. Clicking the tag icon instead asks the hosting BaseActivity's dialog manager to show
 * the valuable-user dialog.
 */
package com.yy.mobile.ui.gamevoice.channelview

import android.content.Context
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.almefen.zhuiyin.R
import com.yy.mobile.image.ImageManager
import com.yy.mobile.ui.BaseActivity
import com.yy.mobile.ui.utils.NavigationUtils
import com.yy.mobile.ui.widget.recycler.RVBaseItem
import com.yy.mobile.util.AppHelperUtils
import com.yy.mobile.util.NetworkUtils
import com.yy.mobilevoice.common.proto.recommend.YypRecommend
import com.garvato.business.im.ImMessageCore
import com.garvato.common.core.CoreManager
import java.util.LinkedList

class PotenTialUserDialogItem : RVBaseItem<PotenTialUserDialogItem.ViewHolder> {

    var mItem: YypRecommend.RecommendValuableUser? = null
    var mItemClickListener: ItemClickListener? = null

    constructor(context: Context, layoutId: Int) : super(context, layoutId)
    constructor(
        context: Context, layoutId: Int,
        item: YypRecommend.RecommendValuableUser,
        itemClickListener: ItemClickListener
    ) : this(context, layoutId) {
        mItem = item
        mItemClickListener = itemClickListener
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val userHeadView: ImageView = itemView.findViewById (R.id.iv_user)!!
        val userTag: ImageView = itemView.findViewById(R.id.iv_user_tag)!!
        val ivRedPotion: ImageView = itemView.findViewById(R.id.tv_potential_red_dot)!!
        val tvUserName: TextView = itemView.findViewById(R.id.tv_user_name)!!
        val tvChannelState: TextView = itemView.findViewById(R.id.tv_channel_state)!!
        val tvChatMsg: TextView = itemView.findViewById(R.id.tv_chat)!!
        val liChannel: ConstraintLayout = itemView.findViewById(R.id.ll_item)!!
    }

    override fun onBindViewHolder(holder: ViewHolder) {
        // The unread list is read on each bind, so the red dot reflects the IM core's state at
        // bind time until the row is bound again.
        val mUnReadMsgUserIds: LinkedList<Long> =
            CoreManager.getCore(ImMessageCore::class.java).getLocalSeqIds()
        mItem?.apply {
            // The nick is parsed as HTML so markup in it renders; an empty nick clears the text.
            holder.tvUserName.text = if (nick.isNotEmpty()) Html.fromHtml(nick) else ""
            // The label appears only when the user's sid equals the current top sid; otherwise it
            // is cleared so a reused row loses an old label.
            holder.tvChannelState.text =
                if (sid == CoreManager.getGameVoiceCore().getCurrentTopSid()) "在你频道" else ""
            // The red dot shows when this uid is in the locally held id list.
            if (mUnReadMsgUserIds.contains(uid)) {
                holder.ivRedPotion.visibility = View.VISIBLE
            } else {
                holder.ivRedPotion.visibility = View.GONE
            }
            // The default portrait serves as both placeholder and error image, and the avatar is
            // requested at 160 by 160.
            ImageManager.instance().loadImage(
                context,
                icon,
                holder.userHeadView,
                R.drawable.default_portrait_140_140,
                R.drawable.default_portrait_140_140,
                false,
                160,
                160
            )
            // Nothing is loaded into the tag view when the tag or its icon is null.
            tag?.valuableIcon?.let {
                ImageManager.instance().loadImage(context, it, holder.userTag, 0, 0)
            }
            // One listener is shared by the avatar, name, state label, chat text, row container
            // and itemView, so all of them act the same.
            val onClickListener = object : View.OnClickListener {
                override fun onClick(it: View?) {
                    // Without a network the click ends after the toast, so no chat opens, no
                    // callback fires and no statistic is sent.
                    if (!NetworkUtils.checkNetworkWithNormalToast(context)) {
                        return
                    }
                    NavigationUtils.toPersonalChat(context, uid)

                    // The callback is null when the item was built with the two-argument
                    // constructor, and is then skipped.
                    mItemClickListener?.itemClick()

                    // Type and uid are reported as strings, e.g. type 2 and uid 123 are sent as
                    // "2" and "123".
                    val valuableType = tag.valuableTypeValue
                    val typeString = valuableType.toString()
                    var recommend = typeString
                    var uid = uid.toString()
                    CoreManager.getStatisticCore().reportValuableUserChatClick(
                        recommend,
                        uid
                    )
                }
            }
            holder.userHeadView.setOnClickListener(onClickListener)
            holder.tvUserName.setOnClickListener(
                onClickListener
            )
            holder.tvChannelState.setOnClickListener(
                onClickListener
            )
            holder.tvChatMsg.setOnClickListener(onClickListener)
            holder.liChannel.setOnClickListener(
                onClickListener
            )
            holder.itemView.setOnClickListener(onClickListener)
            // The tag click has no network check and acts only when the context resolves to a
            // BaseActivity and the record has a tag.
            holder.userTag.setOnClickListener(
                object : View.OnClickListener {
                    override fun onClick(it: View?) {
                        val activity = AppHelperUtils.findActivity(context)
                        if (activity is BaseActivity) {
                            tag?.let {
                                activity.dialogManager?.showValueUserDialog(
                                    it.valuableTypeValue
                                )
                            }
                        }
                    }
                })
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup?): ViewHolder {
        // Inflating with attachToRoot false leaves attaching the row to the RecyclerView.
        val layout = getInflate()!!.inflate(R.layout.channel_potential_user_item, parent, false)!!
        return ViewHolder(layout)
    }

    /**
     * Called once per row click that passes the network check, after chat navigation starts.
     */
    interface ItemClickListener {
        fun itemClick()
    }
}
