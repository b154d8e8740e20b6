/*
 * A clickable row that shows one banner tag's title and subtitle and, when tapped, reports the
 * jump to the statistics core and then navigates to the tag's jump URL. setData stores the tag and
 * refreshes both text views. The click listener reads that same stored tag, so a tap before
 * setData does nothing.
 */
package com.yy.mobile.ui.gamevoice.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.almefen.zhuiyin.R
import com.yy.mobile.ui.utils.NavigationUtils
import com.yy.mobilevoice.common.proto.config.YypConfig
import com.garvato.common.core.CoreManager

class MobileChannelCenterItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Null until setData is called; the click listener returns early while this is null or has no
     * jumpUrl.
     */
    var mData: YypConfig.PbAppBannerTag? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.channel_mobile_center_item, this)
        setOnClickListener {
            val data = mData ?: return@setOnClickListener
            val url = data.jumpUrl ?: return@setOnClickListener
            // The report goes out before navigation, sends the current top sid as a string, and
            // uses an empty string for a null title.
            CoreManager.getStatisticCore().reportChannelJump(
                CoreManager.getGameVoiceCore().getCurrentTopSid().toString(),
                mData?.title ?: "",
                url
            )
            NavigationUtils.navTo(context, url)
        }
    }

    fun setData(data: YypConfig.PbAppBannerTag) {
        this.mData = data
        initView()
    }

    private fun initView() {
        // Each text view is hidden when its text is null or empty, and shown otherwise; for
        // example, a title of "" sets GONE but still assigns the empty text.
        mData?.title?.let { title ->
            findViewById<TextView>(R.id.title)!!.visibility = if (title.isEmpty()) View.GONE else View.VISIBLE
            findViewById<TextView>(R.id.title)!!.text = title
        } ?: run {
            findViewById<TextView>(R.id.title)!!.visibility = View.GONE
        }
        mData?.subTitle?.let { subTitle ->
            findViewById<TextView>(R.id.subTitle)!!.visibility = if (subTitle.isEmpty()) View.GONE else View.VISIBLE
            findViewById<TextView>(R.id.subTitle)!!.text = subTitle
        } ?: run {
            findViewById<TextView>(R.id.subTitle)!!.visibility = View.GONE
        }
    }
}
