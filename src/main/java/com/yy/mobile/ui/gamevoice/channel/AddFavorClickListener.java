/*
 * Click handler that opens the screen for adding favourite games. onClick does not do the work
 * itself: it builds a join point and wraps the body in an AddFavorClickListener$AjcClosure1, then
 * hands both to ClickEventHook, and the body runs when that hook proceeds through the closure. The
 * body reads the fragment's adapter list and starts AddFavorGameActivity with the ids of the games
 * already shown. FavorGameFragment shares one instance between the grid adapter and the prompt
 * image.
 */
package com.yy.mobile.ui.gamevoice.channel;

import android.content.Intent;
import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.garvato.business.gamevoice.api.GameNewInfo;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AddFavorClickListener implements View.OnClickListener {

   final FavorGameFragment favorGameFragment;
   /**
    * Static description of the onClick execution, set once by the static initializer and combined
    * with this listener and the clicked view into a new join point on every click.
    */
   private static JoinPoint.StaticPart ajc$tjp_0;

   static {
      ajc$preClinit();
   }

   AddFavorClickListener(FavorGameFragment fragment) {
      this.favorGameFragment = fragment;
   }

   private static void ajc$preClinit() {
      Factory factory = new Factory("FavorGameFragment.java", AddFavorClickListener.class);
      ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.gamevoice.channel.FavorGameFragment$1", "android.view.View", "view", "", "void"), 48);
   }

   // Opens the game picker with the ids of the games already in the list
   static final void onClick_aroundBody0(AddFavorClickListener listener, View view, JoinPoint joinPoint) {
      // Ids go into the list in adapter order, so with three games shown the extra holds their
      // three gamesLibraryId values in that order; with no games it is an empty list rather than
      // null.
      List<GameNewInfo> data = listener.favorGameFragment.favorGameAdapter.getData();
      ArrayList<String> list = new ArrayList<>();

      for(int i = 0; i < data.size(); ++i) {
         list.add(data.get(i).gamesLibraryId);
      }

      Intent intent = new Intent(listener.favorGameFragment.getContext(), AddFavorGameActivity.class);
      intent.putStringArrayListExtra("selectedGames", list);
      NavigationUtils.slideStartActivity(listener.favorGameFragment.getContext(), intent);
   }

   @Override
   public void onClick(View view) {
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
      // The array order here (listener, view, join point) must stay in step with the indexes that
      // AddFavorClickListener$AjcClosure1.run reads.
      ClickEventHook.aspectOf().clickFilterHook(view, new AddFavorClickListener$AjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
   }
}
