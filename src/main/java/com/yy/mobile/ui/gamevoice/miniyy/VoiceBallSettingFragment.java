/*
 * Settings page for the floating voice ball with two separate single-choice groups of checkboxes:
 * checkBox1 to checkBox3 choose what a single tap on the ball does, and checkBox4 to checkBox7
 * choose when the ball is shown. Each option row sends its click through ClickEventHook and
 * VoiceBallSettingClickClosure to handleClick, which picks the method for that row. Each of those
 * methods checks one box in its group and stores the matching string through MiniYYViewController.
 * onStart calls initSetting to read both stored strings back and tick the matching boxes, so the
 * page shows the saved values each time it starts.
 */
package com.yy.mobile.ui.gamevoice.miniyy;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.util.log.MLog;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

public class VoiceBallSettingFragment extends MiniYYFragment implements View.OnClickListener {
    /**
     * Created once by the static initializer; onClick needs it to build each JoinPoint.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;

    /**
     * Single-tap action: open ball, switch mic, do nothing.
     */
    private CheckBox checkBox1;
    private CheckBox checkBox2;
    private CheckBox checkBox3;

    /**
     * Display mode: always show, show in channel, always hide, show on new message.
     */
    private CheckBox checkBox4;
    private CheckBox checkBox5;
    private CheckBox checkBox6;
    private CheckBox checkBox7;

    /**
     * Clicks are registered on these option rows, not on the checkboxes, and handleClick matches
     * the rows by reference.
     */
    private View checkOpenBall;
    private View checkSwitchMic;
    private View doNothing;

    private View checkAlwaysShow;
    private View channelAlwaysShow;
    private View newMsgChannelShow;
    private View checkAlwaysHide;

    static {
        initJoinPoints();
    }

