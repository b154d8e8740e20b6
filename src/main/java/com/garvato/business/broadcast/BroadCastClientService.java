/*
 * Declares broadcast operations: starting a team for a nickname, and sending channel text
 * broadcasts with a role mask.
 */
package com.garvato.business.broadcast;

import com.garvato.common.core.CoreService;

/**
 * 广播
 */
public interface BroadCastClientService extends CoreService {
void sendOneStartTeam(String nick);
void sendChannelBroadcast(String content, long roleMask);
}
