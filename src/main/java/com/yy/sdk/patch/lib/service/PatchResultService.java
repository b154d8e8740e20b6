package com.yy.sdk.patch.lib.service;

import com.tencent.tinker.lib.service.AbstractResultService;
import com.tencent.tinker.lib.service.PatchResult;
import com.yy.g.patch.util.PatchLog;

/** Receives the result of applying a patch and logs it. */
public class PatchResultService extends AbstractResultService {
    @Override
    public void onPatchResult(PatchResult result) {
        if (result == null) {
            PatchLog.error("patchsdk.PatchResultService", "patch result is null");
            return;
        }
        PatchLog.info("patchsdk.PatchResultService", "patch result success: " + result.isSuccess
                + ", cost: " + result.costTime + ", file: " + result.rawPatchFilePath);
    }
}
