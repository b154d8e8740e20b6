// Stand-in for Tinker (com.tencent.tinker, hot patching), which no registry serves: only what this project calls. No patch is ever loaded or applied here.
package com.tencent.tinker.lib.listener;

public interface PatchListener {
    /** 0 when the patch file is accepted for patching. */
    int onPatchReceived(String path);
}
