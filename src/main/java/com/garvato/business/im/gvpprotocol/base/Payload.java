/*
 * Marker interface with no members; it adds no behavior of its own.
 */
package com.garvato.business.im.gvpprotocol.base;

import com.yy.mobile.util.DontProguardClass;

@DontProguardClass
public interface Payload {
}
