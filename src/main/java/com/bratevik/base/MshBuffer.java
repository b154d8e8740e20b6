package com.bratevik.base;

import com.bratevik.protomgr.SignalByteBufferPool;

import java.nio.ByteBuffer;

/**
 * A marshalling buffer of at least the given size, taken from a pool and given back by freeBuffer.
 */
public class MshBuffer implements IMshBuffer {
    private final SignalByteBufferPool mPool;
    private ByteBuffer mBuffer;

    public MshBuffer(int size, SignalByteBufferPool pool) {
        mPool = pool;
        mBuffer = pool != null ? pool.take(size) : ByteBuffer.allocate(size);
    }

    @Override
    public ByteBuffer getByteBuffer() {
        return mBuffer;
    }

    @Override
    public void freeBuffer() {
        if (mPool != null && mBuffer != null) {
            mPool.give(mBuffer);
        }
        mBuffer = null;
    }
}
