// Stand-in for Tinker (com.tencent.tinker, hot patching), which no registry serves: only what this project calls. No patch is ever loaded or applied here.
package com.tencent.tinker.lib.tinker;

import android.content.Context;

import com.tencent.tinker.entry.ApplicationLike;
import com.tencent.tinker.lib.listener.PatchListener;
import com.tencent.tinker.lib.patch.AbstractPatch;
import com.tencent.tinker.lib.reporter.LoadReporter;
import com.tencent.tinker.lib.reporter.PatchReporter;
import com.tencent.tinker.lib.service.AbstractResultService;

public final class TinkerInstaller {
    private static volatile PatchListener listener;

    private TinkerInstaller() {
    }

    public static Tinker install(ApplicationLike applicationLike, LoadReporter loadReporter, PatchReporter patchReporter,
                                 PatchListener patchListener, Class<? extends AbstractResultService> resultServiceClass,
                                 AbstractPatch upgradePatchProcessor) {
        listener = patchListener;
        return applicationLike == null ? null : Tinker.with(applicationLike.getApplication());
    }

    /** Hands a downloaded patch to the installed listener, which decides whether it is applied. */
    public static void onReceiveUpgradePatch(Context context, String patchLocation) {
        PatchListener current = listener;
        if (current != null) {
            current.onPatchReceived(patchLocation);
        }
    }
}
