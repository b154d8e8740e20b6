package app.tracing.tortemex;

import android.content.Context;

import com.tortemex.tracer.shared.AbstractTracer;
import com.tortemex.tracer.shared.Options;

/**
 * Installs the app's tracer, made with the given options, as TorteMexTracing's tracer.
 */
public class TracerInstaller {

    public static void install(Context context, Options options) {
        TorteMexTracing.setTracer(new AbstractTracer(options) {
        });
    }
}
