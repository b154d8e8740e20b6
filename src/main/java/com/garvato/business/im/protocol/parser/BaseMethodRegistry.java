/*
 * Abstract base holding protocol classes by version in a SparseArray; register skips negative
 * versions and null classes, and reusing a version replaces its class.
 */
package com.garvato.business.im.protocol.parser;

import android.util.SparseArray;

import com.garvato.business.im.gvpprotocol.base.GvpProtocol;

/**
 * Keeps protocol classes by version.
 */
public abstract class BaseMethodRegistry<T extends GvpProtocol> implements ProtocolMarker
{
    protected SparseArray<Class<T>> methodClasses = new SparseArray<>();


    protected void register(int version, Class<T> methodClass)
    {
        if (version >= 0 && null != methodClass) {
            methodClasses.put(version, methodClass);
        }
    }
}
