/*
 * Single-method listener through which one string value is handed to the code that registered it.
 */
package com.garvato.business.h5.callback;

public interface ValueListener {
    void onValue(String value);
}
