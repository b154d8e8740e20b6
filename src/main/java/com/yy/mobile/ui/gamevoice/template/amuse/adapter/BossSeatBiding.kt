/*
 * Binds the boss seat, whose empty look differs from other seats. An empty unlocked seat hides
 * empty_bg and shows a tip and a looping SVGA background, while an empty locked seat shows
 * empty_bg in the lock style. Every bind first stops the interact and boss animations, so each
 * branch starts from a stopped state on a reused holder. Everything else comes from
 * BaseAmuseSeatBinding.
 */
package com.yy.mobile.ui.gamevoice.template.amuse.adapter

import com.chad.library.adapter.base.BaseViewHolder
import com.opensource.svgaplayer.SVGAImageView
import com.almefen.zhuiyin.R
import com.yy.mobile.ui.gamevoice.widget.EmptySeatImageView
import com.yy.mobile.ui.utils.ext.startPlaySVGA

/**
 *
 * boss 位座位样式
 */
class BossSeatBiding : BaseAmuseSeatBinding() {
    override fun bindEmptyView(helper: BaseViewHolder, item: AmuseEntity) {
        clearInteractMap(helper)
        //先停止boss背景动画
        val bossBgAnim = helper.getView<SVGAImageView>(R.id.boss_bg)
        bossBgAnim.stopAnimation()

        if (isEmptyView(helper, item)) {
            // Locked: only empty_bg is shown and clickable, and boss_bg and the tip are hidden.
            if (isLockedView(helper, item)) {
                //点击响应
                helper.addOnClickListener(R.id.empty_bg)
                helper.setGone(R.id.empty_bg, true)
                // BOSS位为空根据锁麦情况更新样式
                val emptySeat = helper.getView<EmptySeatImageView>(R.id.empty_bg)
                emptySeat.setSeatStyle(getEmptyLockViewId())
                //隐藏boss
                helper.getView<SVGAImageView>(R.id.boss_bg).stopAnimation()
                helper.setGone(R.id.boss_bg, false)
                helper.setGone(R.id.tv_empty_tip, false)
            } else {
                //boss 普通样式
                helper.addOnClickListener(R.id.tv_empty_tip)
                helper.addOnClickListener(R.id.boss_bg)
                // empty_bg stays GONE here, so the style set below goes to a hidden view; taps go
                // to the tip and boss_bg instead.
                helper.setGone(R.id.empty_bg, false)
                helper.setGone(R.id.tv_empty_tip, true)
                // BOSS位为空根据锁麦情况更新样式
                val emptySeat = helper.getView<EmptySeatImageView>(R.id.empty_bg)
                emptySeat.setSeatStyle(getEmptyViewId())
                helper.setGone(R.id.tv_empty_tip, true)
                //加载动画
                helper.setGone(R.id.boss_bg, true)
                val bossBgAnim = helper.getView<SVGAImageView>(R.id.boss_bg)
                bossBgAnim.startPlaySVGA(BOSS_SEAT_EMPTY_SVGA)
            }

            helper.setVisible(R.id.user_avatar, false)
            helper.setGone(R.id.role_img, false)
        } else {
            // Occupied: every empty-seat view is hidden and the avatar and role are shown, as in
            // the base branch.
            helper.setGone(R.id.empty_bg, false)
            helper.setGone(R.id.role_img, true)
            helper.setVisible(R.id.user_avatar, true)
            helper.setGone(R.id.tv_empty_tip, false)
            helper.setGone(R.id.boss_bg, false)
            //boss 非空 就隐藏掉boss 动画
            val bossBgAnim = helper.getView<SVGAImageView>(R.id.boss_bg)
            bossBgAnim.stopAnimation()
        }
    }

    /**
     * Does not call super, so clearInteractMap does not run here; through AmuseSeatBindingProxy
     * its own super call clears it.
     */
    override fun onDetachedToWindow(helper: BaseViewHolder, item: AmuseEntity) {
        //停止boss背景动画
        val bossBgAnim = helper.getView<SVGAImageView>(R.id.boss_bg)
        bossBgAnim.stopAnimation()
    }

    /**
     * Boss style code for an empty unlocked seat, replacing the base value 3; the lock style stays
     * 4.
     */
    override fun getEmptyViewId(): Int {
        return 5
    }

}
