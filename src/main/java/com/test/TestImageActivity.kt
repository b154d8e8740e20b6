/*
 * Test screen that loads two image URLs into iv1 and iv2 through ImageManager. It then loads the
 * first URL again into iv3 directly with Glide as a bitmap, which puts both loaders' results for
 * the same image side by side.
 */
package com.test

import android.os.Bundle
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.almefen.zhuiyin.R
import com.yy.mobile.image.ImageManager
import com.yy.mobile.ui.BaseActivity

class TestImageActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test_image)

        val url1 =
            "https://images.example/c6b30f79e4f142168815bf7c84031e99.png"
        // The !! fails at once if the layout lacks this view.
        val iv1: ImageView = findViewById(R.id.iv1)!!
        ImageManager.instance().loadImage(this, url1, iv1)


        val url2 =
            "https://images.example/8efd5078b6fc4ba2a331648f3abf1001.png"
        val iv2: ImageView = findViewById(R.id.iv2)!!
        ImageManager.instance().loadImage(this, url2, iv2)

        val iv3: ImageView = findViewById(R.id.iv3)!!
        Glide.with(this)
            .asBitmap()
            .load(url1)
            .into(iv3)
    }
}
