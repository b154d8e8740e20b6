package com.bratevik.base;

import java.nio.ByteBuffer;

/**
 * A marshalling buffer that is handed back when done with.
 */
public interface IMshBuffer {
    ByteBuffer getByteBuffer();

    void freeBuffer();
}
