/*
 * Runs first-launch work for game voice. fetchFirstRunFlag migrates the old floating-ball
 * preference, asks GameStrategyApi for the system config and, only on a first install, schedules a
 * market lookup. That lookup sends the stored ditch id to a remote endpoint, and
 * MarketAutoJoinCallback hands a successful reply back to joinMarketChannel, which raises an
 * autoJoinChannel core event. setNickname supplies the ditch id and schedules a separate delayed
 * task.
 */
package com.garvato.business.gamevoice;

import com.yy.mobile.http2.HttpManager;
import com.yy.mobile.http2.builder.HttpGetRequestBuilder;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.asynctask.ScheduledTask;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.pref.CommonPref;
import com.garvato.business.SplashConfig;
import com.garvato.business.gamevoice.endpoint.ApiUrls;
import com.garvato.business.strategy.GameStrategyApi;
import com.garvato.business.strategy.model.MarketAutoJoin;
import com.garvato.common.core.AbstractCoreClient;
import com.garvato.common.core.CoreManager;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class GameVoiceFirstRunManager extends AbstractCoreClient implements GameVoiceStateListener {

    static final String TAG = "L";

    private static final String CONFIG_PATH = "zhuiyin" + File.separator + "config";

    /**
     * Each of these is a single instance, so every schedule call hands ScheduledTask the same
     * Runnable object.
     */
    private Runnable delayedInitTask = new ChannelCheckTask(this);

    private Runnable fetchMarketTask = new FetchMarketRunnable(this);

    private String ditchId;

    private boolean isFirstRun;

    public GameVoiceFirstRunManager() {
        // Read once at construction with a default of true, so a missing preference counts as a
        // first run; later changes to the preference are not seen by this instance.
        isFirstRun = CommonPref.instance().getBoolean(SplashConfig.splashFirstUse, true);
    }

    //检查系统配置
    private void checkSysConfig() {
        MLog.info(TAG, "checkSysConfig", "");
        CoreManager.getCore(GameStrategyApi.class).querySysConfig();
    }

    final void fetchFirstRunFlag() {
        MLog.info(TAG, "fetchFirstRunFlag");
        compatibleVoiceBallSetting();
        checkSysConfig();
        if (!isFirstRun) {
            MLog.info(TAG, "It is not first time install.");
            return;
        }
        ScheduledTask.getInstance().scheduled(fetchMarketTask);
    }

    private void scheduleDelayedInit() {
        ScheduledTask.getInstance().scheduled(delayedInitTask);
    }


    final void fetchMarketInfo() {
        String url = ApiUrls.getDitchChannelUrl();
        Map<String, String> paramsMap = new HashMap<>();
        // ditchId holds null until setNickname has run, so call order decides what is sent.
        paramsMap.put("ditch", ditchId);
        paramsMap.put("version", "1.0.0");
        HttpGetRequestBuilder call = HttpManager.getInstance().get().url(url);
        call.param(paramsMap).build().execute(new MarketAutoJoinCallback(this));
    }

    /**
     * 兼容旧版悬浮球设置选项
     */
    private void compatibleVoiceBallSetting() {
        String key = CommonPref.instance().getString("floating_setting_key");
        MLog.info(TAG, "voiceBallSettingCompatibility %s", key);
        // An empty key or any of the three legacy values is rewritten to the channel always-show
        // option; any other stored value is left untouched.
        if (FP.empty(key)
                || "floating_setting_game".equals(key)
                || "floating_setting_game_channel".equals(key)
                || "floating_setting_always_hide".equals(key)) {
            CommonPref.instance().putString("floating_setting_key", "floating_setting_channel_always_show");
        }
    }

    @Override
    public void setNickname(String nickname) {
        ditchId = nickname;
        scheduleDelayedInit();
    }

    void joinMarketChannel(MarketAutoJoin data) {
        // Missing or invalid data is only logged; no event is fired.
        if (data == null || !data.isValid()) {
            MLog.warn(TAG, "auto join market data:%s", data);
            return;
        }
        notifyCoreEvent(AutoJoinChannelClient.class, "autoJoinChannel",
                Long.valueOf(data.topSid), Long.valueOf(data.subSid));
    }

}
