/*
 * Hosts the mini window: it inflates its layout, forwards one-argument view additions into the
 * inner root layout, and turns back presses, unhandled touches and home events into close actions
 * on the view manager. Back over a settings-style top pops one level. In every other case these
 * events drop the non-chat fragments and remove the menu. Listeners live from attach to detach.
 */
package com.yy.mobile.ui.gamevoice.miniyy;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.almefen.zhuiyin.R;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.gamevoice.IGameVoiceClient;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreManager;

public class MiniYYViewRootImpl extends RelativeLayout{

    private ViewGroup mRootLayout;
    private MiniYYViewManager mViewManager;

    public MiniYYViewRootImpl(Context context, WindowManager wm) {
        super(context);
        init(context, wm);
    }

    public MiniYYViewRootImpl(Context context, AttributeSet attrs, WindowManager wm) {
        super(context, attrs);
        init(context, wm);
    }

    public MiniYYViewRootImpl(Context context, AttributeSet attrs, int defStyle, WindowManager wm) {
        super(context, attrs, defStyle);
        init(context, wm);
    }

    private void init(Context context, WindowManager wm){
        LayoutInflater.from(context).inflate(R.layout.layout_mini_yy_root, this, true);
        mRootLayout = (ViewGroup) findViewById(R.id.root_layout);
        mRootLayout.requestDisallowInterceptTouchEvent(true);
    }

    /**
     * Only this overload is redirected; the one initBaseView uses with layout params still adds to
     * this layout itself.
     */
    @Override
    public void addView(View child) {
        mRootLayout.addView(child);
    }

    /**
     * Back, touch and home all close through here, and the menu is removed even when no manager is
     * set.
     */
    private void dismiss(){
        if(mViewManager != null){
            mViewManager.removeNotChatFragment();
        }
        MiniYYViewController.getInstance().removeMenu();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the back ACTION_DOWN is consumed; the matching ACTION_UP still goes through super.
        if(event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK){
            if(mViewManager != null){
                if(mViewManager.getTop() instanceof SubChannelListMiniFragment ||
                        mViewManager.getTop() instanceof VoiceBallSettingFragment ||
                        mViewManager.getTop() instanceof MiniPlayMusicFragment) {
                    mViewManager.popBackStack();
                }else {
                    dismiss();
                }
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches that no child handled land here and close the window, and returning true
        // consumes the gesture.
        dismiss();
        return true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        CoreManager.registerAnnotatedClient(this);
        registerHomeReceiver();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        CoreManager.unregisterClient(this);
        unregisterHomeReceiver();
    }

    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void onHomeClick() {
        dismiss();
    }

    public void setManager(MiniYYViewManager mViewManager) {
        this.mViewManager = mViewManager;
    }


    private HomeWatcherReceiver mReceiver;

    /**
     * Unregistering a receiver that is not registered throws, so the error is only logged.
     */
    private void unregisterHomeReceiver() {
        if (mReceiver != null) {
            try {
                getContext().unregisterReceiver(mReceiver);
            } catch (Exception e) {
                MLog.debug("MiniYYViewRootImpl", "unregisterHomeReceiver error...");
            }
        }
    }

    private void registerHomeReceiver() {
        if (mReceiver == null) {
            mReceiver = new HomeWatcherReceiver();
        }
        // The system sends this broadcast when the home or recent-apps key is pressed, which is
        // how the receiver notices home presses.
        final IntentFilter homeFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        try {
            getContext().registerReceiver(mReceiver, homeFilter);
        } catch (Exception e) {
            MLog.warn("MiniYYViewRootImpl", "registerHomeReceiver error...");
        }
        CoreManager.registerAnnotatedClient(this);
    }
}
