/*
 * Inflates a navigation bar layout with a background image and three slots: left, right and a text
 * area for title and subtitle. Each slot is filled with a view built by MagicViewCreator from a
 * child model.
 */
package com.yy.magerpage.ui.widget.view.base

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.bumptech.glide.Glide
import com.yy.magerpage.R
import com.yy.magerpage.model.widget.base.NavigationBarModel
import com.yy.magerpage.ui.widget.creator.MagicViewCreator
import com.yy.magerpage.ui.widget.view.AbstractMagic

class MagicNavigationBar(context: Context) : AbstractMagic<NavigationBarModel, RelativeLayout>(context){

    override fun getContentView(): RelativeLayout? {
        // The parent supplies layout params during inflation, but attachToRoot false keeps the
        // view detached.
        return LayoutInflater.from(context)
            .inflate(R.layout.magic_navigationbar, this, false) as RelativeLayout
    }

    override fun analysisDetailData(model: NavigationBarModel) {
        mContentView?.let { view ->
            val bgImg = view.findViewById<ImageView>(R.id.bg_img)!!
            val llLeft = view.findViewById<LinearLayout>(R.id.ll_left)!!
            val llRight = view.findViewById<LinearLayout>(R.id.ll_right)!!
            val llText = view.findViewById<LinearLayout>(R.id.ll_text)!!

            // Clearing the slots first lets repeated calls rebuild them without duplicate
            // children.
            llLeft.removeAllViews()
            llRight.removeAllViews()
            llText.removeAllViews()

            // A null bgImage leaves whatever image bgImg already shows.
            model.bgImage?.let {
                Glide.with(context)
                    .asBitmap()
                    .load(it)
                    .into(bgImg)
            }

            model.left?.let {
                llLeft.addView(MagicViewCreator.createView(it, context))
            }

            model.right?.let {
                llRight.addView(MagicViewCreator.createView(it, context))
            }

            llText.removeAllViews()
            model.title?.let {
                llText.addView(MagicViewCreator.createView(it, context))
            }

            // The subtitle is added after the title, so it follows it in llText.
            model.subTitle?.let {
                llText.addView(MagicViewCreator.createView(it, context))
            }

        }
    }
}
