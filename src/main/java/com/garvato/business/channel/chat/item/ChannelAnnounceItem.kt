/*
 * Shows the channel notice in the chat list as yellow text with a label prefix. Notices over 100
 * characters are cut to 100, followed by an ellipsis and a rounded "详情" tag. Taps on the notice
 * text and on the detail view both go to the callback's onClickChannelNotice with the message
 * title and full extra text.
 */
package com.garvato.business.channel.chat.item

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.yy.mobile.list.ViewHolder
import com.ixnofen.R
import com.garvato.business.channel.chat.ChatClickListener
import com.garvato.business.channel.chat.message.ChannelNoticeMessage
import com.garvato.business.channel.chat.miniitem.TagBackgroundSpan
import com.garvato.business.channel.info.ChannelChatTheme
import tv.athena.util.ui.DimenUtil

class ChannelAnnounceItem(context: Context?, viewType : Int, private val message : ChannelNoticeMessage?,
                          theme: ChannelChatTheme?, listener: ChatClickListener?) :
    ChannelMessageBaseItem(context,viewType, theme, listener) {

    /**
     * Built once per item and shared by both views; it dereferences message with !!, so it expects
     * a message whenever a view is clicked.
     */
    private val clickListener : (View) -> Unit =  {
        callback.onClickChannelNotice(it,message!!.title,message.extra)
    }
    /**
     * Created lazily on the first long notice and reused after that; the numeric arguments are
     * pixel sizes converted from dp.
     */
    private val roundBackgroundColorSpan by lazy {
        TagBackgroundSpan(
            Color.parseColor("#FFDD00"),//背景色
            Color.parseColor("#333333"),//字体色
            DimenUtil.dpToPx(16f),
            DimenUtil.dpToPx(7f),
            DimenUtil.dpToPx(1.3f),
            DimenUtil.dpToPx(7f),
            DimenUtil.dpToPx(1.3f))
    }

    override fun createViewHolder(group: ViewGroup): ViewHolder {
        var view = inflateItemView(group,R.layout.channel_notice_item)
        return AnnounceViewHolder(view)
    }

    override fun updateHolder(holder: ViewHolder, position: Int, count: Int) {
        if(holder is AnnounceViewHolder){
            if (message != null) {
                // For example, a 150-character notice shows "频道公告: " plus its first 100 characters
                // and "... ", then the tag appended below.
                var tempStr = message.extra?.take(100)
                var displayStr = "频道公告: $tempStr${if(message.extra?.takeIf { it.length > 100 } != null) "... " else ""}"
                var sp = SpannableStringBuilder(displayStr)
                var colorSpan = ForegroundColorSpan(Color.parseColor("#FFDD00"))
                // The color span ends at the current length and is exclusive, so the later "详情" is
                // not yellow and takes its text color from the tag span.
                sp.setSpan(colorSpan,0,sp.length,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                if (message.extra.length > 100){
                    //当内容太长，需要将详情单独描红处理
                    sp.append("详情")
                    // The last two characters are exactly the appended "详情".
                    sp.setSpan(roundBackgroundColorSpan,sp.length - 2,sp.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                holder.noticeView.setText(sp)
            }
            // Listeners are set even when message is null.
            holder.noticeView.setOnClickListener(clickListener)
            holder.detailView.setOnClickListener(clickListener)
        }
    }

    private class AnnounceViewHolder(itemView: View) : ViewHolder(itemView) {
        var noticeView : TextView = itemView.findViewById<TextView>(R.id.tv_notice)!!
        var detailView : TextView = itemView.findViewById<TextView>(R.id.tv_detail)!!
    }
}
