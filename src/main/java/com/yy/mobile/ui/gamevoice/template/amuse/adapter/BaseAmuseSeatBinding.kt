/*
 * Binds one seat's views in a RecyclerView holder from its AmuseEntity, through open steps that
 * subclasses may replace. bindView runs the steps in a fixed order: name, icon, ornament, role,
 * heart, speaker, then bindEmptyView, which picks the occupied or empty look, then VIP card, value
 * tag and silence icon. A seat counts as empty when its userId is 0 or less, and emptiness gates
 * the heart value, the speaking animation and the empty-seat style. Per-user data is read from
 * CoreManager services at bind time; the only state kept here is a weak reference to a notice
 * popup.
 */
package com.yy.mobile.ui.gamevoice.template.amuse.adapter

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.chad.library.adapter.base.BaseViewHolder
import com.opensource.svgaplayer.SVGAImageView
import com.bumptech.glide.Glide
import com.almefen.zhuiyin.R
import com.yy.mobile.image.ImageManager
import com.yy.mobile.ui.gamevoice.channel.notie.ChannelNoticePopwindow
import com.yy.mobile.ui.gamevoice.widget.EmptySeatImageView
import com.yy.mobile.ui.profile.user.UserHeadView
import com.yy.mobile.ui.utils.ext.toPx
import com.yy.mobile.ui.utils.ext.startPlaySVGA
import com.yy.mobile.util.log.MLog
import com.yy.mobilevoice.common.proto.YypTemplateMic
import com.garvato.business.channel.MemberIconSet
import com.garvato.business.gamevoice.IChannelUserManager
import com.garvato.business.heartguard.view.ScoreFormatter
import com.garvato.business.user.valueuser.ValuedUserCore
import com.garvato.business.user.vipcard.UserVipCardClient
import com.garvato.common.core.CoreManager

import java.lang.ref.WeakReference

import tv.athena.util.ui.DimenUtil

/**
 * @Desc 进房间 座位数据绑定
 */
abstract class BaseAmuseSeatBinding {
    companion object {
        const val TAG = "BaseAmuseSeatBinding"
    }

    /**
     * 频道公告弹窗
     */
    var channelNoticePopWindow: WeakReference<ChannelNoticePopwindow>? = null

    /**
     * setGone(id, true) makes a view VISIBLE and false makes it GONE, while setVisible switches
     * between VISIBLE and INVISIBLE, so a hidden avatar keeps its space. An empty seat shows the
     * clickable empty_bg in the locked or normal style and stops the interact animation; an
     * occupied seat hides empty_bg and shows avatar and role.
     */
    open fun bindEmptyView(helper: BaseViewHolder, item: AmuseEntity) {
        if (isEmptyView(helper, item)) {
            helper.addOnClickListener(R.id.empty_bg)
            helper.setGone(R.id.empty_bg, true)
            if (isLockedView(helper, item)) {
                val emptySeat = helper.getView<EmptySeatImageView>(R.id.empty_bg)
                emptySeat.setSeatStyle(getEmptyLockViewId())
            } else {
                val emptySeat = helper.getView<EmptySeatImageView>(R.id.empty_bg)
                emptySeat.setSeatStyle(getEmptyViewId())
            }
            helper.setVisible(R.id.user_avatar, false)
            helper.setGone(R.id.role_img, false)
            clearInteractMap(helper)
        } else {
            helper.setGone(R.id.empty_bg, false)
            helper.setGone(R.id.role_img, true)
            helper.setVisible(R.id.user_avatar, true)
        }
    }

    /**
     *返回空位置的座位样式
     */
    open fun getEmptyViewId():Int{
        // Style code passed to EmptySeatImageView.setSeatStyle for an unlocked empty seat;
        // BossSeatBiding overrides it.
        return  3
    }

    /**
     * 锁定空位的座位样式
     */
    open fun getEmptyLockViewId():Int{
        // Style code for an empty locked seat; no subclass here overrides it, so boss seats use it
        // too.
        return 4
    }

