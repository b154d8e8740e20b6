package com.bratevik.protomgr;

import java.nio.ByteBuffer;
import java.util.ArrayList;

/**
 * Reuses the buffers that signal messages are marshalled into while the SDK runs (alloc to
 * release); outside that a new buffer is made each time.
 */
public class SignalByteBufferPool {
    private static final SignalByteBufferPool INSTANCE = new SignalByteBufferPool();

    private ArrayList<ByteBuffer> mFree;

    public static SignalByteBufferPool get() {
        return INSTANCE;
    }

    public static void alloc() {
        synchronized (INSTANCE) {
            if (INSTANCE.mFree == null) {
                INSTANCE.mFree = new ArrayList<ByteBuffer>();
            }
        }
    }

    public static void release() {
        synchronized (INSTANCE) {
            INSTANCE.mFree = null;
        }
    }

    public synchronized ByteBuffer take(int size) {
        if (mFree != null) {
            for (int i = 0; i < mFree.size(); i++) {
                if (mFree.get(i).capacity() >= size) {
                    ByteBuffer buf = mFree.remove(i);
                    buf.clear();
                    return buf;
                }
            }
        }
        return ByteBuffer.allocate(size);
    }

    public synchronized void give(ByteBuffer buf) {
        if (mFree != null) {
            mFree.add(buf);
        }
    }
}
