package com.yy.mobile.ui.gamevoice;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.ui.gamevoice.channel.gamecenter.TitleModel;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

/**
 * Opens the lottery game view, with each click routed through the click filter aspect first.
 */
class VoiceChannelFragmentLotteryClick implements View.OnClickListener {
    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_0 = null;
    final VoiceChannelFragment channelFragment;

    static {
        ajc$preClinit();
    }

    private static /* synthetic */ void ajc$preClinit() {
        Factory factory = new Factory("VoiceChannelFragment.java", VoiceChannelFragmentLotteryClick.class);
        // The signature here must stay in step with onClick, since the join point describes that
        // method.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.gamevoice.VoiceChannelFragment$38", "android.view.View", "v", "", "void"), 3684);
    }

    VoiceChannelFragmentLotteryClick(VoiceChannelFragment aVoiceChannelFragment) {
        this.channelFragment = aVoiceChannelFragment;
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, (Object) this, (Object) this, view);
        ClickEventHook aspectOf = ClickEventHook.aspectOf();
        AroundClosure voiceChannelFragment$38$AjcClosure1 = new VoiceChannelFragmentLotteryClick$AjcClosure1(new Object[]{this, view, joinPoint});
        // The aspect decides whether the body runs; a filtered click never reaches
        // onClick_aroundBody0.
        aspectOf.clickFilterHook(view, voiceChannelFragment$38$AjcClosure1.linkClosureAndJoinPoint(69648));
    }

    static final void onClick_aroundBody0(VoiceChannelFragmentLotteryClick voiceChannelFragment$38, View view, JoinPoint joinPoint) {
        // Does nothing while the game center fragment is not attached.
        if (voiceChannelFragment$38.channelFragment.mGameCenterFragment != null) {
            voiceChannelFragment$38.channelFragment.mGameCenterFragment.showContentView(TitleModel.GameType.LOTTERY, true);
        }
    }
}
