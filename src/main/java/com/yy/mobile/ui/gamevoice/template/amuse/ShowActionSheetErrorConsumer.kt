/*
 * Error handler for the action sheet stream; it takes a nullable throwable and returns Unit.
 */
package com.yy.mobile.ui.gamevoice.template.amuse

import io.reactivex.functions.Consumer

// Ignores errors.
internal object ShowActionSheetErrorConsumer : Consumer<Throwable> {

    override fun accept(throwable: Throwable?) = Unit
}
