/*
 * Settings screen with one switch that reflects and updates the in/out setting for the logged-in
 * user. onCreate routes through ActivityLifeHook, which runs onCreateAroundBody0 through a
 * closure. That body calls the real super.onCreate, inflates the layout, and sets up the title bar
 * and the switch. Toggling the switch sends OPEN_NOTYTION or CLOSE_NOTYTION with the user id to
 * GameStrategyApi, and the annotated notify methods show results as toasts or set the switch.
 */
package com.yy.mobile.ui.gamevoice;

import android.os.Bundle;
import android.widget.CompoundButton;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.aop.ActivityLifeHook;
import com.yy.mobile.ui.widget.SimpleTitleBar;
import com.yy.mobile.ui.widget.switchbutton.Switch;
import com.garvato.business.gamevoice.IGameVoiceClient;
import com.garvato.business.gamevoice.IMobileChannelManager;
import com.garvato.business.strategy.GameStrategyApi;
import com.garvato.business.user.UserInfo;
import com.garvato.business.user.UserService;
import com.garvato.common.core.CoreEvent;
import com.garvato.common.core.CoreManager;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

public class GameVoiceJoinChannelSettingActivity extends BaseInnerChannelActivity {

    private static JoinPoint.StaticPart onCreateJoinPoint;

    private IMobileChannelManager core;
    private SimpleTitleBar mTitleBar;
    private Switch mSwitchBt;

    /**
     * Values passed as the second argument of updateInOutSetting when the switch is turned on or
     * off respectively.
     */
    public static final int OPEN_NOTYTION  = 0;
    public static final int CLOSE_NOTYTION = 3;


    // Runs the body of onCreate through ActivityLifeHook's aspect
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onCreateJoinPoint, this, this, savedInstanceState);
            ActivityLifeHook.aspectOf().onCreateAspect(this, new GameVoiceJoinChannelSettingActivity$AjcClosure1(new Object[]{this, savedInstanceState, joinPoint}).linkClosureAndJoinPoint(69904));
        } catch (Throwable undeclared) {
            // Any throwable from the aspect, checked ones included, is rethrown unchanged through
            // rethrow$, since onCreate declares none.
            throw rethrow$(undeclared);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static final void onCreateAroundBody0(GameVoiceJoinChannelSettingActivity gameVoiceJoinChannelSettingActivity, Bundle bundle, JoinPoint joinPoint) {
        // Reaches Activity's onCreate through superOnCreate because this static body cannot use
        // super; it must run before setContentView.
        gameVoiceJoinChannelSettingActivity.superOnCreate(bundle);
        gameVoiceJoinChannelSettingActivity.setContentView(R.layout.activity_gamevoice_channel_setting);
        gameVoiceJoinChannelSettingActivity.mTitleBar = (SimpleTitleBar) gameVoiceJoinChannelSettingActivity.findViewById(R.id.stb_title);
        gameVoiceJoinChannelSettingActivity.initTileBar();
        // The switch must be bound before initInOutNotytionSetting, which reads and sets it.
        gameVoiceJoinChannelSettingActivity.mSwitchBt = (Switch) gameVoiceJoinChannelSettingActivity.findViewById(R.id.notytion_switch);
        gameVoiceJoinChannelSettingActivity.initInOutNotytionSetting();
        gameVoiceJoinChannelSettingActivity.core = CoreManager.getCore(IMobileChannelManager.class);
    }

    /**
     * Receives IGameVoiceClient events through CoreManager's event dispatch; success and error
     * show fixed toasts, and the failure event shows the given reason.
     */
    @CoreEvent(coreClientClass = IGameVoiceClient.class)
    public void notifyJoinChannelSetting() {
        toast("设置成功");
    }

    @CoreEvent(coreClientClass = IGameVoiceClient.class)
    public void notifyJoinChannelSettingError() {
        toast("设置错误");
    }

    @CoreEvent(coreClientClass = IGameVoiceClient.class)
    public void notifyJoinChannelSettingFail(String reason) {
        toast(reason);
    }

    /**
     * Requires onCreate to have bound mSwitchBt before the event arrives.
     */
    @CoreEvent(coreClientClass = IGameVoiceClient.class)
    public void notifyReqInOutChannelSetting(boolean checked) {
        mSwitchBt.setChecked(checked);
    }


    private void initTileBar() {
        mTitleBar.setTitlte("设置");
        mTitleBar.setLeftBtn(R.drawable.icon_nav_back, new GameVoiceJoinChannelSettingActivity$2(this));
    }

    private void initInOutNotytionSetting() {

        // The switch is set before the listener is attached, so the initial value sends no update.
        boolean entryEnabled = CoreManager.getGameVoiceSupport().isAutoJoinEnabled();
        mSwitchBt.setChecked(entryEnabled);
        mSwitchBt.setOnCheckedChangeListener(mSwithOnChangelistener);


    }



    private CompoundButton.OnCheckedChangeListener mSwithOnChangelistener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Both branches look up the user only when logged in. When not logged in, the switch
            // changes with no request and no message, and a null user info gives a failure toast.
            if (isChecked) {
                if (isLogined()) {
                    UserInfo userInfo = CoreManager.getCore(UserService.class).getCurrentUserInfo();
                    if (userInfo != null) {
                        long userId = userInfo.userId;
                        CoreManager.getCore(GameStrategyApi.class).updateInOutSetting(userId, OPEN_NOTYTION);
                    } else {
                        toast("获取登录信息失败");
                    }
                }
            } else {
                if (isLogined()) {

                    UserInfo userInfo = CoreManager.getCore(UserService.class).getCurrentUserInfo();
                    if (userInfo != null) {
                        long userId = userInfo.userId;
                        CoreManager.getCore(GameStrategyApi.class).updateInOutSetting(userId, CLOSE_NOTYTION);
                    } else {
                        toast("获取登录信息失败");
                    }
                }
            }
        }
    };


    /**
     * Built in the static initializer so onCreate has the static join point description ready.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("GameVoiceJoinChannelSettingActivity.java", GameVoiceJoinChannelSettingActivity.class);
        onCreateJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onCreate", "com.yy.mobile.ui.gamevoice.GameVoiceJoinChannelSettingActivity", "android.os.Bundle", "savedInstanceState", "", "void"), 65);
    }

    static {
        GameVoiceJoinChannelSettingActivity.initJoinPoints();
    }

    /**
     * Lets the static onCreateAroundBody0 reach the onCreate chain of BaseInnerChannelActivity.
     */
    private void superOnCreate(Bundle bundle) {
        super.onCreate(bundle);
    }
}
