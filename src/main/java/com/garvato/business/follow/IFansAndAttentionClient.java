/*
 * Client interface that adds nothing to ICoreClient and declares no methods.
 */
package com.garvato.business.follow;

import com.garvato.common.core.ICoreClient;

public interface IFansAndAttentionClient extends ICoreClient {


}
