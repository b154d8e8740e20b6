/*
 * Base exception for this package, left open so EntTimeout can extend it; its constructors mirror
 * Exception's four forms.
 */
package com.garvato.business.strategy.service2

open class EntErr : Exception {
    constructor() {}

    constructor(detailMessage: String?) : super(detailMessage) {}

    constructor(message: String?, cause: Throwable?) : super(message, cause) {}

    constructor(cause: Throwable?) : super(cause) {}


}
