package tv.athena.util.toast

import android.content.Context
import android.widget.Toast

object ToastFactory {

    fun make(context: Context, message: String, duration: Int): Toast =
        Toast.makeText(context, message, duration)
}
