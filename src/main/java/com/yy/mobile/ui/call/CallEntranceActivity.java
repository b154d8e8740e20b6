/*
 * Shows one of three call screens (main, history or match) in a single container and switches
 * between them with fragment transactions, keeping the current one in mCurrentFragment. onCreate
 * reads the "showMatchCall" extra to pick the match or main screen, starts the meteor animation
 * and then calls the location permission method. While the match screen is showing, back presses
 * are sent to IGameVoiceClient as "onBackClick" and swipes are ignored. On other screens, an
 * upward swipe opens the history screen. If the permission is refused, the user only sees a toast.
 */
package com.yy.mobile.ui.call;

import android.Manifest;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.almefen.zhuiyin.R;
import com.yy.mobile.permission.PermissionNeverShowInfo;
import com.yy.mobile.permission.annotation.NeedPermission;
import com.yy.mobile.permission.annotation.PermissionCancel;
import com.yy.mobile.permission.annotation.PermissionNeverShow;
import com.yy.mobile.permission.bean.PermissionCanceledInfo;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.toast.Toast;
import com.yy.mobile.ui.widget.MeteorView;
import com.garvato.business.call.callserver.CallClientApi;
import com.garvato.business.gamevoice.IGameVoiceClient;
import com.garvato.common.core.CoreManager;
import com.garvato.common.utils.ICoreDispatcher;

@Route(path = "/GVJump/Jump/link/random_match")
public class CallEntranceActivity extends BaseActivity {

    public static final int FRAGMENT_CALL_MAIN = 0;
    public static final int FRAGMENT_CALL_HISTORY = 1;
    public static final int FRAGMENT_CALL_MATCH = 2;

    /**
     * Touch points from ACTION_DOWN (x1, y1) and ACTION_UP (x2, y2); only the vertical values are
     * compared to detect a swipe.
     */
    float x1 = 0;
    float x2 = 0;
    float y1 = 0;
    float y2 = 0;

    private ImageView ivBack;
    private MeteorView meteorView;

