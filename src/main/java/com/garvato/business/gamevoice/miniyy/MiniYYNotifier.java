/*
 * Core service that announces entering the game and removing the pre-transition view.
 */
package com.garvato.business.gamevoice.miniyy;

import com.garvato.common.core.CoreService;

public interface MiniYYNotifier extends CoreService {

    void notifyRemovePreTransitionView(int delay);

    void notifyEnterGame();
}
