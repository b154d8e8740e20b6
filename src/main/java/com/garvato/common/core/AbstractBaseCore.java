package com.garvato.common.core;

/**
 * Base of the cores written in Kotlin; adds nothing to CoreClientBase beyond its type.
 */
public abstract class AbstractBaseCore extends CoreClientBase {
}
