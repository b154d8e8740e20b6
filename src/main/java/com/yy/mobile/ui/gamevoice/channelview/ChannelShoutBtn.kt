/*
 * Compound view that inflates a shout layout with an icon, a tip label and an input box, styles
 * them from XML attributes, and switches between a folded and an unfolded state. Folding and
 * unfolding resize the view inside its LinearLayout parent by swapping wrap-content width for a
 * zero width with weight 1, and toggle the input box's visibility. A LayoutTransition animates
 * these changes, except for children that disappear. Unfolding also focuses the input box when a
 * stored preference flag is set.
 */
package com.yy.mobile.ui.gamevoice.channelview

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.almefen.zhuiyin.R
import com.yy.mobile.util.pref.CommonPref

class ChannelShoutBtn : FrameLayout {
    private var mContext: Context? = null

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attr: AttributeSet?) : super(context, attr) {
        init(context, attr)
    }

    constructor(context: Context, attr: AttributeSet?, defStyle: Int) : super(context, attr, defStyle) {
        init(context, attr)
    }

    private fun init(context: Context, attr: AttributeSet?) {
        mContext = context
        LayoutInflater.from(mContext).inflate(R.layout.view_channel_shout, this)
        val ta = context.obtainStyledAttributes(attr, R.styleable.ChannelShoutBtn)
        val transition = LayoutTransition()
        // Only DISAPPEARING is disabled, so the input box vanishes at once on fold while appearing
        // and resize changes still animate.
        transition.disableTransitionType(LayoutTransition.DISAPPEARING)
        layoutTransition = transition

        // Indices into R.styleable.ChannelShoutBtn
        ta?.apply {
            val background = getDrawable(2)
            findViewById<ImageView>(R.id.shoutIcon)!!.background = background

            val toTip = getDrawable(4)
            findViewById<TextView>(R.id.shoutTips)!!.background = toTip

            val hint = getString(1)
            findViewById<EditText>(R.id.inputBox)!!.hint = hint ?: ""

            // With the attribute absent, getBoolean falls back to false, so the input box starts
            // GONE, matching the folded layout.
            val unFold = getBoolean(0, false)
            if (unFold) {
                findViewById<EditText>(R.id.inputBox)!!.visibility = View.VISIBLE
            } else {
                findViewById<EditText>(R.id.inputBox)!!.visibility = View.GONE
            }

            val tip = getString(3)
            // A missing tip attribute gives an empty label rather than a null text.
            setTip(tip ?: "")
        }
        // The typed array is released only after every attribute has been read.
        ta?.recycle()
    }

    fun fold() {
        // The cast requires the parent to be a LinearLayout; any other parent's params throw
        // ClassCastException here.
        val layoutParams = layoutParams as LinearLayout.LayoutParams
        layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT
        layoutParams.weight = 0.0f
        setLayoutParams(layoutParams)
        findViewById<EditText>(R.id.inputBox)!!.visibility = View.GONE
    }

    fun getInputText(): String {
        return findViewById<EditText>(R.id.inputBox)!!.text.toString()
    }

    fun requestEditTextFocus() {
        // Focusability is set first because requestFocus has no effect on a view that cannot take
        // focus.
        findViewById<EditText>(R.id.inputBox)!!.isFocusable = true
        findViewById<EditText>(R.id.inputBox)!!.isFocusableInTouchMode = true
        findViewById<EditText>(R.id.inputBox)!!.requestFocus()
    }

    fun setHint(hint: String) {
        findViewById<EditText>(R.id.inputBox)!!.hint = hint
    }

    fun setTip(tip: String) {
        findViewById<TextView>(R.id.shoutTips)!!.text = tip
    }

    fun unfold() {
        val layoutParams = layoutParams as LinearLayout.LayoutParams
        // Width 0 with weight 1 gives this view the row's leftover space, e.g. siblings using
        // 100px of a 400px row leave it 300px.
        layoutParams.width = 0
        layoutParams.weight = 1.0f
        setLayoutParams(layoutParams)
        findViewById<EditText>(R.id.inputBox)!!.visibility = View.VISIBLE
        // The input box gets focus only when K_CHANNEL_SHOUT_STATUS is stored as true; if it is
        // absent, the default false skips focus.
        if (CommonPref.instance().getBoolean("K_CHANNEL_SHOUT_STATUS", false))
            requestEditTextFocus()
    }
}
