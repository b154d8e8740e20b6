/*
 * Marker interface extending CoreService that declares no methods of its own.
 */
package com.garvato.business.channel.chat;

import com.garvato.common.core.CoreService;

public interface ChannelMsgCore extends CoreService {
}
