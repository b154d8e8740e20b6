/*
 * Empty interface with no methods; it carries no behaviour itself.
 */
package com.garvato.business.config;

public interface ConfigMarker {
}
