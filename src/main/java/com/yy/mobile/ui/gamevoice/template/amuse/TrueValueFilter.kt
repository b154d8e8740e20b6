/*
 * Predicate that lets through only true emissions and drops false ones.
 */
package com.yy.mobile.ui.gamevoice.template.amuse

import io.reactivex.functions.Predicate

internal object TrueValueFilter : Predicate<Boolean> {
    override fun test(it: Boolean): Boolean = it
}
