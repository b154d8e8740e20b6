/*
 * Handles a click on a favorite-game cell. onClick packs the listener, view and join point into a
 * closure and passes it to ClickEventHook. The real work in onClick_aroundBody0 runs only through
 * that closure. That work reads the cell's GameViewHolder tag. In edit mode it deletes the game
 * from the user's list; otherwise it opens the game's channel screen with its id and name.
 */
package com.yy.mobile.ui.gamevoice.channel;

import android.content.Intent;
import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.garvato.business.gamevoice.api.GameVoiceApi;
import com.garvato.common.core.CoreManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

// 点击先经 ClickEventHook 过滤，再执行 onClick_aroundBody0
class FavorGameAdapter$2 implements View.OnClickListener {
   /**
    * The static description of the onClick execution is built once in the static initializer,
    * before any click can use it.
    */
   private static JoinPoint.StaticPart ajc$tjp_0;
   final FavorGameAdapter adapter;

   static {
      ajc$preClinit();
   }

   FavorGameAdapter$2(FavorGameAdapter adapter) {
      this.adapter = adapter;
   }

   private static void ajc$preClinit() {
      Factory factory = new Factory("FavorGameAdapter.java", FavorGameAdapter$2.class);
      ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.gamevoice.channel.FavorGameAdapter$2", "android.view.View", "view", "", "void"), 183);
   }

   static final void onClick_aroundBody0(FavorGameAdapter$2 listener, View view, JoinPoint joinPoint) {
      // The tag must be the GameViewHolder that getViewForGameInfo set; a missing or different tag
      // makes this line throw.
      FavorGameAdapter.GameViewHolder holder = (FavorGameAdapter.GameViewHolder)view.getTag();
      String gameId = holder.gameId;
      String gameName = holder.gameName.getText().toString();
      if(listener.adapter.isEditMode) {
         // Removes the game only through the API; this method does not touch the adapter's own
         // list.
         CoreManager.getCore(GameVoiceApi.class).deleteOneMyGame(gameId);
      } else {
         Intent intent = new Intent(listener.adapter.mContext, FavorGameMobileChannelActivity.class);
         intent.putExtra("gameId", gameId);
         intent.putExtra("gameName", gameName);
         NavigationUtils.slideStartActivity(listener.adapter.mContext, intent);
      }
   }

   @Override
   public void onClick(View view) {
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
      ClickEventHook hook = ClickEventHook.aspectOf();
      Object[] args = new Object[]{this, view, joinPoint};
      hook.clickFilterHook(view, (new FavorGameAdapter$2$AjcClosure1(args)).linkClosureAndJoinPoint(69648));
   }
}