    open fun bindHeartView(helper: BaseViewHolder, item: AmuseEntity) {
        val userID = item.amuseSeatModel.userId
        val channel = CoreManager.getGameVoiceCore()
        val heartCore = channel.getHeartGuardService()
        // Heart icon and value show only while the heart-guard game runs and the seat is occupied;
        // the value is looked up for this seat's userId and formatted by ScoreFormatter.
        if (heartCore.isGameRunning and !isEmptyView(helper, item)) {
            helper.setGone(R.id.heart_ico, true)
            helper.setGone(com.ixnofen.R.id.heart_value, true)
            val channelImpl = CoreManager.getGameVoiceCore()
            val score =
                ScoreFormatter.formatScoreDetailed(channelImpl.getHeartGuardService().getHeartValue(userID))
            helper.setText(com.ixnofen.R.id.heart_value, score)
        } else {
            helper.setGone(R.id.heart_ico, false)
            helper.setGone(com.ixnofen.R.id.heart_value, false)
        }
    }

    /**
     * 座位禁言
     */
    open fun bindMicSilence(helper: BaseViewHolder, item: AmuseEntity) {
        val model = item.amuseSeatModel
        val iconVisible = model.isBanned
        // The icon is visible when the seat model is banned and GONE otherwise.
        helper.setGone(R.id.img_mic_silence, iconVisible)
    }


    //公告信息状态的显示
    open fun bindNoticeView(helper: BaseViewHolder, item: AmuseEntity) {
    }

    //显示关注
    open fun bindAttentionView(helper: BaseViewHolder, item: AmuseEntity) {
    }


    /**
     * 绑定 麦位上的扬声效果 图片加载
     */
    open fun bindSpeakerView(helper: BaseViewHolder, item: AmuseEntity) {
        val isSpeaking: Boolean
        // Only an occupied seat can animate; isSpeaking is true when the seat's userId is in the
        // channel user manager's online UID set.
        if (!isEmptyView(helper, item)) {
            val channelUserManager = CoreManager.getCore(IChannelUserManager::class.java)
            isSpeaking = channelUserManager.getOnlineUidSet().contains(item.amuseSeatModel.userId)
        } else {
            isSpeaking = false
        }

        val animationView = helper.getView<SVGAImageView>(R.id.speak_bg)
        // The seat model is tagged on the view under mic_speaking_tag on every bind, empty seats
        // included.
        animationView.setTag(R.id.mic_speaking_tag, item.amuseSeatModel)
        // Holders are reused, so the else branch must stop the animation, or a view last bound to
        // a playing seat would keep playing.
        if (isSpeaking) {
            animationView.startPlaySVGA(SVGA_CHANNEL_SEAT_SPEAKING_BG)
        } else {
            animationView.stopAnimation()
        }

    }

    /**
     * 动态挂件绑定
     */
    open fun bindUserDynamicOrnamentView(helper: BaseViewHolder, item: AmuseEntity) {
        val model = item.amuseSeatModel
        val userIconView = helper.getView<UserHeadView>(R.id.user_avatar)
        userIconView.setOrnamentSrc(model.userOrnamentUrl, model.userDynamicOrnamentSVGAUrl)
        // startSpeak runs only when the dynamic SVGA ornament URL is non-empty and stopSpeak
        // otherwise, so the call follows the ornament, not speaking.
        if (item.amuseSeatModel.userDynamicOrnamentSVGAUrl.isNotEmpty()) {
            helper.getView<UserHeadView>(R.id.user_avatar).startSpeak()
        } else {
            helper.getView<UserHeadView>(R.id.user_avatar).stopSpeak()
        }
    }
    /**
     * 绑定 麦位上的头像
     */
    open fun bindUserIcon(helper: BaseViewHolder, item: AmuseEntity) {
        val model = item.amuseSeatModel
        // Registers click and long-click on the avatar with the adapter's child listeners before
        // setAvatarSrc loads userIconUrl.
        helper.addOnClickListener(R.id.user_avatar)
        helper.addOnLongClickListener(R.id.user_avatar)
        val userIconView = helper.getView<UserHeadView>(R.id.user_avatar)
        userIconView.setAvatarSrc(0, model.userIconUrl)
    }

