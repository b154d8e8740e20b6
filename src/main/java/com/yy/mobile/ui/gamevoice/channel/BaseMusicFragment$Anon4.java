package com.yy.mobile.ui.gamevoice.channel;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.garvato.business.statistic.IReportModuleClient;
import com.garvato.common.core.CoreManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener for the add-music button. Each click goes through ClickEventHook, which decides
 * whether the body runs.
 */
class BaseMusicFragment$Anon4 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final BaseMusicFragment fragment;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("BaseMusicFragment.java", BaseMusicFragment$Anon4.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.gamevoice.channel.BaseMusicFragment$4", "android.view.View", "view", "", "void"), 146);
    }

    BaseMusicFragment$Anon4(BaseMusicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        ClickEventHook hook = ClickEventHook.aspectOf();
        Object[] args = new Object[]{this, view, joinPoint};
        // The body runs only if clickFilterHook proceeds the closure, so a filtered click sends no
        // report and does no navigation.
        hook.clickFilterHook(view, new BaseMusicFragment$Anon4$AjcClosure1(args).linkClosureAndJoinPoint(69648));
    }

    /**
     * Reports the click, then opens the add-music page only when the host activity is a
     * PlayMusicActivity.
     */
    static final void onClickBody(BaseMusicFragment$Anon4 listener, View view, JoinPoint joinPoint) {
        CoreManager.getCore(IReportModuleClient.class).reportAddMusicClick();
        if (listener.fragment.getActivity() instanceof PlayMusicActivity) {
            ((PlayMusicActivity) listener.fragment.getActivity()).navToAddMusicAct();
        }
    }
}
