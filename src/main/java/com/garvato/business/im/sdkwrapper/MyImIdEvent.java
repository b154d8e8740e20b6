/*
 * Immutable carrier of one IM id, exposed through a package-visible field.
 */
package com.garvato.business.im.sdkwrapper;

final class MyImIdEvent {
    final long imId;

    MyImIdEvent(long imId) {
        this.imId = imId;
    }
}
