/*
 * Declares an empty interface with no methods, usable only as a marker type.
 */
package com.garvato.business.account;

public interface AccountEventListener {
}
