package com.yy.mobile.ui.gamevoice.template.amuse.adapter

import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.almefen.zhuiyin.R
import com.yy.mobile.GarvaToApp
import com.yy.mobile.ui.BaseActivity
import com.yy.mobile.ui.gamevoice.channel.notie.ChannelNoticePopwindow
import com.yy.mobile.util.log.MLog
import com.garvato.business.gamevoice.ChannelMemberInOutManager
import com.garvato.business.gamevoice.IChannelMemberClient
import com.garvato.common.core.CoreManager
import java.lang.ref.WeakReference

private const val TAG = "ChairViewBiding"
/**
 * Maximum notice text length, in characters, used by the chair style.
 */
private const val NOTICE_LIMIT_LENGTH = 12 //公告文字长度限制

/**
 * The chair seat (seat 0). Besides the base seat it shows the channel notice title under the seat;
 * tapping it opens the notice popup.
 */
class ChairViewBiding : BaseAmuseSeatBinding() {

    override fun bindNoticeView(helper: BaseViewHolder, item: AmuseEntity) {
        val noticeView = helper.getView<TextView>(R.id.tv_notice)
        val notice = ChannelMemberInOutManager.getInstance()
            .getCachedChannelNotice(CoreManager.getGameVoiceCore().currentTopSid.toString())
        val title = notice?.title
        if (title.isNullOrEmpty()) {
            noticeView.visibility = View.GONE
            return
        }
        noticeView.visibility = View.VISIBLE
        noticeView.text = if (title.length > NOTICE_LIMIT_LENGTH) title.substring(0, NOTICE_LIMIT_LENGTH) + "..." else title
        noticeView.setOnClickListener(NoticeClickListener1(noticeView, this))
    }

    /**
     * Opens the notice popup over anchor, centred on screen when location is true, else dropped
     * down from anchor; showArrow shows the popup's triangle. A popup already showing is kept.
     */
    fun showNotice(anchor: TextView, location: Boolean, showArrow: Boolean) {
        MLog.info(TAG, "showNotice")
        if (channelNoticePopWindow?.get()?.isShowing == true) {
            return
        }
        val activity = GarvaToApp.getCurrentVisibleActivity() as? BaseActivity ?: return
        val notice = ChannelMemberInOutManager.getInstance()
            .getCachedChannelNotice(CoreManager.getGameVoiceCore().currentTopSid.toString())
        val topMic = CoreManager.getCore(IChannelMemberClient::class.java).isChannelMicOpen
        val popup = ChannelNoticePopwindow(anchor, activity, notice?.title ?: "", notice?.content ?: "", topMic)
            .setShowEdit(topMic).setShowTriangle(showArrow)
        channelNoticePopWindow = WeakReference(popup)
        if (location) {
            popup.showAtLocation(anchor.rootView, Gravity.CENTER, 0, 0)
        } else {
            popup.showDropDown()
        }
    }
}
