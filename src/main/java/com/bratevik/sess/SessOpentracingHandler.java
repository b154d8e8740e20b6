/*
 * Keeps one open tracing span per join-channel context string in a singleton map.
 * startJoinChannelSpan opens a span, tags the destination service and protocol, and stores it.
 * finishJoinChannelSpan, called when a join response arrives, or timeoutSpan, which first adds a
 * read-timeout tag, then finishes the span, flushes the tracer and removes the entry. Whichever
 * call closes a context first wins; a later call finds no entry and does nothing.
 */
package com.bratevik.sess;

import app.tracing.tortemex.TorteMexTracing;

import com.tortemex.tracer.shared.AbstractTracer;
import com.bratevik.utils.YLog;

import io.opentracing.Span;
import io.opentracing.Tracer;

import java.util.HashMap;
import java.util.Map;

public class SessOpentracingHandler {
    private static final SessOpentracingHandler instance = new SessOpentracingHandler();

    public static SessOpentracingHandler getInstance() {
        return instance;
    }

    Map<String, Span> context2Span = new HashMap<String, Span>();


    private SessOpentracingHandler() {
    }

    public void finishJoinChannelSpan(String context) {
        Span span = context2Span.get(context);
        if (span != null) {
            span.finish();
            TorteMexTracing.getTracer().flush();
            context2Span.remove(context);
            YLog.info("YYSDK", "SessOpentracingHandler::finishJoinChannelSpan, context=" + context);
        }
    }

    /**
     * If the tracer, the builder or the started span is null, nothing is stored and the null case
     * is logged, so a later finish or timeout for this context does nothing.
     */
    public void startJoinChannelSpan(String context) {
        AbstractTracer tracer = TorteMexTracing.getTracer();
        if (tracer != null) {
            Tracer.SpanBuilder builder = tracer.buildSpan("2048258");
            if (builder != null) {
                Span span = builder.start();
                if (span != null) {
                    span.setTag("rpc.dst.srvname", "chan_auth");
                    span.setTag("rpc.dst.protocol", "yyp");
                    context2Span.put(context, span);
                    YLog.info("YYSDK", "SessOpentracingHandler::startJoinChannelSpan, context=" + context);
                    return;
                }
            }
        }
        YLog.info("YYSDK", "SessOpentracingHandler::startJoinChannelSpan, Null Point");
    }

    public void timeoutSpan(String context) {
        Span span = context2Span.get(context);
        if (span != null) {
            span.setTag("rpc.dst.event", "read_timeout");
            span.finish();
            TorteMexTracing.getTracer().flush();
            context2Span.remove(context);
            YLog.info("YYSDK", "SessOpentracingHandler::timeoutSpan, context=" + context);
        }
    }
}
