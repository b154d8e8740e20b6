/*
 * Starts or stops the ImageView's drawable only when it is an AnimationDrawable; stopping also
 * clears any view animation.
 */
package com.yy.mobile.ui.utils.ext

import android.graphics.drawable.AnimationDrawable
import android.widget.ImageView

fun ImageView.startAnimationSafe() {
    val drawable = drawable ?: return
    if (drawable is AnimationDrawable) {
        drawable.start()
    }
}

fun ImageView.stopAnimationSafe() {
    val drawable = drawable
    if (drawable != null && drawable is AnimationDrawable) {
        drawable.stop()
    }
    clearAnimation()
}
