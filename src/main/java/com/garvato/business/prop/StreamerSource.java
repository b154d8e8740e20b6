package com.garvato.business.prop;

/**
 * Marker interface with no members.
 */
public interface StreamerSource {
}
