/*
 * Shows moment notification messages in a RecyclerView. initData replaces the backing list and
 * redraws every row, while appendData grows the list and signals only the new range; getItemCount
 * reads that same list. onBindViewHolder picks each row's text, icon and thumbnail from the
 * message's state, type and media type. It also sets item and avatar taps to report to the
 * callback with values captured at bind time. Each holder created registers the shared textWatcher
 * on its comment and dynamic-content views, so text set during binding is handed to
 * RichTextManager with the emoticon feature.
 */
package com.yy.mobile.ui.home.moment.notify

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.almefen.zhuiyin.R
import com.yy.mobile.image.RoundCornerImageView
import com.yy.mobile.richtext.RichTextManager
import com.yy.mobile.richtext.RichTextManager.Feature
import com.yy.mobile.ui.home.moment.MomentItemConvert
import com.yy.mobile.ui.profile.user.UserHeadView
import com.yy.mobile.ui.utils.ext.convertTimeStamps
import com.yy.spf.proto.SpfAsyncdynamic.MediaType
import com.yy.spf.proto.SpfAsyncdynamic.NotifyMsg
import com.yy.spf.proto.SpfAsyncdynamic.NotifyMsgType
import com.garvato.common.core.CoreManager

class NotifyMsgListAdapter(var mContext: Context) :
    RecyclerView.Adapter<NotifyMsgListAdapter.NotifyMsgListHolder>() {
    /**
     * Stays null until initData or appendData runs, and getItemCount returns 0 while it is null.
     */
    var mData: ArrayList<NotifyMsg>? = null
    /**
     * Receives item and avatar taps. When it is null, a tap on a repliable item still sends the
     * statistics report but notifies no one.
     */
    var callback: NotifyListClickListener? = null
    // Rich text features applied to the comment and dynamic content texts
    var features: List<Feature> = object : ArrayList<Feature>() {
        // The init block of this anonymous ArrayList subclass fills it, so the list holds only the
        // emoticon feature.
        init {
            add(Feature.EMOTICON)
        }
    }

    /**
     * start is read before the list grows, so the inserted range begins at the old size. For
     * example, 10 existing items plus 5 new ones notifies positions 10 to 14. On the first call
     * the list is created and the range starts at 0.
     */
    fun appendData(data: List<NotifyMsg>) {
        val start = mData?.size ?: 0
        if (mData == null) mData = ArrayList()
        mData?.addAll(data)
        notifyItemRangeInserted(start, data.size)
    }

    override fun getItemCount(): Int {
        return mData?.size ?: 0
    }

    /**
     * Copies data into a new list, so later changes to the caller's list do not reach the adapter.
     */
    fun initData(data: List<NotifyMsg>) {
        mData = ArrayList(data)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: NotifyMsgListHolder, position: Int) {
        val notifyMsg = mData?.get(position)
        if (notifyMsg != null) {
            notifyMsg.userInfo?.avatarUrl?.let {
                holder.mAvatar?.setAvatarSrc(0, it)
            }
            notifyMsg.userInfo?.nickName?.let {
                holder.mUserName?.text = it
            }
            // A readFlag above zero shows the mask overlay, and zero or below hides it. Both cases
            // are set explicitly because holders are reused.
            holder.mMaskView?.visibility = if (notifyMsg.readFlag > 0) View.VISIBLE else View.GONE
            // The type branch below fills these values and the item click listener captures them.
            // Types that leave them alone, such as the like and unknown types, pass false and
            // null.
            var needReply = false
            var replyInfo: CommentReplyInfo? = null
            // A negative state marks the message as deleted. In that case the type and media
            // branches are skipped and the click listeners are cleared, and only the time is
            // refreshed afterwards.
            if (notifyMsg.state < 0) {
                holder.mReplyComment?.text = "已删除"
                holder.mReplyComment?.setTextColor(Color.parseColor("#BBBBBB"))
                holder.msgImage?.setImageResource(R.drawable.ic_notify_item_default)
                holder.itemView.setOnClickListener(null)
                holder.mAvatar?.setOnClickListener(null)
            } else {
                // Every branch sets the compound drawable, using zeros where no icon is wanted,
                // because a recycled holder keeps the drawable from its previous message.
                when (notifyMsg.type) {
                    NotifyMsgType.COMMENT_REPLIED -> {
                        holder.mReplyComment?.text = "回复了你：${notifyMsg.content}"
                        needReply = true
                        replyInfo = CommentReplyInfo(notifyMsg.simpleCommentShowInfo.commentId,
                            notifyMsg.simpleCommentShowInfo.topCommentId,
                            notifyMsg.userInfo.nickName)
                        holder.mReplyComment?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    }
                    NotifyMsgType.DYNAMIC_REPLIED -> {
                        holder.mReplyComment?.text = "评论了你：${notifyMsg.content}"
                        holder.mReplyComment?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                        needReply = true
                        replyInfo = CommentReplyInfo(notifyMsg.simpleCommentShowInfo.commentId,
                            notifyMsg.simpleCommentShowInfo.topCommentId,
                            notifyMsg.userInfo.nickName)
                    }
                    NotifyMsgType.DYNAMIC_AT_USER -> {
                        holder.mReplyComment?.text = "提到了你"
                        holder.mReplyComment?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                        needReply = true
                        replyInfo = CommentReplyInfo(notifyMsg.simpleCommentShowInfo.commentId,
                            notifyMsg.simpleCommentShowInfo.topCommentId,
                            notifyMsg.userInfo.nickName)
                    }
                    // Comment likes show the message content beside the praise icon, while dynamic
                    // likes show the icon with empty text.
                    NotifyMsgType.COMMENT_LIKEORED -> {
                        holder.mReplyComment?.text = notifyMsg.content
                        holder.mReplyComment?.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_moment_praise_on,
                            0, 0, 0)
                    }
                    NotifyMsgType.DYNAMIC_LIKEORED -> {
                        holder.mReplyComment?.text = ""
                        holder.mReplyComment?.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_moment_praise_on,
                            0, 0, 0)
                    }
                    NotifyMsgType.UNKNOWN_NOTIFYMSG -> {
                        holder.mReplyComment?.text = notifyMsg.content
                        holder.mReplyComment?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    }
                    else -> {
                        // A type not listed above gets an upgrade notice but is still treated as
                        // repliable, with reply info built from the message's comment ids.
                        holder.mReplyComment?.text = "当前版本不支持的消息类型，请升级。"
                        holder.mReplyComment?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                        needReply = true
                        replyInfo = CommentReplyInfo(notifyMsg.simpleCommentShowInfo.commentId,
                            notifyMsg.simpleCommentShowInfo.topCommentId,
                            notifyMsg.userInfo.nickName)
                    }
                }
                // A TEXT dynamic shows its content and makes the image INVISIBLE, so the image
                // still takes up layout space. Every other media type hides the text view and
                // shows the image.
                holder.mDynamicContent!!.visibility =
                    if (notifyMsg.simpleDynamicShowInfo.mediaType === MediaType.TEXT) View.VISIBLE else View.GONE
                holder.msgImage!!.visibility =
                    if (notifyMsg.simpleDynamicShowInfo.mediaType === MediaType.TEXT) View.INVISIBLE else View.VISIBLE
                when (notifyMsg.simpleDynamicShowInfo.mediaType) {
                    MediaType.AUDIO -> {
                        holder.msgImage?.setImageResource(R.drawable.ic_autio_type)
                    }
                    MediaType.TEXT -> {
                        notifyMsg.simpleDynamicShowInfo?.let {
                            holder.mDynamicContent!!.text = it.content
                        }
                    }
                    MediaType.IMAGE -> {
                        // Glide loads the cover only when the URL is non-null. Otherwise nothing
                        // is loaded into the image view here.
                        notifyMsg.simpleDynamicShowInfo.coverUrl?.also {
                            Glide.with(holder.itemView.context).load(it).into(holder.msgImage!!)
                        }
                    }
                    else -> {
                        holder.msgImage?.setImageResource(R.drawable.ic_notify_item_default)
                    }
                }
                // The statistics report is sent only for repliable messages whose media type maps
                // to a non-null report value. The callback gets every tap with the current user
                // id, the dynamic id, the reply flag and info, and the raw type value.
                holder.itemView.setOnClickListener {
                    if (needReply) {
                        val mediaType: String? = MomentItemConvert.getReportMediaType(notifyMsg.simpleDynamicShowInfo)
                        if (mediaType != null) {
                            CoreManager.getStatisticCore()
                                .reportNotifyMsgClick("6",
                                    mediaType,
                                    notifyMsg.userInfo.uid.toString(),
                                    notifyMsg.simpleDynamicShowInfo.dynamicId.toString())
                        }
                    }
                    this@NotifyMsgListAdapter.callback?.onNotifyMsgItemClicked(CoreManager.getAuthCore().userId,
                        notifyMsg.simpleDynamicShowInfo.dynamicId,
                        needReply,
                        replyInfo,
                        notifyMsg.typeValue,
                        notifyMsg)
                }
                // Opens the sender through the callback using the uid captured at bind time.
                holder.mAvatar?.setOnClickListener {
                    this@NotifyMsgListAdapter.callback?.onUserClicked(notifyMsg.userInfo.uid)
                }
            }
            // Runs for both deleted and normal messages because it sits outside the state check.
            holder.mReplyTime?.text = notifyMsg.ctime.convertTimeStamps()
        }
    }

    /**
     * Inflates the row with attachToRoot false, since RecyclerView attaches rows itself. The
     * watcher is added once here rather than on each bind, so rebinding does not stack listeners.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotifyMsgListHolder {
        val inflate =
            LayoutInflater.from(parent.context).inflate(R.layout.item_moment_notify_list, parent, false)
        return NotifyMsgListHolder(inflate).apply {
            this.mReplyComment?.addTextChangedListener(textWatcher)
            this.mDynamicContent?.addTextChangedListener(textWatcher)
        }
    }

    /**
     * A single instance is shared by every holder. afterTextChanged skips empty text and otherwise
     * passes the editable to RichTextManager with mContext and features.
     */
    var textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
        override fun afterTextChanged(editable: Editable) {
            if (!TextUtils.isEmpty(editable)) {
                RichTextManager.getInstance().getSpannableString(mContext, editable, features)
            }
        }
    }

    class NotifyMsgListHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mUserName: TextView? = null
        var mAvatar: UserHeadView? = null
        var mReplyTime: TextView? = null
        var mReplyComment: TextView? = null
        var mMaskView: View? = null
        var msgImage: RoundCornerImageView? = null
        var mDynamicContent: TextView? = null

        /**
         * Each view is looked up once per holder. The casts are nullable, so a view missing from
         * the layout leaves its field null. The ?. calls in onBindViewHolder then skip that view,
         * while the !! uses on msgImage and mDynamicContent throw.
         */
        init {
            this.mMaskView = itemView.findViewById<View>(R.id.maskView)
            this.msgImage = itemView.findViewById<View>(R.id.iv_comment_pic) as RoundCornerImageView?
            this.mReplyComment = itemView.findViewById<View>(R.id.tv_comments) as TextView?
            this.mUserName = itemView.findViewById<View>(R.id.tv_name) as TextView?
            this.mAvatar = itemView.findViewById<View>(R.id.iv_avatar) as UserHeadView?
            this.mReplyTime = itemView.findViewById<View>(com.yy.pushsvc.R.id.tv_time) as TextView?
            this.mDynamicContent = itemView.findViewById<View>(R.id.tv_dynamic_content) as TextView?
        }
    }
}
