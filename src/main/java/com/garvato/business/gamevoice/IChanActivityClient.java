/*
 * A client type with no methods. AuctionCoreImpl both listens for and sends events under it.
 */
package com.garvato.business.gamevoice;

import com.garvato.common.core.ICoreClient;

public interface IChanActivityClient extends ICoreClient {
}
