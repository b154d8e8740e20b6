/*
 * Retry listener that the activity returns from getLoadListener and gives to the no-data fragment.
 * A click passes through ClickEventHook and RetryClickClosure into onClickBody, which asks
 * GameVoiceApi again for the game's areas using the activity's gameId and curPage.
 */
package com.yy.mobile.ui.gamevoice.channel;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.garvato.business.gamevoice.api.GameVoiceApi;
import com.garvato.common.core.CoreManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SelectFavorMobileChannelServerAreaActivity$RetryClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart;
    final SelectFavorMobileChannelServerAreaActivity activity;

    static {
        initStaticParts();
    }

    SelectFavorMobileChannelServerAreaActivity$RetryClickListener(SelectFavorMobileChannelServerAreaActivity activity) {
        this.activity = activity;
    }

    private static void initStaticParts() {
        Factory factory = new Factory("SelectFavorMobileChannelServerAreaActivity.java", SelectFavorMobileChannelServerAreaActivity$RetryClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.gamevoice.channel.SelectFavorMobileChannelServerAreaActivity$7", "android.view.View", "view", "", "void"), 298);
    }

    static final void onClickBody(final SelectFavorMobileChannelServerAreaActivity$RetryClickListener listener, final View view, final JoinPoint joinPoint) {
        // Re-requests curPage, not page 1, with false as the fourth argument, as the load-more
        // path does; the first load and pull-down pass true. The last argument is 100, as in every
        // other query from this activity.
        CoreManager.getCore(GameVoiceApi.class).queryGameAreas(listener.activity.gameId, "", listener.activity.curPage, false, 100);
    }

    // Runs the body through ClickEventHook's click filter
    @Override
    public void onClick(final View view) {
        // The array order of listener, view and join point must match what RetryClickClosure.run
        // reads.
        ClickEventHook.aspectOf().clickFilterHook(view, new SelectFavorMobileChannelServerAreaActivity$RetryClickClosure(new Object[] { this, view, Factory.makeJP(onClickStaticPart, this, this, view) }).linkClosureAndJoinPoint(69648));
    }
}
