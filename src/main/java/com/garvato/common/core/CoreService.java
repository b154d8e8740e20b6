/*
 * Declares an empty interface whose subtypes serve as the registry's lookup keys.
 */
package com.garvato.common.core;

public interface CoreService {
}
