package com.yy.mobile.ui.gamevoice.voiceball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;

import com.almefen.zhuiyin.R;
import com.garvato.business.gamevoice.miniyy.MiniYYNotifier;
import com.garvato.common.core.CoreManager;
import com.yy.mobile.ui.gamevoice.miniyy.MiniYYViewController;
import com.yy.mobile.ui.gamevoice.miniyy.MiniYYVoiceBall;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** "always show" in the voice ball settings; leaving for another app then floats the voice ball. */
@RunWith(RobolectricTestRunner.class)
public class VoiceBallSettingTest {

    @Test
    public void alwaysShowIsStoredAndTheBallFloatsWhenTheUserLeavesForAGame() {
        VoiceBallFloatingSettingActivity settings =
                Robolectric.buildActivity(VoiceBallFloatingSettingActivity.class).setup().get();
        settings.findViewById(R.id.check_layout_always_show).performClick();

        assertTrue(((CheckBox) settings.findViewById(R.id.item_check4)).isChecked());
        assertEquals("floating_setting_always_show", MiniYYViewController.getInstance().getFloatingSetting());

        Application app = RuntimeEnvironment.getApplication();
        MiniYYViewController.getInstance().init(app);   // as MainActivity does
        CoreManager.getCore(MiniYYNotifier.class).notifyEnterGame();
        shadowOf(Looper.getMainLooper()).idle();

        WindowManager wm = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        boolean ball = false;
        for (View v : ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews()) {
            ball |= v instanceof MiniYYVoiceBall;
        }
        assertTrue(ball);
    }
}
