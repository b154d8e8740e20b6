package com.garvato.business.prop.svga;

import com.garvato.business.revenue.UsedMessage;

/**
 * Told once per message whether its full-screen prop animation could be loaded.
 */
public interface BigPropCallback {

    void onSuccess(UsedMessage usedMessage);

    void onFailed(UsedMessage usedMessage);
}
