/*
 * Passed to OaidController by SdkInitTask. Whatever the support flag, OAID value or error, it only
 * tells the SDK that OAID loading has finished.
 */
package com.yy.hiidostatis.api;

import com.yy.hiidostatis.defs.controller.OaidController;

class OaidResultCallback implements OaidController.OaidCallback {

    final SdkInitTask owner;

    OaidResultCallback(SdkInitTask owner) {
        this.owner = owner;
    }

    @Override
    public void onOaidResult(boolean isSupport, String oaid, String error) {
        owner.sdk.onOaidLoaded();
    }
}
