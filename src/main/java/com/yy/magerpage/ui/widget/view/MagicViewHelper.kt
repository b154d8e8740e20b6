/*
 * Applies the shared settings of a BaseWidgetModel to any widget view: background, padding,
 * margins, size, enabled state and click handling. analysisBase is the entry point and calls
 * resize after setting the background. Clicks go either to a model-supplied block or to a script
 * action. The script is looked up only when the click happens. getActivity lets the click block
 * receive the hosting Activity, which may be null.
 */
package com.yy.magerpage.ui.widget.view

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import com.yy.magerpage.model.widget.BaseWidgetModel
import com.yy.magerpage.script.MagicScriptManager
import com.yy.magerpage.util.ColorUtil
import com.yy.magerpage.util.LengthUtil
import com.yy.magerpage.util.MLog

class MagicViewHelper {
    companion object {

        /**
         * Unwraps the context chain until it finds an Activity; returns null if it reaches a
         * context that is not a ContextWrapper first.
         */
        internal fun getActivity(view: View): Activity? {
            var context = view.getContext()
            while (context is ContextWrapper) {
                if (context is Activity) {
                    return context
                }
                context = context.baseContext
            }
            return null
        }

        /** 大小、边距、padding */
        private fun resize(view: View, model: BaseWidgetModel) {

            // Padding is always applied, even when the view has no layout params yet.
            val padding = model.padding
            view.setPadding(
                LengthUtil.length2px(padding.left, view.context),
                LengthUtil.length2px(padding.top, view.context),
                LengthUtil.length2px(padding.right, view.context),
                LengthUtil.length2px(padding.bottom, view.context)
            )

            // With null layout params, margins and size are skipped entirely.
            var l = view.layoutParams
            if (l != null) {
                val margin = model.margin
                // Only margin-capable params get margins, and the model's x and y are folded into
                // the left and top margins as offsets.
                if (l is ViewGroup.MarginLayoutParams) {
                    l.setMargins(
                        LengthUtil.length2px(margin.left + model.x, view.context),
                            LengthUtil.length2px(margin.top + model.y, view.context),
                            LengthUtil.length2px(margin.right, view.context),
                            LengthUtil.length2px(margin.bottom, view.context)
                    )
                }

                // Negative heights pass through unconverted, so -1 (MATCH_PARENT) or -2
                // (WRAP_CONTENT) keep their meaning.
                if (model.height < 0) {
                    l.height = model.height.toInt()
                } else {
                    // Margins are subtracted from the size even when they were not applied.
                    // Example: height 100, top 10, bottom 5 gives length2px(85).
                    l.height = LengthUtil.length2px(
                            model.height - margin.bottom - margin.top,
                        view.context
                    )
                }
                if (model.width < 0) {
                    l.width = model.width.toInt()
                } else {
                    l.width = LengthUtil.length2px(
                        model.width - margin.left - margin.right,
                        view.context
                    )
                }
                // Reassigning the params makes the view pick up the changed size.
                view.layoutParams = l
                MLog.i(
                    "Sven",
                    "type -> ${view.javaClass}, width-> ${l.width}, height-> ${l.height}"
                )
            }
        }

        /** 背景、尺寸、可用状态与点击事件 */
        fun analysisBase(view: View, model: BaseWidgetModel) {
            // A new drawable replaces any existing background on every call.
            val gradientDrawable = GradientDrawable()
            gradientDrawable.shape = GradientDrawable.RECTANGLE
            gradientDrawable.cornerRadius =
                LengthUtil.length2px(model.corner, view.context).toFloat()
            gradientDrawable.setColor(ColorUtil.parseColor(model.bgColor))
            gradientDrawable.setStroke(
                LengthUtil.length2px(model.border, view.context),
                ColorUtil.parseColor(model.borderColor)
            )
            view.background = gradientDrawable

            resize(view, model)

            view.isEnabled = !model.disable

            // A non-null actionBlock wins over action; if both are null, no listener is set.
            if (model.actionBlock != null) {
                view.setOnClickListener {
                    // The block is re-read at click time, so clearing it later turns the click
                    // into a no-op.
                    model.actionBlock?.invoke(
                        view.context,
                        getActivity(view),
                        model
                    )
                }
            } else {
                val action = model.action

                action?.let { action ->
                    view.setOnClickListener {
                        // If no pager script exists for this context, the click does nothing.
                        val pagerScript =
                            MagicScriptManager.get().getPagerScript(view.context)
                        pagerScript?.evaluate(action)
                    }
                }
            }
        }
    }
}
