/*
 * Resolves resource ids through the app-wide context into strings, colors and dimensions, and toDp
 * truncates getDimension's float.
 */
package com.yy.mobile.ui.utils.ext

import androidx.core.content.ContextCompat
import com.yy.mobile.GarvaToApp

fun Int.toResString(): String = GarvaToApp.gContext.getString(this)

fun Int.toResColor(): Int = ContextCompat.getColor(GarvaToApp.gContext, this)

fun Int.toPx(): Int = GarvaToApp.gContext.resources.getDimensionPixelOffset(this)

fun Int.toDp(): Int = GarvaToApp.gContext.resources.getDimension(this).toInt()
