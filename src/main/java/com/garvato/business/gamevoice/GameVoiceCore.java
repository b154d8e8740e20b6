/*
 * A service type with no methods beyond those of CoreService.
 */
package com.garvato.business.gamevoice;

import com.garvato.common.core.CoreService;

public interface GameVoiceCore extends CoreService {
}
