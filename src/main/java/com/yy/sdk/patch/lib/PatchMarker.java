/*
 * Declares no methods, so implementing it only tags a type.
 */
package com.yy.sdk.patch.lib;

public abstract interface PatchMarker
{
}
