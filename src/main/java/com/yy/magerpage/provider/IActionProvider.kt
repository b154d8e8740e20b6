package com.yy.magerpage.provider

import android.content.Context

/** Answers a script's calls of one action type. */
interface IActionProvider {
    val actionType: String

    fun invoke(ctx: Context?, key: String, value: String?): String?
}
