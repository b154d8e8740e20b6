// Stands in for the views the kotlin-android-extensions plugin generated for layout
// view_interactive_gift_container (the plugin does not run with the K2 compiler): one property per
// view id the code uses, on the view that inflated the layout.
package kotlinx.android.synthetic.main.view_interactive_gift_container

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.almefen.zhuiyin.R

val View.giftView: ImageView
    get() = findViewById<ImageView>(R.id.giftView)!!

val View.userAvatarView: ImageView
    get() = findViewById<ImageView>(R.id.userAvatarView)!!

val View.userAvatarViewContainer: FrameLayout
    get() = findViewById<FrameLayout>(R.id.userAvatarViewContainer)!!
