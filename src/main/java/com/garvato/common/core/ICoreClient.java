/*
 * Marker interface for listeners that CoreManager registers and notifies by interface.
 */
package com.garvato.common.core;

public interface ICoreClient {
}
