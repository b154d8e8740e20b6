package com.yy.magerpage.util

import android.app.Activity
import androidx.fragment.app.DialogFragment
import java.util.WeakHashMap

/** The page dialog shown over each activity. */
object CacheManage {
    private val dialogs = WeakHashMap<Activity, DialogFragment>()

    fun addCacheDialog(activity: Activity, dialog: DialogFragment) {
        dialogs[activity] = dialog
    }

    fun removeCacheDialog(activity: Activity) {
        dialogs.remove(activity)
    }
}
