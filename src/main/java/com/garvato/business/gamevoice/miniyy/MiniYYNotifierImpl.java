/*
 * Implements MiniYYNotifier by logging each call and handing it to the ICoreDispatcher core,
 * naming the IMiniYYClient method to invoke.
 */
package com.garvato.business.gamevoice.miniyy;

import com.yy.mobile.util.log.MLog;
import com.garvato.common.core.CoreClientBase;
import com.garvato.common.core.CoreManager;
import com.garvato.common.utils.ICoreDispatcher;

/**
 * 通知相关实现类
 */
public class MiniYYNotifierImpl extends CoreClientBase implements MiniYYNotifier {

    @Override
    public void notifyRemovePreTransitionView(int delay) {
        MLog.info(this,"MiniYY -- removePreTransitionView");
        // The client method is named by a string, so renaming it in IMiniYYClient breaks this
        // dispatch without a compile error.
        CoreManager.getCore(ICoreDispatcher.class)
                .dispatchDelayed(delay, IMiniYYClient.class, "onRemovePreTransitionView");
    }

    @Override
    public void notifyEnterGame() {
        MLog.info(this,"MiniYY -- notifyEnterGame");
        CoreManager.getCore(ICoreDispatcher.class)
                .dispatch(IMiniYYClient.class, "enterGame");
    }
}