    public VoiceBallSettingFragment(Context context) {
        super(context);
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("VoiceBallSettingFragment.java", VoiceBallSettingFragment.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.gamevoice.miniyy.VoiceBallSettingFragment",
                        "android.view.View", "v", "", "void"), 74);
    }

    @Override
    protected View onCreateView() {
        setTitleGravity(Gravity.CENTER);
        setTitle("语音球设置");
        setLeftIcon(R.drawable.ic_channel_header_back);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View contentView = inflater.inflate(R.layout.layout_voice_ball_setting, null);
        initView(contentView);

        return contentView;
    }

    @Override
    protected void onTitleLeftClick() {
        super.onTitleLeftClick();
        getManager().popBackStack();
    }

    /**
     * initSetting dereferences the views found by initView. It runs again on every start, so the
     * boxes follow whatever the controller currently stores.
     */
    @Override
    public void onStart() {
        super.onStart();
        initSetting();
    }

    /**
     * Must run before initSetting or any click, because the update methods use all seven
     * checkboxes without null checks.
     */
    private void initView(View contentView){
        checkBox1 = (CheckBox)contentView.findViewById(R.id.item_check1);
        checkBox2 = (CheckBox)contentView.findViewById(R.id.item_check2);
        checkBox3 = (CheckBox)contentView.findViewById(R.id.item_check3);
        checkBox4 = (CheckBox)contentView.findViewById(R.id.item_check4);
        checkBox5 = (CheckBox)contentView.findViewById(R.id.item_check5);
        checkBox6 = (CheckBox)contentView.findViewById(R.id.item_check6);
        checkBox7 = (CheckBox)contentView.findViewById(R.id.item_check7);

        checkOpenBall = contentView.findViewById(R.id.check_layout_open_ball);
        checkSwitchMic = contentView.findViewById(R.id.check_layout_switch_mic);
        doNothing = contentView.findViewById(R.id.check_layout_do_nothing);
        checkAlwaysHide = contentView.findViewById(R.id.check_layout_always_hide);
        checkAlwaysShow = contentView.findViewById(R.id.check_layout_always_show);
        channelAlwaysShow = contentView.findViewById(R.id.check_layout_channel_always_show);
        newMsgChannelShow = contentView.findViewById(R.id.check_layout_new_msg_channel_always_show);

        checkOpenBall.setOnClickListener(this);
        checkSwitchMic.setOnClickListener(this);
        doNothing.setOnClickListener(this);
        checkAlwaysHide.setOnClickListener(this);
        checkAlwaysShow.setOnClickListener(this);
        channelAlwaysShow.setOnClickListener(this);
        newMsgChannelShow.setOnClickListener(this);
    }

    /**
     * Each option method updates the boxes first and then stores its string. The strings must
     * match the ones initSetting compares against, or the page falls back to the default on the
     * next start.
     */
    private void checkOpenBall(){
        updateSingleClickBallCheckBox(1);
        MiniYYViewController.getInstance().setSingleClickVoiceBallSetting("click_open_voice_ball");
    }

    private void checkSwitchMic(){
        updateSingleClickBallCheckBox(2);
        MiniYYViewController.getInstance().setSingleClickVoiceBallSetting("click_switch_mic");
    }

    private void checkDoNothing(){
        updateSingleClickBallCheckBox(3);
        MiniYYViewController.getInstance().setSingleClickVoiceBallSetting("click_do_nothing");
    }

    /**
     * Unlike the other display options, always hide also calls backToFloatingSetting on the
     * controller.
     */
    private void checkAlwaysHide(){
        updateVoiceBallCheckBox(6);
        MiniYYViewController.getInstance().setFloatingSetting("floating_setting_always_hide_new");
        MiniYYViewController.getInstance().backToFloatingSetting();
    }

    private void checkAlwaysShow(){
        updateVoiceBallCheckBox(4);
        MiniYYViewController.getInstance().setFloatingSetting("floating_setting_always_show");
    }

    private void checkChannelAlwaysShow(){
        updateVoiceBallCheckBox(5);
        MiniYYViewController.getInstance().setFloatingSetting("floating_setting_channel_always_show");
    }

    private void checkNewMsgChannelShow(){
        updateVoiceBallCheckBox(7);
        MiniYYViewController.getInstance().setFloatingSetting("floating_setting_new_msg_channel_show");
    }

    /**
     * Unknown or null stored values fall back to always show (box 4) and open ball (box 1); equals
     * is called on the constant, so a null value is handled. This only updates the boxes and
     * writes nothing back.
     */
    private void initSetting(){
        String floatingSetting = MiniYYViewController.getInstance().getFloatingSetting();
        MLog.debug("VoiceBallSettingFragment","value:%s",floatingSetting);
        if("floating_setting_always_show".equals(floatingSetting)){
            updateVoiceBallCheckBox(4);
        }else if("floating_setting_channel_always_show".equals(floatingSetting)){
            updateVoiceBallCheckBox(5);
        }else if("floating_setting_always_hide_new".equals(floatingSetting)){
            updateVoiceBallCheckBox(6);
        }else if("floating_setting_new_msg_channel_show".equals(floatingSetting)){
            updateVoiceBallCheckBox(7);
        }else{
            updateVoiceBallCheckBox(4);
        }

        String singleClickVoiceBallSetting = MiniYYViewController.getInstance().getSingleClickVoiceBallSetting();
        if("click_open_voice_ball".equals(singleClickVoiceBallSetting)){
            updateSingleClickBallCheckBox(1);
        }else if("click_switch_mic".equals(singleClickVoiceBallSetting)){
            updateSingleClickBallCheckBox(2);
        }else if("click_do_nothing".equals(singleClickVoiceBallSetting)){
            updateSingleClickBallCheckBox(3);
        }else{
            updateSingleClickBallCheckBox(1);
        }
    }

    /**
     * Clears all three boxes and then checks one, so at most one is checked; an index outside 1 to
     * 3 leaves all of them unchecked.
     */
    private void updateSingleClickBallCheckBox(int index){
        checkBox1.setChecked(false);
        checkBox2.setChecked(false);
        checkBox3.setChecked(false);

        if(index == 1){
            checkBox1.setChecked(true);
        }else if(index == 2){
            checkBox2.setChecked(true);
        }else if(index == 3){
            checkBox3.setChecked(true);
        }
    }
    /**
     * Same pattern for the display group: an index outside 4 to 7 leaves all four boxes unchecked.
     */
    private void updateVoiceBallCheckBox(int index){
        checkBox4.setChecked(false);
        checkBox5.setChecked(false);
        checkBox6.setChecked(false);
        checkBox7.setChecked(false);

        if(index == 4){
            checkBox4.setChecked(true);
        }else if(index == 5){
            checkBox5.setChecked(true);
        }else if(index == 6){
            checkBox6.setChecked(true);
        }else if(index == 7){
            checkBox7.setChecked(true);
        }
    }

    // Clicks are passed through ClickEventHook, which then runs handleClick.
    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
        ClickEventHook hook = ClickEventHook.aspectOf();
        // This order (fragment, view, join point) must match the casts in
        // VoiceBallSettingClickClosure.run.
        Object[] args = {this, v, joinPoint};
        hook.clickFilterHook(v, new VoiceBallSettingClickClosure(args).linkClosureAndJoinPoint(69648));
    }

    /**
     * Compares the clicked view by reference with each option row; a view that matches none is
     * ignored.
     */
    static final void handleClick(VoiceBallSettingFragment fragment, View v, JoinPoint joinPoint) {
        if(v == fragment.checkOpenBall){
            fragment.checkOpenBall();
        }else if(v == fragment.checkSwitchMic){
            fragment.checkSwitchMic();
        }else if(v == fragment.doNothing){
            fragment.checkDoNothing();
        }else if(v == fragment.checkAlwaysHide){
            fragment.checkAlwaysHide();
        }else if(v == fragment.checkAlwaysShow){
            fragment.checkAlwaysShow();
        }else if(v == fragment.channelAlwaysShow){
            fragment.checkChannelAlwaysShow();
        }else if(v == fragment.newMsgChannelShow){
            fragment.checkNewMsgChannelShow();
        }
    }
}
