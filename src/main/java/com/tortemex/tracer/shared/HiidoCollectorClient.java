/*
 * Sends a report by grouping its span records by operation name and converting each span, with its
 * tags, references and logs, into local data objects. Each group is serialized to JSON with Gson
 * and passed, together with the app name, in an H property set to tracer.r. Connect and close do
 * nothing. Any failure is caught and passed to tracer.c as text, and the same fixed response is
 * returned whether or not sending succeeded.
 */
package com.tortemex.tracer.shared;

import com.google.gson.Gson;
import com.yy.hiidostatis.api.H;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HiidoCollectorClient extends CollectorClient {

    private final AbstractTracer tracer;

    private final String appName;

    public HiidoCollectorClient(AbstractTracer tracer, h config) {
        this.tracer = tracer;
        // The app name is taken from config.b and attached to every uploaded group.
        this.appName = config.b;
    }

    @Override
    void connect() {

    }

    @Override
    void close() {

    }

    @Override
    c.d.a.a.i report(c.d.a.a.h report) {

        try {
            // One upload happens per distinct operation name, so a report with spans from three
            // operations makes three calls.
            List<com.tortemex.tracer.shared.a.c_2> operationSpans = groupByOperation(report.c);
            for (com.tortemex.tracer.shared.a.c_2 spans : operationSpans) {
                H collectorProps = new H();
                collectorProps.put("app", appName);

                // A new Gson is built for each group, and the JSON is also passed to tracer.b with
                // a tracedata prefix before it is sent.
                Gson gson = new Gson();
                String json = gson.toJson(spans);
                collectorProps.put("tracedata", json);
                tracer.b("tracedata: " + json);
                tracer.r.a("aomitraceclient", collectorProps, true, true);
            }
        } catch (Throwable t) {
            tracer.c("Hiido Report error:" + t);
        }

        // The response is built from null, an empty list and two zeros whether or not the uploads
        // succeeded.
        return new c.d.a.a.i(null, Collections.emptyList(), 0L, 0L);
    }

    /**
     * Returns null for a null list rather than an empty one, so Gson's default settings leave the
     * field out of the JSON.
     */
    private List<com.tortemex.tracer.shared.a.a_2> convertLogs(List<c.d.a.a.e_2> logEntries) {
        if (logEntries != null) {
            List<com.tortemex.tracer.shared.a.a_2> logs = new ArrayList<com.tortemex.tracer.shared.a.a_2>(logEntries.size());
            for (c.d.a.a.e_2 log : logEntries) {
                logs.add(convertLog(log));
            }
            return logs;
        }
        return null;
    }

    /**
     * Each reference becomes a map holding reftype, plus spanId and traceId only when its span
     * identity is present.
     */
    private List<Map<String, String>> convertReferences(List<c.d.a.a.g_2> spanReferences) {
        if (spanReferences == null) return null;

        List<Map<String, String>> referencesData = new ArrayList<Map<String, String>>();

        for (c.d.a.a.g_2 reference : spanReferences) {
            Map<String, String> referenceMap = new HashMap<String, String>(3);
            referenceMap.put("reftype", reference.a);

            c.d.a.a.l spanIdentify = reference.b;
            if (spanIdentify != null)
            {
                referenceMap.put("spanId", spanIdentify.b);
                referenceMap.put("traceId", reference.b.a);
            }
            referencesData.add(referenceMap);
        }

        return referencesData;
    }

    /**
     * Groups keep the order in which operations first appear, and spans keep record order within
     * each group. Lookup is a linear scan over the groups, so the cost grows with the number of
     * distinct operations times the number of records.
     */
    private List<com.tortemex.tracer.shared.a.c_2> groupByOperation(List<c.d.a.a.k> spanRecords) {
        List<com.tortemex.tracer.shared.a.c_2> operationSpansList = new ArrayList<com.tortemex.tracer.shared.a.c_2>();
        for (c.d.a.a.k record : spanRecords) {
            String operation = record.e.a;
            com.tortemex.tracer.shared.a.c_2 opSpans = findOperation(operationSpansList, operation);
            if (opSpans == null) {
                opSpans = new com.tortemex.tracer.shared.a.c_2();
                opSpans.a = operation;
                opSpans.a(convertSpan(record));
                operationSpansList.add(opSpans);
            } else {
                opSpans.a(convertSpan(record));
            }
        }
        return operationSpansList;
    }

    private com.tortemex.tracer.shared.a.c_2 findOperation(List<com.tortemex.tracer.shared.a.c_2> operationSpansList, String operation) {
        for (com.tortemex.tracer.shared.a.c_2 spans : operationSpansList) {
            if (operation.equals(spans.a)) {
                return spans;
            }
        }
        return null;
    }

    /**
     * Copies the identity and scalar fields across and converts tags, references and logs; each of
     * those stays null when its source list is null.
     */
    private com.tortemex.tracer.shared.a.b_2 convertSpan(c.d.a.a.k spanRecord){
        com.tortemex.tracer.shared.a.b_2 spanData = new com.tortemex.tracer.shared.a.b_2();

        c.d.a.a.l spanIdentity = spanRecord.e;
        spanData.c = spanIdentity.a;
        spanData.b = spanIdentity.b;

        spanData.d = spanRecord.c;
        spanData.a = spanRecord.a;
        spanData.e = spanRecord.f;
        spanData.h = convertTags(spanRecord.g);
        spanData.i = convertReferences(spanRecord.d);

        spanData.g = convertLogs(spanRecord.b);

        return spanData;
    }

    private com.tortemex.tracer.shared.a.a_2 convertLog(c.d.a.a.e_2 logEntry) {
        com.tortemex.tracer.shared.a.a_2 log = new com.tortemex.tracer.shared.a.a_2();
        log.a = logEntry.a;
        log.b = convertTags(logEntry.b);
        return log;
    }

    /**
     * A later tag with the same key overwrites an earlier one, so duplicate keys keep the last
     * value.
     */
    private Map<String, Object> convertTags(List<c.d.a.a.d_2> tagsList) {
        if (tagsList != null) {
            Map<String, Object> tags = new HashMap<String, Object>(tagsList.size());

            for (c.d.a.a.d_2 spanTag : tagsList) {
                tags.put(spanTag.a, spanTag.b);
            }

            return tags;
        }
        return null;
    }

}
