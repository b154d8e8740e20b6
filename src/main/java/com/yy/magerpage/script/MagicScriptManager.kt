package com.yy.magerpage.script

import android.content.Context

/** The script of each page. No script engine is in the build, so no page has a script. */
class MagicScriptManager private constructor() {

    /** Runs a page's script actions. */
    interface PagerScript {
        fun evaluate(script: String)
    }

    fun getPagerScript(context: Context): PagerScript? = null

    companion object {
        private val instance = MagicScriptManager()

        @JvmStatic
        fun get(): MagicScriptManager = instance
    }
}
