/*
 * Binds each received-gift record to a list row showing the nickname, avatar, medal and two gift
 * summary texts, plus an action button whose text and background depend on whether a message was
 * already sent. A full bind runs convert. A change notified with the GIFT_SAY_HELLO_UPDATE payload
 * runs only bindSayHello, so the button is restyled without reloading the images. Taps on the
 * button and the avatar go to the adapter's child click listeners.
 */
package com.yy.mobile.ui.im.diversion

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.almefen.zhuiyin.R
import com.yy.mobile.image.ImageManager
import com.yy.mobile.util.DontProguardClass
import com.yy.mobile.util.log.MLog
import com.yy.mobilevoice.common.proto.diversion.MobservDiversion
import com.garvato.business.im.MyMessageInfo
import tv.athena.util.ui.DimenUtil

/**
 * Payload marker matched in convertPayloads; notifying an item change with it refreshes only the
 * action button.
 */
const val GIFT_SAY_HELLO_UPDATE = 4

class GiftRecordAdapter : BaseQuickAdapter<GiftRecordAdapter.GiftRecordItemWrapper, BaseViewHolder>(R.layout.layout_gift_record_item) {

    companion object {
        const val TAG = "GiftRecordAdapter"
    }

    override fun convert(helper: BaseViewHolder, item: GiftRecordItemWrapper?) {
        item?.let {
            val giftRecord = it.giftRecord
            helper.setText(R.id.tv_nick, giftRecord.nick)
            val ivAvatar = helper.getView<ImageView>(R.id.iv_avatar)
            // The avatar is requested at 50dp square, with the default portrait drawable as
            // placeholder.
            ImageManager.instance().loadImage(ivAvatar.context,
                    giftRecord.avatarLogo,
                    ivAvatar,
                    DimenUtil.dpToPx(50f),
                    DimenUtil.dpToPx(50f),
                    R.drawable.default_portrait_140_140)

            helper.setText(R.id.tv_gift_hours, giftRecord.recentSendGiftTimeContent)
            helper.setText(R.id.tv_gift_days, giftRecord.recentSevenDaySendAmountContent)

            val ivMedal = helper.getView<ImageView>(R.id.iv_channel_medal)
            ImageManager.instance().loadImage(ivMedal.context,giftRecord.wealthMedalUrl,ivMedal)

            val hoursTv = helper.getView<TextView>(R.id.tv_gift_hours)
            // Posted so it runs after layout, when the hours text has a measured width; the
            // nickname is then capped at that width less 48dp, e.g. 300px at density 3 leaves 300
            // - 144 = 156px.
            hoursTv.post {
                MLog.debug(TAG, "width = ${hoursTv.width}")
                val s = DimenUtil.dpToPx(48f)
                val max = hoursTv.width - s
                helper.getView<TextView>(R.id.tv_nick).maxWidth = max
            }

            bindSayHello(it, helper)
        }
        // Registered even when item is null, so every row reports taps on these two views.
        helper.addOnClickListener(R.id.tv_opt, R.id.iv_avatar)
    }

    private fun bindSayHello(it:GiftRecordItemWrapper?,helper: BaseViewHolder
    ){
        //已经打过招呼了是更多，否则是感谢
        if(it?.messageInfo?.isSendMsg?:false) {
            helper.setText(R.id.tv_opt, "继续撩")
            helper.setBackgroundRes(R.id.tv_opt, R.drawable.shape_chat_more_bg)
        } else {
            helper.setText(R.id.tv_opt, "感谢Ta")
            helper.setBackgroundRes(R.id.tv_opt, R.drawable.shape_hello_bg)
        }
    }

    override fun convertPayloads(
        helper: BaseViewHolder,
        item: GiftRecordItemWrapper?,
        payloads: MutableList<Any>
    ) {
        if(payloads.isNotEmpty()){
            for (payload in payloads){
                // Any other payload value is skipped and leaves the row as it is.
                if(payload == GIFT_SAY_HELLO_UPDATE){
                    bindSayHello(item,helper)
                }
            }
        }else{
            super.convertPayloads(helper,item,payloads)
        }
    }

    /**
     * Pairs a record with its optional chat message info, whose isSendMsg chooses the button
     * style.
     */
    @DontProguardClass
    class GiftRecordItemWrapper(
        var giftRecord: MobservDiversion.ReceiveGiftRecord,
        var messageInfo: MyMessageInfo?
    )
}
