/*
 * Receives patch install results and rollback requests from the patch client.
 */
package com.yy.patch.api;

public interface PatchInstallCallback {
    boolean onPatchInstalled(String patchPath, String newVersion, String oldVersion);

    boolean shouldRollback();
}
