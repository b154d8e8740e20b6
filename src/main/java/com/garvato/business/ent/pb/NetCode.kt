/*
 * Returns the numeric code carried by a NetThrowable, or -1 for any other Throwable.
 */
package com.garvato.business.ent.pb

fun Throwable.getNetCode(): Int = (this as? NetThrowable)?.code ?: -1
