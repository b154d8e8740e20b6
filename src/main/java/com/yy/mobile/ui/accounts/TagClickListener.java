/*
 * Opens an H5 entry's page in a JS-enabled web view when its row is clicked, and reports the click
 * to statistics. H5EntranceAdapter gives each row its own listener carrying that row's title and
 * URL. onClick wraps the listener, the view and a join point in an AroundClosure. ClickEventHook's
 * click filter then decides whether doClick runs.
 */
package com.yy.mobile.ui.accounts;

import android.view.View;

import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.common.core.CoreManager;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

import android.content.Intent;

class TagClickListener implements View.OnClickListener {


   /**
    * The title and URL are fixed when the row is bound, so a click uses the values the row showed
    * at that time.
    */
   final String title;
   final String url;

   final H5EntranceAdapter adapter;

   TagClickListener(H5EntranceAdapter adapter,String title,String url) {
      this.adapter = adapter;
      this.title = title;
      this.url = url;
   }

   @Override
   public void onClick(View v) {
      JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
      // The click body only runs when the click filter aspect proceeds
      ClickEventHook.aspectOf().clickFilterHook(v, new AroundClosure(new Object[]{this, v, joinPoint}) {
         @Override
         public Object run(Object[] objects) {
            Object[] state = this.state;
            doClick((TagClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
            return null;
         }
      }.linkClosureAndJoinPoint(69648));
   }

   static final void doClick(TagClickListener tagClickListener, View v, JoinPoint j) {

      // The statistics report is sent before the web view is started.
      CoreManager.getCore(StatisticReport.class).reportH5EntranceClick();
      Intent intent = new Intent();
      // The row's title travels as the "yywebtitle" extra of the intent handed over with the URL.
      intent.putExtra("yywebtitle", tagClickListener.title);
      // The adapter's context is cast to BaseActivity, so the adapter has to be built with such an
      // activity or this cast throws ClassCastException.
      NavigationUtils.toJSSupportedWebView((BaseActivity) tagClickListener.adapter.mContext
              , tagClickListener.url, intent);
   }

   /**
    * Runs once from the static initializer; every onClick passes the static part stored here to
    * Factory.makeJP.
    */
   private static void initJoinPoints() {
      Factory jp = new Factory( "H5EntranceAdapter.java",  TagClickListener .class);
      clickJoinPoint = jp.makeSJP("method-execution", jp.makeMethodSig("1", "onClick", "com.yy.mobile.ui.accounts.H5EntranceAdapter$1", "android.view.View", "view", "", "void"), 85);

   }

   private static JoinPoint.StaticPart clickJoinPoint;
   static {
      initJoinPoints();
   }
}
