/*
 * Shows a channel activity message as one styled TextView line in the chat list. updateHolder
 * builds the line from the title and the click text. It colors the user name and gift name with
 * the highlight color and turns the click text into a small tappable tag through
 * ActivityClickSpan. That span keeps this item and reads its message and callback when tapped.
 * Colors come from the message when its strings are non-empty and parse, otherwise from the
 * defaults below.
 */
package com.garvato.business.channel.chat.item

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.yy.mobile.list.ViewHolder
import com.yy.mobile.util.log.MLog
import com.ixnofen.R
import com.garvato.business.channel.chat.ChatClickListener
import com.garvato.business.channel.chat.message.ChannelActivityMessage
import com.garvato.business.channel.chat.miniitem.TagBackgroundSpan
import com.garvato.business.channel.info.ChannelChatTheme
import tv.athena.util.ui.DimenUtil

/**
 * 活动信息使用这个item进行展示
 */
class ChannelActivityItem(val message: ChannelActivityMessage,context: Context?,
                          viewType: Int,theme: ChannelChatTheme?, listener: ChatClickListener?) :
    ChannelMessageBaseItem(context,viewType, theme, listener) {

    /**
     * Fallback colors, used when the message's color string is empty or fails to parse.
     */
    companion object {
        private val DEFAULT_HIGH_COLOR =  Color.parseColor("#E6D49AFF")
        private val DEFAULT_TEXT_COLOR = Color.parseColor("#CCFFFFFF")
        private val DEFAULT_TAG_TEXT_COLOR = Color.parseColor("#333333")
        private val DEFAULT_TAG_BG_COLOR = Color.parseColor("#FFDD00")
    }

    override fun createViewHolder(group: ViewGroup?): ViewHolder {
        return ActivityViewHolder(inflateItemView(group,R.layout.channel_activity_item))
    }

    /**
     * Holders of any other type are left untouched.
     */
    override fun updateHolder(holder: ViewHolder?, position: Int, count: Int) {
        if(holder is ActivityViewHolder){
            var data = message
            MLog.info("ChannelActivityItem","data = $data")
            //组织显示信息
            var sourceStr = "${data!!.activityTitle} ${data!!.clickDes}"
            var sp = SpannableStringBuilder(sourceStr)
            // The user name is matched at its first occurrence and the gift name at its last;
            // either index may be -1, but spans are set only after the contains checks below.
            var nameStart = sourceStr.indexOf(data!!.userName)
            var giftStart = sourceStr.lastIndexOf(data!!.giftName)
            var highColor = DEFAULT_HIGH_COLOR
            var commonColor = DEFAULT_TEXT_COLOR
            var tagColor = DEFAULT_TAG_TEXT_COLOR
            // All three parses share one try, so a failure stops the rest: if highColor fails to
            // parse, commonColor and tagColor also keep their defaults even when valid.
            try {
                if(!data!!.highColor.isNullOrEmpty()){
                    highColor = Color.parseColor(data!!.highColor)
                }
                if(!data!!.commonColor.isNullOrEmpty()){
                    commonColor = Color.parseColor(data!!.commonColor)
                }
                if(!data!!.tagColor.isNullOrEmpty()){
                    tagColor = Color.parseColor(data!!.tagColor)
                }
            }catch (e : Exception){
                MLog.error("ChannelActivityItem","parse color error,high = ${data!!.highColor}common = ${data!!.commonColor}",null)
            }
            //设置默认文字颜色
            holder.textView?.setTextColor(commonColor)
            // The isNotEmpty check is needed because an empty name is always contained and would
            // start at index 0.
            if(data!!.userName.isNotEmpty() && sourceStr.contains(data!!.userName)){
                //标注用户名,设置颜色
                var nameSpan = ForegroundColorSpan(highColor)
                sp.setSpan(nameSpan,nameStart,nameStart + data!!.userName.length,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            if(data!!.giftName.isNotEmpty() && sourceStr.contains(data!!.giftName)){
                //标注送出的礼物名
                var nameSpan = ForegroundColorSpan(highColor)
                sp.setSpan(nameSpan,giftStart,giftStart + data!!.giftName.length,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            if(data!!.clickDes.isNotEmpty()){
                //添加可点击跳转的文案
                var tagSpan = TagBackgroundSpan(highColor, tagColor, DimenUtil.dpToPx(10f), DimenUtil.dpToPx(7f))
                // Size 10 is in dip because the second argument is true.
                var sizeSpan = AbsoluteSizeSpan(10,true)
                // Since the line ends with the click text, lastIndexOf gives length minus its
                // length, so the tag lands on the trailing copy even if the title holds the same
                // words.
                var tagStart = sourceStr.lastIndexOf(data!!.clickDes)
                sp.setSpan(tagSpan,tagStart,tagStart + data!!.clickDes.length,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                sp.setSpan(sizeSpan,tagStart,tagStart + data!!.clickDes.length,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                sp.setSpan(ActivityClickSpan(this),tagStart,tagStart + data!!.clickDes.length,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            holder.textView?.setText(sp)
            // Without LinkMovementMethod the ClickableSpan would receive no taps.
            holder.textView?.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    class ActivityViewHolder(view: View?) : ViewHolder(view) {
        /**
         * The cast requires the inflated layout's root view to be a TextView.
         */
        var textView : TextView? = view as TextView
    }
}
