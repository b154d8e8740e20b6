package app.tracing.tortemex;

import com.tortemex.tracer.shared.AbstractTracer;

/**
 * The tracer the app's spans are started with; null until TracerInstaller installs one.
 */
public class TorteMexTracing {
    private static volatile AbstractTracer sTracer;

    public static AbstractTracer getTracer() {
        return sTracer;
    }

    static void setTracer(AbstractTracer tracer) {
        sTracer = tracer;
    }
}
