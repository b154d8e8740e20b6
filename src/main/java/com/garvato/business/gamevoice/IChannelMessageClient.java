/*
 * A client callback interface whose implementers receive a CoreError through onSendImageError.
 */
package com.garvato.business.gamevoice;

import com.garvato.common.core.CoreError;
import com.garvato.common.core.ICoreClient;

public interface IChannelMessageClient extends ICoreClient {

    void onSendImageError(CoreError coreError);

}
