package tv.athena.util

import android.app.Activity
import android.view.View

import kotlinx.coroutines.CoroutineScope

internal class ImeShowDelayAction(
    private val activity: Activity,
    private val view: View
) : (CoroutineScope) -> Unit {

    override fun invoke(it: CoroutineScope) {
        // The scope argument is ignored; only the captured activity and view matter.
        KeyboardUtils.showIME(activity, view)
    }
}
