/*
 * Supplies a string key through one getter annotated as never returning null.
 */
package com.yy.ime;

import androidx.annotation.NonNull;

public interface KeyProvider {
    @NonNull
    String getKey();
}
