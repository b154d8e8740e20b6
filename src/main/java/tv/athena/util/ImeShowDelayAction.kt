package tv.athena.util

import android.app.Activity
import android.view.View

import kotlinx.coroutines.J

internal class ImeShowDelayAction(
    private val activity: Activity,
    private val view: View
) : (J) -> Unit {

    override fun invoke(it: J) {
        // The J argument is ignored; only the captured activity and view matter.
        KeyboardUtils.showIME(activity, view)
    }
}
