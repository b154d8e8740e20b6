/*
 * A single shared span whose tag setter returns the span itself, whose finish does nothing, and
 * whose context is one shared empty object, so callers can reuse INSTANCE freely.
 */
package com.tortemex.tracer.shared;

/**
 * A span that ignores everything done to it.
 */
class NoOpSpan implements d.a.d_2 {
    static final d.a.d_2 INSTANCE = new NoOpSpan();
    private static final d.a.e_2 CONTEXT = new NoOpSpanContext();

    private static class NoOpSpanContext implements d.a.e_2 {
    }

    private NoOpSpan() {}

    @Override
    public d.a.c_2 a(final String key, final String value) {
        return this.setTagNoOp(key, value);
    }

    @Override
    public d.a.e_2 context() {
        return NoOpSpan.CONTEXT;
    }

    public d.a.d_2 setTagNoOp(final String key, final String value) {
        return this;
    }

    @Override
    public void finish() {
    }
}
