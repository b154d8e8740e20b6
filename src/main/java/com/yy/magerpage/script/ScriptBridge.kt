/*
 * Dispatches script calls by type to a registered action provider, yielding null when none
 * matches.
 */
package com.yy.magerpage.script

import android.content.Context
import com.yy.magerpage.provider.IActionProvider
import java.util.WeakHashMap

class ScriptBridge {
    @JvmField
    val providers = WeakHashMap<String, IActionProvider>()
    fun addActionProvider(provider: IActionProvider) {
        // Registering a second provider with the same type replaces the first.
        providers[provider.actionType] = provider
    }

    operator fun invoke(ctx: Context?,type:String,key:String,value:String?): String? {
        val provider= providers[type]
        return provider?.invoke(ctx,key,value)
    }
}
