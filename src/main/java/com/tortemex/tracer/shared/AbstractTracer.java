package com.tortemex.tracer.shared;

import io.opentracing.Scope;
import io.opentracing.ScopeManager;
import io.opentracing.Span;
import io.opentracing.SpanContext;
import io.opentracing.Tracer;
import io.opentracing.noop.NoopTracerFactory;
import io.opentracing.propagation.Format;

/**
 * The tracer the app's spans are started with. Spans are recorded by a no-op tracer: with no
 * collector reachable here, nothing is kept or sent, and flush() has nothing to send.
 */
public abstract class AbstractTracer implements Tracer {
    private final Tracer delegate = NoopTracerFactory.create();
    protected final Options options;

    protected AbstractTracer(Options options) {
        this.options = options;
    }

    public Options getOptions() {
        return options;
    }

    @Override
    public ScopeManager scopeManager() {
        return delegate.scopeManager();
    }

    @Override
    public Span activeSpan() {
        return delegate.activeSpan();
    }

    @Override
    public Scope activateSpan(Span span) {
        return delegate.activateSpan(span);
    }

    @Override
    public SpanBuilder buildSpan(String operationName) {
        return delegate.buildSpan(operationName);
    }

    @Override
    public <C> void inject(SpanContext spanContext, Format<C> format, C carrier) {
        delegate.inject(spanContext, format, carrier);
    }

    @Override
    public <C> SpanContext extract(Format<C> format, C carrier) {
        return delegate.extract(format, carrier);
    }

    /** Sends the finished spans to the collector. */
    public void flush() {
    }

    @Override
    public void close() {
        flush();
    }
}
