/*
 * Binds recommended users to list rows, each with an avatar, a medal, a nickname, an action button
 * and a description line. The button's label and background depend on whether a message was
 * already sent, and the description comes from the override text or the message record. Rows can
 * be partly redrawn by notifying with one of the two payload constants, which rebind only the
 * button or only the description. Clicks on the button and the avatar are registered so they reach
 * BaseQuickAdapter's child-click callback.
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
 * Payload codes for partial item refreshes; convertPayloads compares each payload against these
 * values with equals, so a boxed Int of the same value matches.
 */
const val DIVERSION_SAY_HELLO_UPDATE = 1
const val DIVERSION_MSG_UPDATE = 2

class DiversionAdapter : BaseQuickAdapter<DiversionAdapter.DiversionItemWrapper, BaseViewHolder>(R.layout.layout_diversion_item) {

    companion object {
        const val TAG = "DiversionAdapter"

    }

    /**
     * 优先取MsgText，取不到取messageInfo的msgText，都取不到才为空
     *
     */
    private fun bindMsg(item: DiversionItemWrapper?, holder: BaseViewHolder) {
        // Example: msgText "hi" shows "hi"; a null msgText with a message text of "yo" shows "yo";
        // if both are null, or item is null, the view is cleared to empty text.
        val msgText = item?.msgText ?: item?.messageInfo?.msgText ?: ""
        holder.setText(R.id.tv_description, msgText)
    }

    /**
     * Fields are var so a row's data can be changed in place and then redrawn through a payload
     * refresh without rebuilding the wrapper.
     */
    @DontProguardClass
    class DiversionItemWrapper(var diversion: MobservDiversion.DiversionRecommendUser, var messageInfo: MyMessageInfo?, var msgText: String? = null)


    private fun bindSayHello(item: DiversionItemWrapper?, holder: BaseViewHolder) {
        /**
         * A null item, a null messageInfo or isSendMsg false all take the greeting branch.
         */
        if (item?.messageInfo?.isSendMsg ?: false) {
            holder.setText(R.id.tv_opt, "继续撩")
                .setBackgroundRes(R.id.tv_opt, R.drawable.shape_chat_more_bg)
            val content = item?.messageInfo?.msgText ?: ""
            holder.setText(R.id.tv_description, content)
        } else {
            holder.setText(R.id.tv_opt, "打招呼")
                .setBackgroundRes(R.id.tv_opt, R.drawable.shape_hello_bg)

            holder.setText(R.id.tv_description, "")
        }
    }

    override fun convert(helper: BaseViewHolder, item: DiversionItemWrapper?) {
        MLog.debug(TAG, "convert[],pos = ${helper.adapterPosition}")
        // diversion is a non-null type, so only a null item skips this block; the click listeners
        // below are still added.
        item?.diversion?.apply {
            helper.setText(R.id.tv_nick, nick)
            item.diversion?.let {
                //头像
                val iv_avatar: ImageView = helper.getView(R.id.iv_avatar)
                ImageManager.instance().loadImage(
                    iv_avatar.context,
                    it.avatarLogo,
                    iv_avatar,
                    DimenUtil.dpToPx(50f),
                    DimenUtil.dpToPx(50f),
                    R.drawable.default_portrait_140_140
                )
                //徽章
                val iv_medal: ImageView = helper.getView(R.id.iv_channel_medal)
                ImageManager.instance().loadImage(iv_medal.context, it.wealthMedalUrl, iv_medal)

                // 昵称最大宽度随描述宽度调整
                val tv_description: TextView = helper.getView(R.id.tv_description)
                tv_description.apply {
                    // post defers the measurement until after layout, when width is known.
                    // Example: a 600px description at density 3 gives 600 - 144 = 456px as the
                    // nickname's max width.
                    post {
                        MLog.debug(TAG, "width = $width")
                        val defaultSize = DimenUtil.dpToPx(48f)
                        val textWidth = width
                        val tv_nick: TextView = helper.getView(R.id.tv_nick)
                        tv_nick.maxWidth = (textWidth - defaultSize )
                    }
                }

            }
            // bindMsg runs second and overwrites the description that bindSayHello set. Example:
            // with msgText "x" and no message sent, a full bind shows "x", while a greeting-only
            // payload refresh shows an empty description.
            bindSayHello(item, helper)
            bindMsg(item, helper)
        }

        helper.addOnClickListener(R.id.tv_opt)
        helper.addOnClickListener(R.id.iv_avatar)
    }

    override fun convertPayloads(helper: BaseViewHolder, item: DiversionItemWrapper?, payloads: MutableList<Any>) {
        // Payloads are handled in order, a repeated code rebinds twice, and unknown values are
        // ignored; an empty list goes to the base implementation.
        if (payloads.isNotEmpty()) {
            for (payload in payloads) {
                if (payload == DIVERSION_SAY_HELLO_UPDATE) {
                    bindSayHello(item, helper)
                } else if (payload == DIVERSION_MSG_UPDATE) {
                    bindMsg(item, helper)
                }
            }
        } else super.convertPayloads(helper, item, payloads)

    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        MLog.debug(TAG, "onViewAttachedToWindow[] POS = ${holder.adapterPosition}")

    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        MLog.debug(TAG, "onViewDetachedFromWindow[] POS = ${holder.adapterPosition}")
    }

}
