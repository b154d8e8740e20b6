/*
 * Marker type implemented by the patch client; it declares no methods.
 */
package com.yy.patch.api;

public interface PatchComponent {
}
