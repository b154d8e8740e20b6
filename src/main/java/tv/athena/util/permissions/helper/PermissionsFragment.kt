/*
 * Routes system results for permission requests and launched activities to callbacks held in one
 * sparse array, looked up by request code. A permission result reaches only a
 * PermissionResultCallback and an activity result only a PermissionGrantCallback. Either way the
 * entry is then removed.
 */
package tv.athena.util.permissions.helper

import android.annotation.TargetApi
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.SparseArray
import androidx.fragment.app.Fragment
import tv.athena.util.permission.callback.PermissionGrantCallback
import tv.athena.util.permission.result.PermissionResultCallback

/**
 * Invisible fragment that receives permission and activity results from the system
 * and hands them to the pending callbacks.
 */
class PermissionsFragment : Fragment() {

    companion object {
        private var requestCodeLimit = 128
    }

    /**
     * Keyed by request code; values are checked by type when a result arrives, so a code holding
     * the other callback type is dropped without a call.
     */
    private val pendingCallbacks = SparseArray<Any>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance, and so its pending callbacks, across configuration changes.
        retainInstance = true
    }

    @TargetApi(Build.VERSION_CODES.M)
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        pendingCallbacks.get(requestCode).also {
            if (it is PermissionResultCallback) {
                it.onPermissionsResult(permissions, grantResults)
            }
        }
        // Removed even when nothing matched, so each code is delivered at most once.
        pendingCallbacks.remove(requestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        pendingCallbacks.get(requestCode).also {
            if (it is PermissionGrantCallback) {
                it.onComplete()
            }
        }
        // resultCode and data are ignored.
        pendingCallbacks.remove(requestCode)
    }
}
