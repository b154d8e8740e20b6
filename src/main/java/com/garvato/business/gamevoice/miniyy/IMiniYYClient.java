package com.garvato.business.gamevoice.miniyy;

import com.garvato.common.core.ICoreClient;

/**
 * Callbacks are dispatched by method name through ICoreDispatcher, so renaming a method breaks the
 * string-based dispatch.
 */
public interface IMiniYYClient extends ICoreClient {

    /**进入游戏*/
    void enterGame();

    /**退出游戏*/
    void exitGame();

    /**关闭过度页面*/
    void onRemovePreTransitionView();

    /**
     * @param enable true-enable miniYY, false-disable miniYY
     */
    void setEnable(boolean enable,boolean isReturn);
}
