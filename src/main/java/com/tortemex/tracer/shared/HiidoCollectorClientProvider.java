/*
 * Supplies HiidoCollectorClient instances through CollectorClientProvider, holds a static instance
 * created at class load, and returns 3 from a().
 */
package com.tortemex.tracer.shared;

public class HiidoCollectorClientProvider extends CollectorClientProvider {

    private static HiidoCollectorClientProvider instance = new HiidoCollectorClientProvider();

    @Override
    CollectorClient a(AbstractTracer tracer, h config) {
        return new HiidoCollectorClient(tracer, config);
    }

    @Override
    protected int a() {
        return 3;
    }
}
