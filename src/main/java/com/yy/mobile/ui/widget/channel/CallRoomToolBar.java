/*
 * Bottom toolbar for a room with emoji, music, mute, background, gift and mic buttons, each
 * forwarding its click to an OnCallRoomToolBarClickListener. Views are looked up and wired only in
 * onFinishInflate, so the bar must be inflated from XML with these child ids. The mute icon's
 * image level tracks whether voice is open and someone is speaking, and setMicState switches the
 * mic button among its three states. A gift tip pops up below the gift button one second after
 * inflation, guarded by a shared preference flag.
 */
package com.yy.mobile.ui.widget.channel;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.gamevoice.widget.ChannelMicButton;
import com.yy.mobile.util.DimenConverter;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.pref.CommonPref;
import com.garvato.business.channel.toolbar.BlackToolbarStyle;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * @Description 备用房间的的工具条
 */
public class CallRoomToolBar extends RelativeLayout implements View.OnClickListener {


     /**
      * Source-only marker for parameters that take one of the MIC_ constants below.
      */
     @Retention(RetentionPolicy.SOURCE)
     @interface MicState {
     }

     public static final int MIC_FORBIDDEN = 0;
     public static final int MIC_OPENING = 1;
     public static final int MIC_CLOSED = 2;
     /**
      * Preference key set to true once the gift tip has been shown; the tip is offered only while
      * the stored value is false.
      */
     private static final String SHOW_SEND_GIFT_TIPS = "show_send_gift_tips";


     private ImageView btnEmoji;
     private ImageView btnMusic;
     private ImageView btnMute;
     private ImageView btnSink;
     private ImageView btnGift;
     private ChannelMicButton micButton;
     /**
      * Last voice-open flag, reused by the one-argument setVoiceHighlight.
      */
     private boolean isOpenVoice = false;
     private OnCallRoomToolBarClickListener mListener;

     public CallRoomToolBar(Context context, AttributeSet attrs) {
          super(context, attrs);
     }

     private void initView() {
          btnEmoji = (ImageView) findViewById(R.id.btn_emonicon);
          btnMusic = (ImageView) findViewById(R.id.btn_music);
          btnMute = (ImageView) findViewById(R.id.mute_btn);
          btnSink = (ImageView) findViewById(R.id.btn_room_bg);
          btnGift = (ImageView) findViewById(R.id.btn_send_gift);

          btnEmoji.setOnClickListener(this);
          btnMusic.setOnClickListener(this);
          btnMute.setOnClickListener(this);
          btnSink.setOnClickListener(this);
          btnGift.setOnClickListener(this);

          micButton = (ChannelMicButton) findViewById(R.id.mic_btn);
          micButton.setTheme(new BlackToolbarStyle());
          // The mic starts in the open state until setMicState says otherwise.
          micButton.setOpenMic();
          micButton.setOnClickListener(this);

     }

     @Override
     public void onClick(View view) {
          // With no listener set, every button click is ignored.
          if (mListener == null) {
               return;
          }

          if (view == btnEmoji) {
               mListener.onEmojiClick();
          } else if (view == btnMusic) {
               mListener.onMusicClick();
          } else if (view == btnMute) {
               mListener.onMuteClick(view);
          } else if (view == btnSink) {
               mListener.onSinkClick();
          } else if (view == btnGift) {
               mListener.onGiftClick();
          } else if (view == micButton) {
               mListener.onMicClick();
          }
     }

     @Override
     protected void onDetachedFromWindow() {
          super.onDetachedFromWindow();
          // Drops a pending gift tip so it cannot pop up after the view leaves the window.
          removeCallbacks(mRunnable);
     }

     private Runnable mRunnable = new Runnable() {
          @Override
          public void run() {
               BaseActivity activity = null;
               // The activity is checked again because it may have become invalid during the
               // one-second delay.
               if (getContext() instanceof BaseActivity) {
                    activity = (BaseActivity) getContext();
               }
               if (activity == null || !activity.checkActivityValid()) {
                    MLog.info("CallRoomToolBar","activity is null or invalid....");
                    return;
               }
               View view = View.inflate(getContext(), R.layout.layout_call_room_send_gift_tips, null);
               // Full-width popup 45 dp tall; the transparent background plus outside touch let a
               // tap outside dismiss it.
               PopupWindow popupWindow = new PopupWindow(view, LayoutParams.MATCH_PARENT, DimenConverter.dip2px(getContext(), 45));
               popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
               popupWindow.setOutsideTouchable(true);
               popupWindow.setTouchable(true);

               popupWindow.showAsDropDown(btnGift, 0, 0);

               // The flag is written only after the popup shows, so an attempt that was skipped is
               // retried the next time a toolbar is inflated.
               CommonPref.instance().putBoolean(SHOW_SEND_GIFT_TIPS, true);
          }
     };

     private void tryShowGiftTips(){
          boolean showTip = CommonPref.instance().getBoolean(SHOW_SEND_GIFT_TIPS, false);
          BaseActivity activity = null;
          if (getContext() instanceof BaseActivity) {
               activity = (BaseActivity) getContext();
          }
          // The tip is scheduled only when it has not been shown and the host is a valid
          // BaseActivity.
          if (!showTip && activity != null && activity.checkActivityValid()) {
               postDelayed(mRunnable, 1000);
          }
     }

     @Override
     protected void onFinishInflate() {
          super.onFinishInflate();
          initView();
          tryShowGiftTips();
     }

     public void setOnTooBarClickListener(OnCallRoomToolBarClickListener listener) {
          this.mListener = listener;
     }

     /**
      * Values other than the three constants leave the button unchanged.
      */
     public void setMicState(@MicState int state){
          switch (state){
               case MIC_OPENING:
                    micButton.setOpenMic();
                    break;
               case MIC_FORBIDDEN:
                    micButton.setForbiddenMic();
                    break;
               case MIC_CLOSED:
                    micButton.setCloseMic();
                    break;
          }
     }

     public void setVoiceHighlight(boolean isSpeaking) {
          setVoiceHighlight(isOpenVoice, isSpeaking);
     }

     /**
      * Level 0 means voice closed, 1 open and silent, 2 open and speaking; for example (true,
      * true) gives level 2. The flag is stored for the one-argument overload.
      */
     public void setVoiceHighlight(boolean isOpenVoice, boolean isSpeaking) {
          if (isOpenVoice) {
               btnMute.setImageLevel(isSpeaking ? 2 : 1);
          } else {
               btnMute.setImageLevel(0);
          }
          this.isOpenVoice = isOpenVoice;
     }

     public void setOpenVoice(boolean isOpenVoice) {
          // Sets level 1 or 0, never the speaking level 2.
          btnMute.setImageLevel(isOpenVoice ? 1 : 0);
          this.isOpenVoice = isOpenVoice;
     }

     public interface OnCallRoomToolBarClickListener {

          void onEmojiClick();

          void onMusicClick();

          void onMuteClick(View view);

          void onSinkClick();

          void onGiftClick();

          void onMicClick();

     }

}
