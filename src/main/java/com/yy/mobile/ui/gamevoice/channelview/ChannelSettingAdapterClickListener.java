/*
 * Routes a click on one settings row to the matching callback. onClick hands a closure to the
 * click filter aspect. When that closure runs, onClickBody reads the adapter's listener at that
 * moment, switches on the captured entry's type, and calls one of six callbacks.
 */
package com.yy.mobile.ui.gamevoice.channelview;

import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ChannelSettingAdapterClickListener implements View.OnClickListener {

  final ChannelSettingAdapter adapter;

  final SettingInfo info;

  ChannelSettingAdapterClickListener(ChannelSettingAdapter adapter,SettingInfo info) {
    this.adapter = adapter;
    this.info = info;
  }

  /**
   * Called from the static block. The join-point field has no initializer, so declaring it after
   * the block does not clear the value stored here.
   */
  private static void initJoinPoints() {
    Factory factory = new Factory("ChannelSettingAdapter.java", ChannelSettingAdapterClickListener.class);
    onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.gamevoice.channelview.ChannelSettingAdapter$1", "android.view.View", "v", "", "void"), 82);
  }

  static {
    initJoinPoints();
  }
  private static JoinPoint.StaticPart onClickJoinPoint;

  // The click body runs through the click filter aspect.
  @Override
  public void onClick(View v) {
    JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
    ClickEventHook aspectOfClickEventHook = ClickEventHook.aspectOf();
    ProceedingJoinPoint proceedingJoinPoint = new ChannelSettingAdapterClickListenerClickClosure(new Object[]{
            this, v, joinPoint
    }).linkClosureAndJoinPoint(69648);
    aspectOfClickEventHook.clickFilterHook(v, proceedingJoinPoint);
  }

  static final void onClickBody(ChannelSettingAdapterClickListener clickListener, View view, JoinPoint joinPoint) {
    // With no listener set, clicks on every row are dropped.
    if(clickListener.adapter.onSettingItemClickListener == null){
      return;
    }
    // Each of the six type codes maps to one callback, for example type 5 to onMusicQuality. Any
    // other code matches no case and does nothing.
    switch (clickListener.info.getSettingType()) {
      case SettingInfo.SettingType.SETTING_TYPE_CLOSE_ALL_MIC:
        clickListener.adapter.onSettingItemClickListener.onCloseAllMic();
        break;
      case SettingInfo.SettingType.SETTING_TYPE_CLOSE_MUSIC:
        clickListener.adapter.onSettingItemClickListener.onCloseMusic();
        break;
      case SettingInfo.SettingType.SETTING_TYPE_SCHEDULE:
        clickListener.adapter.onSettingItemClickListener.onSchedule();
        break;
      case SettingInfo.SettingType.SETIING_TYPE_MIC_ORDER:
        clickListener.adapter.onSettingItemClickListener.onClickMicOrder();
        break;
      case SettingInfo.SettingType.SETTING_TYPE_NO_DISTURB:
        clickListener.adapter.onSettingItemClickListener.onNoDisturb();
        break;
      case SettingInfo.SettingType.SETTING_TYPE_MUSIC_QUALITY:
        clickListener.adapter.onSettingItemClickListener.onMusicQuality();
        break;
    }
  }
}
