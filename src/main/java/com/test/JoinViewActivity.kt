/*
 * Shows the join animation. onCreate loads a remote SVGA file through Glide's asSVGA,
 * JoinViewLoadListener plays it on svga_join_view, and JoinViewTarget only receives the decoded
 * entity.
 */
package com.test

import android.os.Bundle
import com.bumptech.glide.Glide
import com.opensource.svgaplayer.glideplugin.asSVGA
import com.almefen.zhuiyin.R
import com.yy.mobile.ui.BaseActivity

class JoinViewActivity: BaseActivity() {

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_join_view)
        val requestManager = Glide.with(this)
        requestManager.asSVGA()
            .load("https://media.example/ffac3baa6adf447cb520e844803dd03a.svga")
            .addListener(JoinViewLoadListener(this))
            .into(JoinViewTarget())

    }
}
