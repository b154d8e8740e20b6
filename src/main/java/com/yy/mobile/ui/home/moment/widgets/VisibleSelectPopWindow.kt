/*
 * Drives an in-place dropdown of three visibility choices inside an existing LinearLayout, fading
 * it in and out with 200 ms alpha animations rather than opening a real popup window. The current
 * choice is matched against each TextView's displayed text, both at construction and on each show,
 * and is highlighted by text color. A tap reports the tapped view's text to the listener and then
 * dismisses. showAsDropDown also works as a toggle: while the layout is visible, it dismisses
 * instead of showing.
 */
package com.yy.mobile.ui.home.moment.widgets

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.almefen.zhuiyin.R

class VisibleSelectPopWindow(
    currSelect: String,
    private val contentView: LinearLayout,
    listener: OnItemClickListener?
) {

    private var offsetTranslationY: Float = 0f

    /**
     * The layout must contain all three ids, or the non-null assertion throws during construction.
     */
    private val mAllEnable: TextView = contentView.findViewById(R.id.all_enable)!!
    private val mFriendEnable: TextView = contentView.findViewById(R.id.friend_enable)!!
    private val mMeEnable: TextView = contentView.findViewById(R.id.me_enable)!!

    /**
     * The highlight applies only on an exact text match, so currSelect must equal a label's
     * displayed text.
     */
    private fun getTextColor(view: TextView, currSelect: String): Int {
        return if (currSelect == view.text.toString()) {
            Color.parseColor("#FFFF8F18")
        } else {
            Color.parseColor("#FF666666")
        }
    }

    init {
        // An empty selection leaves the colors the layout already has.
        if (!TextUtils.isEmpty(currSelect)) {
            mAllEnable.setTextColor(getTextColor(mAllEnable, currSelect))
            mFriendEnable.setTextColor(getTextColor(mFriendEnable, currSelect))
            mMeEnable.setTextColor(getTextColor(mMeEnable, currSelect))
        }
        mAllEnable.setOnClickListener { onSelectValue(listener, mAllEnable) }
        mFriendEnable.setOnClickListener { onSelectValue(listener, mFriendEnable) }
        mMeEnable.setOnClickListener { onSelectValue(listener, mMeEnable) }
    }

    internal fun onSelectValue(listener: OnItemClickListener?, view: TextView) {
        listener?.onSelect(view.text.toString())
        dismiss()
    }

    private fun translationYContentView(y: Float) {
        contentView.translationY = y
    }

    /**
     * 这个方法可以内部调，也可以是外部调
     * 使用到 属性动画
     */
    fun dismiss() {
        // Visibility turns GONE only when the fade-out ends, so a call during those 200 ms starts
        // another fade.
        if (contentView.visibility == View.GONE) {
            return
        }
        val animator = ObjectAnimator.ofFloat(contentView, "alpha", 1f, 0f)
        animator.duration = 200
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                contentView.visibility = View.GONE
            }
        })
        animator.start()
    }

    fun setTranslationY(value: Float) {
        offsetTranslationY = value
        translationYContentView(value)
    }

    fun showAsDropDown(currSelect: String) {
        // Visible means open, so a second call closes the dropdown.
        if (contentView.visibility == View.VISIBLE) {
            dismiss()
            return
        }
        if (!TextUtils.isEmpty(currSelect)) {
            mAllEnable.setTextColor(getTextColor(mAllEnable, currSelect))
            mFriendEnable.setTextColor(getTextColor(mFriendEnable, currSelect))
            mMeEnable.setTextColor(getTextColor(mMeEnable, currSelect))
        }
        val animator = ObjectAnimator.ofFloat(contentView, "alpha", 0f, 1f)
        animator.duration = 200
        animator.addListener(object : AnimatorListenerAdapter() {
            // The view is made visible at animation start so the fade up from 0 alpha can be seen.
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                contentView.visibility = View.VISIBLE
            }
        })
        animator.start()
    }

}
