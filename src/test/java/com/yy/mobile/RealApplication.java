package com.yy.mobile;

import org.robolectric.RuntimeEnvironment;

/**
 * On a device the patch loader swaps GarvaToApp in as the activities' application
 * (PatchApplication.monkeyPatchApplication), so its activity lifecycle callbacks see every screen.
 * Robolectric attaches activities to RuntimeEnvironment's application; this points it at GarvaToApp
 * the same way. (Asked of the lead for TestHostApp: /work/brief/requests-jobA.md.)
 */
public final class RealApplication {
    private RealApplication() {
    }

    @SuppressWarnings("deprecation")
    public static void attachActivities() {
        RuntimeEnvironment.setApplicationSupplier(() -> GarvaToApp.gContext);
        RuntimeEnvironment.application = GarvaToApp.gContext;
    }
}
