/*
 * Null-guard helpers. The inline allNotNull overloads run a block only when every argument is
 * non-null, and do nothing otherwise. allNotNullElse and notNullElse instead return a function
 * that takes a fallback lambda, used as f(a, b) { ... }({ fallback }).
 */
package com.yy.mobile.ui.utils.ext

inline fun <A, B> allNotNull(
    a: A?,
    b: B?,
    block: (A, B) -> Unit
) {
    if (a != null && b != null) {
        block(a, b)
    }
}

fun <A, B, R> allNotNullElse(
    first: A?,
    second: B?,
    block: (A, B) -> R,
): (alternative: () -> R) -> R {
    // Nothing runs until this returned lambda is called with the alternative, and it re-checks the
    // captured values on each call.
    return {
        if (first != null && second != null) {
            block(first, second)
        } else {
            it()
        }
    }
}

fun <T, R> T?.notNullElse(
    block: (T) -> R,
): (alternative: () -> R) -> R {
    return {
        if (this != null) {
            block(this)
        } else {
            it()
        }
    }
}

inline fun <A, B, C> allNotNull(
    a: A?,
    b: B?,
    c: C?,
    block: (A, B, C) -> Unit
) {
    if (a != null && b != null && c != null) {
        block(a, b, c)
    }
}

fun <A, B, C, R> allNotNullElse(
    first: A?,
    second: B?,
    third: C?,
    block: (A, B, C) -> R,
): (alternative: () -> R) -> R {
    return {
        if (first != null && second != null && third != null) {
            block(first, second, third)
        } else {
            it()
        }
    }
}
