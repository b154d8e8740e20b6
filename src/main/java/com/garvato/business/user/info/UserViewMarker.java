/*
 * Empty marker interface that declares no methods of its own.
 */
package com.garvato.business.user.info;

public interface UserViewMarker {
}
