/*
 * Click listener for a recommend banner's join button. onClick wraps itself, the view and a join
 * point in a RecommendPagerClickAction for ClickEventHook. onJoinChannelClick, reached through
 * that closure, joins the channel given by the banner's ChannelRecommendInfo.
 */
package com.garvato.business.channel.chat.item.channelrecitem;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.garvato.common.core.CoreManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class RecommendPagerClickListener implements View.OnClickListener {

   private static JoinPoint.StaticPart ajc$tjp_0;
   static {
      ajc$preClinit();
   }

   private static void ajc$preClinit() {
      Factory factory = new Factory("RecommendPagerHolder.java", RecommendPagerClickListener.class);
      ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.garvato.business.channel.chat.item.channelrecitem.RecommendPagerHolder$1", "android.view.View", "v", "", "void"), 52);
   }

    final ChannelRecommendInfo info;
    final RecommendPagerHolder holder;

    RecommendPagerClickListener(RecommendPagerHolder holder,ChannelRecommendInfo info) {
        this.holder = holder;
        this.info = info;
    }

   @Override
   public void onClick(View v) {
      ClickEventHook.aspectOf().clickFilterHook(v, new RecommendPagerClickAction(new Object[]{this, v, Factory.makeJP(ajc$tjp_0, this, this, v)}).linkClosureAndJoinPoint(69648));
   }

   static final void onJoinChannelClick(RecommendPagerClickListener linker, View v, JoinPoint joinPoint) {
      // Both ids are parsed from strings with Long.parseLong, so "100" becomes 100L. A null or
      // non-numeric id throws NumberFormatException before joinChannel is called.
      CoreManager.getGameVoiceSupport().joinChannel(Long.parseLong(linker.info.getTopSid()), Long.parseLong(linker.info.getSubSid()));
   }
}
