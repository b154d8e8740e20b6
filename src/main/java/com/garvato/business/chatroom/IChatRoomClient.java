/*
 * Marker interface that extends ICoreClient and adds no methods of its own.
 */
package com.garvato.business.chatroom;

import com.garvato.common.core.ICoreClient;

public interface IChatRoomClient extends ICoreClient {

}
