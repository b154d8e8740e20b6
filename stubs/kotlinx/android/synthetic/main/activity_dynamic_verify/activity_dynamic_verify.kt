// Stands in for the views the kotlin-android-extensions plugin generated for layout activity_dynamic_verify
// (the plugin does not run with the K2 compiler): one property per view id the code uses.
package kotlinx.android.synthetic.main.activity_dynamic_verify

import android.app.Activity
import android.webkit.WebView
import com.almefen.zhuiyin.R
import com.yy.mobile.ui.widget.common.NavigationBar

val Activity.titleBar: NavigationBar
    get() = findViewById<NavigationBar>(R.id.titleBar)!!

val Activity.webview: WebView
    get() = findViewById<WebView>(R.id.webview)!!
