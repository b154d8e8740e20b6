/*
 * Shows a settings screen of six rows that choose one floating-setting string, stored and read
 * through MiniYYViewController. onCreate, onResume and onClick each pass a closure and join point
 * to a hook, ActivityLifeHook or ClickEventHook, and the closures call back into the static Body
 * methods that hold the real logic. onCreateBody inflates the layout, caches six checkboxes and
 * six rows and registers the activity as the rows' listener. onResumeBody checks the box matching
 * the stored setting. A row click checks its box, stores its string and, for four rows, reports a
 * status mark.
 */
package com.yy.mobile.ui.gamevoice.voiceball;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.aop.ActivityLifeHook;
import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.ui.gamevoice.miniyy.MiniYYViewController;
import com.yy.mobile.ui.widget.SimpleTitleBar;
import com.yy.mobile.util.log.MLog;
import com.garvato.common.core.CoreManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class VoiceBallFloatingSettingActivity extends BaseActivity implements View.OnClickListener {
    private SimpleTitleBar mTitleBar;

    /**
     * Boxes 1 to 6 match updateCheckBox indexes 0 to 5; they are null until onCreateBody fills
     * them.
     */
    private CheckBox checkBox1, checkBox2, checkBox3, checkBox4, checkBox5, checkBox6;

    /**
     * Rows compared by identity in onClickBody; each one selects one checkbox and one setting
     * string.
     */
    private View checkGame, checkGameChannel, checkAlwaysHide, checkAlwaysShow, channelAlwaysShow, newMsgChannelShow;

    @Override
    protected void onResume() {
        try {
            // The array order (activity, join point) must match OnResumeClosure.run. Any Throwable
            // the hook raises is rethrown unchanged through sneakyThrow, because onResume cannot
            // declare checked exceptions.
            ActivityLifeHook.aspectOf().onResumeAspect(this, new OnResumeClosure(new Object[]{this, Factory.makeJP(onResumeJoinPoint, this, this)}).linkClosureAndJoinPoint(69904));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // The bundle sits at index 1 and the join point at 2, as OnCreateClosure.run reads
            // them; the bundle is also the join point's argument.
            ActivityLifeHook.aspectOf().onCreateAspect(this, new OnCreateClosure(new Object[]{this, savedInstanceState, Factory.makeJP(onCreateJoinPoint, this, this, savedInstanceState)}).linkClosureAndJoinPoint(69904));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Maps the stored string to a box index. Both the always_hide string and its _new variant
     * select index 2. A null or unrecognised value matches no branch, so the boxes are left as
     * they are. For example, floating_setting_channel_always_show gives updateCheckBox(4), which
     * checks checkBox5.
     */
    private void initSetting() {
        String value = MiniYYViewController.getInstance().getFloatingSetting();
        MLog.debug("VoiceBallFloatingSettingActivity", "value:%s", value);
        if ("floating_setting_game".equals(value)) {
            updateCheckBox(0);
        } else if ("floating_setting_game_channel".equals(value)) {
            updateCheckBox(1);
        } else if ("floating_setting_always_hide".equals(value)) {
            updateCheckBox(2);
        } else if ("floating_setting_always_show".equals(value)) {
            updateCheckBox(3);
        } else if ("floating_setting_channel_always_show".equals(value)) {
            updateCheckBox(4);
        } else if ("floating_setting_always_hide_new".equals(value)) {
            updateCheckBox(2);
        } else if ("floating_setting_new_msg_channel_show".equals(value)) {
            updateCheckBox(5);
        }
    }

    private void initTitleBar() {
        mTitleBar = (SimpleTitleBar) findViewById(R.id.voice_ball_floating_setting_title_bar);
        mTitleBar.setTitlte(getString(R.string.voice_floating_setting));
        // The listener keeps this activity and finishes it when the back button is clicked.
        mTitleBar.setLeftBtn(R.drawable.icon_nav_back, new TitleBarClickListener(this));

    }

    @Override
    public void onClick(View v) {
        // The array order (activity, view, join point) must match OnClickClosure.run; the per-row
        // handling is in onClickBody.
        ClickEventHook.aspectOf().clickFilterHook(v, new OnClickClosure(new Object[]{this, v, Factory.makeJP(onClickJoinPoint, this, this, v)}).linkClosureAndJoinPoint(69648));
    }

    private void checkGame() {
        updateCheckBox(0);
        MiniYYViewController.getInstance().setFloatingSetting("floating_setting_game");
    }

    private void checkGameChannel() {
        updateCheckBox(1);
        MiniYYViewController.getInstance().setFloatingSetting("floating_setting_game_channel");
    }

    /**
     * Stores the _new variant. initSetting reads it as index 2, and reportFloatStatus maps only
     * this variant to mark 4.
     */
    private void checkAlwaysHide() {
        updateCheckBox(2);
        MiniYYViewController.getInstance().setFloatingSetting("floating_setting_always_hide_new");
    }

    private void checkAlwaysShow() {
        updateCheckBox(3);
        MiniYYViewController.getInstance().setFloatingSetting("floating_setting_always_show");
    }

    private void checkChannelAlwaysShow() {
        updateCheckBox(4);
        MiniYYViewController.getInstance().setFloatingSetting("floating_setting_channel_always_show");
    }

    private void checkNewMsgChannelShow() {
        updateCheckBox(5);
        MiniYYViewController.getInstance().setFloatingSetting("floating_setting_new_msg_channel_show");
    }

    /**
     * Clears all six boxes first, so at most one stays checked; an index outside 0 to 5 leaves
     * every box unchecked.
     */
    private void updateCheckBox(int index) {
        checkBox1.setChecked(false);
        checkBox2.setChecked(false);
        checkBox3.setChecked(false);
        checkBox4.setChecked(false);
        checkBox5.setChecked(false);
        checkBox6.setChecked(false);
        if (index == 0) {
            checkBox1.setChecked(true);
        } else if (index == 1) {
            checkBox2.setChecked(true);
        } else if (index == 2) {
            checkBox3.setChecked(true);
        } else if (index == 3) {
            checkBox4.setChecked(true);
        } else if (index == 4) {
            checkBox5.setChecked(true);
        } else if (index == 5) {
            checkBox6.setChecked(true);
        }
    }

    /**
     * Reads the value just stored and turns it into a mark: always_hide_new gives 4, always_show
     * 1, channel_always_show 2, new_msg_channel_show 3, and anything else, including the game and
     * game_channel strings, gives 0.
     */
    private void reportFloatStatus() {
        String value = MiniYYViewController.getInstance().getFloatingSetting();
        String mark = "0";
        if ("floating_setting_always_hide_new".equals(value)) {
            mark = "4";
        } else if ("floating_setting_always_show".equals(value)) {
            mark = "1";
        } else if ("floating_setting_channel_always_show".equals(value)) {
            mark = "2";
        } else if ("floating_setting_new_msg_channel_show".equals(value)) {
            mark = "3";
        }
        CoreManager.getStatisticCore().reportFloatStatus(mark);
    }

    // Join point metadata for the lifecycle and click hooks.
    private static Factory JPFactory1 = new Factory("VoiceBallFloatingSettingActivity.java", VoiceBallFloatingSettingActivity.class);
    /**
     * Each static part describes one hooked method for Factory.makeJP. JPFactory1 is declared
     * first, so it is initialised before these fields use it.
     */
    private static JoinPoint.StaticPart onCreateJoinPoint = JPFactory1.makeSJP("method-execution", JPFactory1.makeMethodSig("4", "onCreate", "com.yy.mobile.ui.gamevoice.voiceball.VoiceBallFloatingSettingActivity", "android.os.Bundle", "savedInstanceState", "", "void"), 25);
    private static JoinPoint.StaticPart onResumeJoinPoint = JPFactory1.makeSJP("method-execution", JPFactory1.makeMethodSig("4", "onResume", "com.yy.mobile.ui.gamevoice.voiceball.VoiceBallFloatingSettingActivity", "", "", "", "void"), 51);
    private static JoinPoint.StaticPart onClickJoinPoint = JPFactory1.makeSJP("method-execution", JPFactory1.makeMethodSig("1", "onClick", "com.yy.mobile.ui.gamevoice.voiceball.VoiceBallFloatingSettingActivity", "android.view.View", "v", "", "void"), 68);

    /**
     * The static body reaches super.onCreate through superOnCreate. setContentView must come
     * before the findViewById calls, and the rows must be cached before any click, because
     * onClickBody compares the clicked view against them.
     */
    static final void onCreateBody(VoiceBallFloatingSettingActivity jPObj, Bundle savedInstanceState, JoinPoint jp) {
        jPObj.superOnCreate(savedInstanceState);
        jPObj.setContentView(R.layout.activity_voice_ball_floating_setting);
        jPObj.checkBox1 = (CheckBox) jPObj.findViewById(R.id.item_check1);
        jPObj.checkBox2 = (CheckBox) jPObj.findViewById(R.id.item_check2);
        jPObj.checkBox3 = (CheckBox) jPObj.findViewById(R.id.item_check3);
        jPObj.checkBox4 = (CheckBox) jPObj.findViewById(R.id.item_check4);
        jPObj.checkBox5 = (CheckBox) jPObj.findViewById(R.id.item_check5);
        jPObj.checkBox6 = (CheckBox) jPObj.findViewById(R.id.item_check6);
        jPObj.checkGame = jPObj.findViewById(R.id.check_layout_game);
        jPObj.checkGameChannel = jPObj.findViewById(R.id.check_layout_game_channel);
        jPObj.checkAlwaysHide = jPObj.findViewById(R.id.check_layout_always_hide);
        jPObj.checkAlwaysShow = jPObj.findViewById(R.id.check_layout_always_show);
        jPObj.channelAlwaysShow = jPObj.findViewById(R.id.check_layout_channel_always_show);
        jPObj.newMsgChannelShow = jPObj.findViewById(R.id.check_layout_new_msg_channel_show);
        jPObj.checkGame.setOnClickListener(jPObj);
        jPObj.checkGameChannel.setOnClickListener(jPObj);
        jPObj.checkAlwaysHide.setOnClickListener(jPObj);
        jPObj.checkAlwaysShow.setOnClickListener(jPObj);
        jPObj.channelAlwaysShow.setOnClickListener(jPObj);
        jPObj.newMsgChannelShow.setOnClickListener(jPObj);
        jPObj.initTitleBar();
    }

    /**
     * super.onResume runs first; initSetting then syncs the boxes with the stored setting each
     * time the screen resumes.
     */
    final static void onResumeBody(VoiceBallFloatingSettingActivity jPObj, JoinPoint jp) {
        jPObj.superOnResume();
        jPObj.initSetting();
    }

    /**
     * Lets the static onResumeBody call BaseActivity.onResume, which it cannot reach through
     * super.
     */
    private final void superOnResume() {
        super.onResume();
    }

    /**
     * Dispatches by view identity. Only the four show/hide rows report, and they do so after the
     * new string is stored, so the mark reflects the choice just made. For example, tapping
     * channelAlwaysShow stores floating_setting_channel_always_show and reports mark 2. A click on
     * any other view does nothing.
     */
    static final void onClickBody(VoiceBallFloatingSettingActivity jPObj, View v, JoinPoint jp) {
        if (v == jPObj.checkGame) {
            jPObj.checkGame();
        } else if (v == jPObj.checkGameChannel) {
            jPObj.checkGameChannel();
        } else if (v == jPObj.checkAlwaysHide) {
            jPObj.checkAlwaysHide();
            jPObj.reportFloatStatus();
        } else if (v == jPObj.checkAlwaysShow) {
            jPObj.checkAlwaysShow();
            jPObj.reportFloatStatus();
        } else if (v == jPObj.channelAlwaysShow) {
            jPObj.checkChannelAlwaysShow();
            jPObj.reportFloatStatus();
        } else if (v == jPObj.newMsgChannelShow) {
            jPObj.checkNewMsgChannelShow();
            jPObj.reportFloatStatus();
        }
    }

    /**
     * Lets the static onCreateBody call BaseActivity.onCreate.
     */
    private final void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    // Rethrows anything raised by the advice without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
