/*
 * Handles clicks on the search bar. onClick routes through ClickEventHook and SearchClickClosure
 * into onClickBody. The body opens SearchFavorMobileChannelServerAreaActivity for the same gameId
 * and waits for its result, which comes back to the activity's onActivityResult.
 */
package com.yy.mobile.ui.gamevoice.channel;

import android.content.Intent;
import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.ui.utils.NavigationUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SelectFavorMobileChannelServerAreaActivity$SearchClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart;
    final SelectFavorMobileChannelServerAreaActivity activity;

    static {
        initStaticParts();
    }

    SelectFavorMobileChannelServerAreaActivity$SearchClickListener(SelectFavorMobileChannelServerAreaActivity activity) {
        this.activity = activity;
    }

    private static void initStaticParts() {
        Factory factory = new Factory("SelectFavorMobileChannelServerAreaActivity.java", SelectFavorMobileChannelServerAreaActivity$SearchClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.gamevoice.channel.SelectFavorMobileChannelServerAreaActivity$1", "android.view.View", "v", "", "void"), 67);
    }

    static final void onClickBody(SelectFavorMobileChannelServerAreaActivity$SearchClickListener listener, View v, JoinPoint joinPoint) {
        Intent intent = new Intent(listener.activity, SearchFavorMobileChannelServerAreaActivity.class);
        // The search screen gets the same gameId this screen read from its own intent.
        intent.putExtra("gameId", listener.activity.gameId);
        // The reply arrives in onActivityResult under this request code, where only result code
        // 301 is forwarded to this screen's caller.
        NavigationUtils.slideStartActivityForResult(listener.activity.getContext(), intent, SelectFavorMobileChannelServerAreaActivity.REQUEST_CODE_SEARCH_SERVER_AERA);
    }

    // Runs the body through ClickEventHook's click filter
    @Override
    public void onClick(View v) {
        // A fresh join point and closure are built for each click; the hook decides whether
        // onClickBody runs.
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        ClickEventHook hook = ClickEventHook.aspectOf();
        Object[] state = {this, v, joinPoint};
        hook.clickFilterHook(v, new SelectFavorMobileChannelServerAreaActivity$SearchClickClosure(state).linkClosureAndJoinPoint(69648));
    }
}
