package com.yy.mobile.ui.gamevoice.channel;

import android.content.Intent;
import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.ui.utils.NavigationUtils;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

/**
 * Search bar click: opens the area search screen and waits for the result.
 */
class SelectServerAreaActivity$Anon1 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final SelectServerAreaActivity activity;

    static {
        initJoinPoints();
    }

    SelectServerAreaActivity$Anon1(SelectServerAreaActivity selectServerAreaActivity) {
        this.activity = selectServerAreaActivity;
    }

    static final void onClickBody(SelectServerAreaActivity$Anon1 selectServerAreaActivity$1, View v, JoinPoint jp) {
        Intent intent = new Intent(selectServerAreaActivity$1.activity.getContext(), SearchFavorMobileChannelServerAreaActivity.class);
        intent.putExtra("gameId", selectServerAreaActivity$1.activity.gameId);
        // REQUEST_PAGE is forwarded only when set, so the search screen sees the same flow as this
        // one.
        if (selectServerAreaActivity$1.activity.requestPage != 0) {
            intent.putExtra("REQUEST_PAGE", selectServerAreaActivity$1.activity.requestPage);
        }
        // onActivityResult matches on this request code.
        NavigationUtils.slideStartActivityForResult(selectServerAreaActivity$1.activity.getContext(), intent, SelectServerAreaActivity.REQUEST_CODE_SEARCH_SERVER_AERA);
    }

    @Override
    public void onClick(View v) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_0, this, this, v);
        // ClickEventHook decides whether the body runs at all, since it may filter clicks.
        ClickEventHook.aspectOf().clickFilterHook(v, new SelectServerAreaActivity$Anon1$AjcClosure1(new Object[]{this, v, jp}).linkClosureAndJoinPoint(69648));
    }

    private static void initJoinPoints() {
        Factory Factory = new Factory("SelectServerAreaActivity.java", SelectServerAreaActivity$Anon1.class);
        ajc$tjp_0 = Factory.makeSJP("method-execution", Factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.gamevoice.channel.SelectServerAreaActivity$1", "android.view.View", "v", "", "void"), 80);
    }
}
