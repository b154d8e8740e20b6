/*
 * Shows toasts built on the application context, centred and long by default; showWithDuration
 * replaces that duration before showing.
 */
package tv.athena.util.toast

import android.content.Context
import android.view.Gravity
import android.widget.Toast

import tv.athena.util.AppContext

object ToastUtils {

  /**
   * Fetched from AppContext on each access rather than cached here.
   */
  private val context: Context
    get() = AppContext.getContext()

  private fun makeToast(message: String): Toast {
    val toast = ToastFactory.make(context, message, Toast.LENGTH_LONG)
    // Zero offsets keep the toast exactly centred on screen.
    toast.setGravity(Gravity.CENTER, 0, 0)
    return toast
  }

  @JvmStatic
  fun show2(message: String) {
    makeToast(message).show()
  }

  /**
   * @param duration Toast.LENGTH_SHORT or Toast.LENGTH_LONG
   */
  @JvmStatic
  fun showWithDuration(message: String, duration: Int) {
    val toast = makeToast(message)
    toast.setDuration(duration)
    toast.show()
  }
}