    /**
     * 绑定 麦位上的用户姓名
     */
    open fun bindUserName(helper: BaseViewHolder, item: AmuseEntity) {
        val model = item.amuseSeatModel
        helper.addOnClickListener(R.id.nick_tv)
        helper.setText(R.id.nick_tv, model.userName)
    }

    /**
     * 绑定用户的角色 如房主，管理
     */
    open fun bindUserRoleView(helper: BaseViewHolder, item: AmuseEntity) {
        val model = item.amuseSeatModel
        // The bitmap depends on roleId and gender; bindEmptyView later hides role_img for empty
        // seats.
        helper.setImageBitmap(
            R.id.role_img,
            MemberIconSet.getIconBitmap(model.roleId, model.isMale)
        )
    }

    /**
     * 用户等级标签
     */
    open fun bindUserValueTagView(helper: BaseViewHolder, item: AmuseEntity) {
        val model = item.amuseSeatModel
        val valuableTag = CoreManager.getCore(ValuedUserCore::class.java).getUserValueTag(model.userId)
        // A tag shows only if present with a non-empty icon URL and valuableTypeValue below 99;
        // e.g. type 5 with an icon shows, while type 99 or a blank icon hides the view.
        var seatValuableTag = valuableTag?.takeIf { it.valuableIcon.isNotEmpty() and (it.valuableTypeValue < 99) }
        helper.getView<ImageView>(R.id.iv_user_value_tag).apply {
            if (seatValuableTag != null) {
                Glide.with(context).load(seatValuableTag.valuableIcon).into(this)
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
    }

    /**
     * 绑定麦位
     */
    open fun bindView(helper: BaseViewHolder, item: AmuseEntity) {
        // 绑定 头像名称数据
        bindUserName(helper, item)

        //绑定 头像ico
        bindUserIcon(helper, item)

        //绑定头像挂件
        bindUserDynamicOrnamentView(helper, item)
        //绑定角色
        bindUserRoleView(helper, item)

        //绑定热力值
        bindHeartView(helper, item)
        //绑定声音
        bindSpeakerView(helper, item)
        //绑定空位
        bindEmptyView(helper, item)
        // 通知 绑定VIP卡标识
        bindVipCardView(helper, item)
        // 通知 绑定等级标签
        bindUserValueTagView(helper, item)
        //显示 禁言 图标
        bindMicSilence(helper, item)

    }


    /**
     * 加载显示VIP标签
     */
    open fun bindVipCardView(helper: BaseViewHolder, item: AmuseEntity) {
        //没有业务对象直接取消绑定
        val model = item.amuseSeatModel
        // Checked before any lookup; the card is then fetched for the current top channel sid and
        // this userId.
        if (model == null) {
            return
        }

        val vipCardInfo = CoreManager.getCore(UserVipCardClient::class.java).getVipCard(
            CoreManager.getGameVoiceCore().currentTopSid,
            model.userId
        )

        helper.getView<ImageView>(R.id.img_vip_card).run {
            // Shown only for a card with cardId above 0 and a non-empty mini image URL, loaded at
            // 28 by 11 dp with a loading placeholder; e.g. cardId 0 leaves the view GONE.
            if (vipCardInfo?.cardId?.takeIf { (it > 0) and vipCardInfo.miniImgUrl.isNotEmpty() } != null) {
                //加载图片
                ImageManager.instance().loadImage(
                    context, vipCardInfo.miniImgUrl, this,
                    DimenUtil.dpToPx(28f), DimenUtil.dpToPx(11f), R.drawable.icon_loading_logo
                )
                //显示
                visibility = View.VISIBLE
            } else {
                //不显示
                visibility = View.GONE
            }

        }

    }

    /**
     * 停止并隐藏互动动画
     */
    protected fun clearInteractMap(helper: BaseViewHolder) {
        // Called from empty-seat binding and on detach, so a recycled holder carries no running
        // interact animation.
        val interactView = helper.getView<SVGAImageView>(R.id.interact_svga)
        interactView.stopAnimation()
        interactView.visibility = View.GONE
    }

    /**
     * 判断是否是空位置
     */
    open fun isEmptyView(helper: BaseViewHolder, item: AmuseEntity): Boolean {
        // Any userId of 0 or below, e.g. -1, marks the seat empty.
        return item.amuseSeatModel.userId <= 0L
    }

    /**
     * 判断是否是锁定位置
     */
    open fun isLockedView(helper: BaseViewHolder, item: AmuseEntity): Boolean {
        // A seat is locked only if it is empty and its mic status is LOCKED; an occupied seat on a
        // locked mic counts as occupied.
        return isEmptyView(helper, item) and (item.amuseSeatModel.micStatus == YypTemplateMic.MicStatus.LOCKED)
    }

    /**
     * 和window脱离的时候
     */
    open fun onDetachedToWindow(helper: BaseViewHolder, item: AmuseEntity) {
        // Subclasses that override this without calling super, like BossSeatBiding, skip this
        // clearing.
        clearInteractMap(helper)
    }


    /**
     * 收到礼物时在头像上叠加礼物图片，摇摆后淡出并移除
     */
    open fun showReceivedGiftAnimation(helper: BaseViewHolder, item: AmuseEntity) {
        // The overlay becomes a child of the avatar view, cast to ViewGroup, and is sized from the
        // avatar's current width and height.
        val parentLayout = helper.getView<ViewGroup>(R.id.user_avatar)
        val padding = com.chad.library.R.dimen.dp_10.toPx()
        MLog.info(TAG, "width=>${parentLayout.width},height=>${parentLayout.height}")
        val floatVIew = ImageView(parentLayout.context)
        val fullGiftUrl = item.amuseSeatModel.fullGiftPropUrl
        // A null or empty fullGiftPropUrl becomes null, and that null is what loadImage receives.
        val dataUrl = if (fullGiftUrl != null && fullGiftUrl.isNotEmpty()) fullGiftUrl else null
        // The overlay is inset by padding on every side: a 200 px avatar with 30 px padding gives
        // a 140 by 140 px view placed at (30, 30).
        floatVIew.layoutParams = ViewGroup.LayoutParams(
            parentLayout.width - 2 * padding,
            parentLayout.height - 2 * padding
        )
        floatVIew.x = padding.toFloat()
        floatVIew.y = padding.toFloat()
        ImageManager.instance().loadImage(parentLayout.context, dataUrl, floatVIew)
        parentLayout.addView(floatVIew)


        val animatorSet = AnimatorSet()

        // 第一阶段：向左旋转
        val rotateLeft = ObjectAnimator.ofFloat(floatVIew, "rotation", 0f, -20f)
        rotateLeft.duration = 160  // 160毫秒
        // 第二阶段：摇椅摇摆动画
        val swingAnimator = ObjectAnimator.ofFloat(floatVIew, "rotation", -20f, 20f)
        swingAnimator.duration = 320
        val rebound = ObjectAnimator.ofFloat(floatVIew, "rotation", 20f, 0f)
        rebound.duration = 160

        val fadeOut = ObjectAnimator.ofFloat(floatVIew, "alpha", 1F, 0F)
        fadeOut.duration = 160
        fadeOut.startDelay = 980
        // playTogether starts all four at time zero, so the three rotation animators drive the
        // same property at once; only fadeOut is delayed, running from 980 to 1140 ms, and the set
        // ends at 1140 ms.
        animatorSet.playTogether(rotateLeft, swingAnimator, rebound, fadeOut)
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            // After the end the overlay is removed and fullGiftPropUrl is blanked, so a later call
            // with the same model loads a null URL.
            override fun onAnimationEnd(animation: Animator) {
                // 处理动画结束后的逻辑
                parentLayout.removeView(floatVIew)
                //数据置空
                item.amuseSeatModel.fullGiftPropUrl = ""
            }

            // Android calls onAnimationEnd after a cancel as well, so the URL is still blanked;
            // removing a view that is no longer a child does nothing.
            override fun onAnimationCancel(animation: Animator) {
                // 处理动画取消后的逻辑
                parentLayout.removeView(floatVIew)
            }

            override fun onAnimationRepeat(animation: Animator) {}
        })
        animatorSet.start()

    }


}
