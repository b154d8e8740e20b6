package com.yy.sdk.patch.lib;

import com.yy.g.patch.PatchClient;
import com.yy.g.patch.util.LazyValue;

/**
 * Creates the patch client on first access from the SDK's application, app id and plugin id.
 */
class LazySdkHolder extends LazyValue<PatchClient> {
    /**
     * The client is built from the SDK's fields at first get, so those fields must be set before
     * then.
     */
    final PatchSDK sdk;

    LazySdkHolder(PatchSDK patchSDK) {
        this.sdk = patchSDK;
    }

    @Override
    protected PatchClient create() {
        return new PatchClient(this.sdk.application, this.sdk.appId, this.sdk.pluginId);
    }
}
