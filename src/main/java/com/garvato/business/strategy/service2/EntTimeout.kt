/*
 * EntErr subtype for timeouts; catching EntErr also catches it, and its constructors mirror the
 * base's.
 */
package com.garvato.business.strategy.service2

class EntTimeout : EntErr {
    constructor() {}

    constructor(detailMessage: String?) : super(detailMessage) {}

    constructor(message: String?, cause: Throwable?) : super(message, cause) {}

    constructor(cause: Throwable?) : super(cause) {}

}
