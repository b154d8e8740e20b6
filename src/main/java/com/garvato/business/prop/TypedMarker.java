package com.garvato.business.prop;

/**
 * Generic marker interface with no members.
 */
public interface TypedMarker<T> {
}
