/*
 * Empty abstract subclass that adds nothing, so extending it behaves exactly like extending
 * CoreClientBase.
 */
package com.garvato.common.core;

public abstract class AbstractCoreClient extends CoreClientBase {
}
