@file:JvmName("RxExtKt")

package com.yy.mobile.util.ext

import io.reactivex.disposables.Disposable

/**
 * Disposes the subscription unless it is null or already disposed.
 */
fun Disposable?.safeDispose() {
    if (this != null && !isDisposed) {
        dispose()
    }
}

/**
 * As the extension, for a subscription passed in. (Java calls the extension as
 * RxExtKt.safeDispose(disposable).)
 */
@JvmName("safeDisposeOf")
fun safeDispose(disposable: Disposable?) {
    disposable.safeDispose()
}
