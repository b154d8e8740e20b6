/*
 * An empty interface with no members, usable only as a type tag.
 */
package com.yy.ime;

public interface ImeMarker {
}