    private FragmentManager mFragmentManager;
    /**
     * Starts at -1 so the first changeFragment call never matches the checks for a screen that is
     * already showing.
     */
    private int mCurrentFragment = -1;
    private boolean showMatchCall = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_entrance);
        if (getIntent() != null) {
            // If the extra is missing it defaults to false, so the main screen opens.
            showMatchCall = getIntent().getBooleanExtra("showMatchCall", false);
        }
        mFragmentManager = getSupportFragmentManager();
        ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(v -> finish());
        meteorView = findViewById(R.id.meteor_view);
        // The animation is stopped in onDestroy.
        meteorView.startAnim(getContext(), 3000);

        if (showMatchCall) {
            changeFragment(FRAGMENT_CALL_MATCH, false);
        } else {
            changeFragment(FRAGMENT_CALL_MAIN, false);
        }

        checkLocationPermission();
    }

    /**
     * Builds one transaction, chooses the replacement from both the target and the current screen,
     * commits, then records position in every case. For example, asking for history while history
     * is showing commits an empty transaction, and the screen and back arrow stay as they are.
     */
    public void changeFragment(int position, boolean shouldAnimation) {
        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        switch (position) {
            case FRAGMENT_CALL_MAIN: // backtrack
                // Coming back from the match screen always uses the match animations and ignores
                // shouldAnimation; the main screen is rebuilt even if it is already showing.
                if (mCurrentFragment == FRAGMENT_CALL_MATCH) {
                    ivBack.setVisibility(View.VISIBLE);
                    fragmentTransaction.setCustomAnimations(R.anim.call_match_entry_anim,
                            R.anim.call_match_exit_anim)
                            .replace(R.id.fragment_container, CallMainFragment.newInstance(null));
                } else {
                    ivBack.setVisibility(View.VISIBLE);
                    if (shouldAnimation) {
                        fragmentTransaction.setCustomAnimations(com.yy.magerpage.R.anim.slide_in_from_top,
                                com.yy.magerpage.R.anim.slide_out_to_bottom)
                                .replace(R.id.fragment_container, CallMainFragment.newInstance(null));
                    } else {
                        fragmentTransaction.replace(R.id.fragment_container, CallMainFragment.newInstance(null));
                    }
                }
                break;

            case FRAGMENT_CALL_HISTORY:
                // A second upward swipe while history is showing does nothing; the back arrow is
                // hidden on both the history and match screens.
                if (mCurrentFragment != FRAGMENT_CALL_HISTORY) {
                    ivBack.setVisibility(View.GONE);
                    if (shouldAnimation) {
                        fragmentTransaction.setCustomAnimations(com.yy.magerpage.R.anim.slide_in_from_bottom,
                                com.yy.magerpage.R.anim.slide_out_to_top)
                                .replace(R.id.fragment_container, CallHistoryFragment.newInstance(null));
                    } else {
                        fragmentTransaction.replace(R.id.fragment_container, CallHistoryFragment.newInstance(null));
                    }
                }
                break;

            case FRAGMENT_CALL_MATCH:
                if (mCurrentFragment != FRAGMENT_CALL_MATCH) {
                    ivBack.setVisibility(View.GONE);
                    fragmentTransaction.setCustomAnimations(R.anim.call_match_entry_anim,
                            R.anim.call_match_exit_anim)
                            .replace(R.id.fragment_container, CallMatchFragment.newInstance());
                }
                break;
        }

        // Allowing state loss lets the switch run after the state has been saved, but the change
        // may then be lost when the activity is restored.
        fragmentTransaction.commitAllowingStateLoss();
        mCurrentFragment = position;
    }

    /**
     * The annotation holds the dialog texts and asks for fine and coarse location; the body
     * reports the location through CallClientApi, passing this activity and true.
     */
    @NeedPermission(
            content = {"是否允许app使用地理位置", "为您寻找2公里内的连麦声音", "取消", "马上开启"},
            permissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
            showDescriptionDialog = true)
    public void checkLocationPermission() {
        CoreManager.getCore(CallClientApi.class).reportLocation(this, true);
    }

    @Override
    protected boolean shouldConfigStatusBar() {
        return false;
    }

    @Override
    public void initTheme() {
        Window window = getWindow();
        // Together with the following flags, this draws the layout under a transparent status bar.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.getDecorView()
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    @Override
    public void onBackPressed() {
        // On the match screen, this handler never closes the activity; it only dispatches
        // "onBackClick".
        if (mCurrentFragment == FRAGMENT_CALL_MATCH) {
            CoreManager.getCore(ICoreDispatcher.class).dispatch(IGameVoiceClient.class, "onBackClick");
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        meteorView.stopAnim();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Swipe tracking is turned off on the match screen.
        if (mCurrentFragment == FRAGMENT_CALL_MATCH) {
            return super.onTouchEvent(event);
        }

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            x1 = event.getX();
            y1 = event.getY();
        }
        // Screen y grows downward, so a press at y=400 and a release at y=320 give 80, which is
        // more than 50 and opens history; downward or sideways swipes do nothing.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            x2 = event.getX();
            y2 = event.getY();
            // an upward swipe opens the call history
            if ((y1 - y2) > 50) {
                changeFragment(FRAGMENT_CALL_HISTORY, true);
            }
        }
        return super.onTouchEvent(event);
    }

    @PermissionCancel
    public void permissionCanceled(PermissionCanceledInfo cancelInfo) {
        // Only tells the user that authorization was cancelled; the location is not reported.
        Toast.makeText(getContext(), "取消授权", Toast.LENGTH_SHORT).show();
    }

    @PermissionNeverShow
    public void permissionNeverShow(PermissionNeverShowInfo neverShowInfo) {
        // Asks the user to turn on location in settings, because the system will not show the
        // request dialog again.
        Toast.makeText(getContext(), "请打开设置 开启定位权限", Toast.LENGTH_SHORT).show();
    }

}
