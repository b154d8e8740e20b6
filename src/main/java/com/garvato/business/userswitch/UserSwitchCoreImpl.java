/*
 * Keeps the user's switch settings in memory and fetches or saves them through the
 * UserSwitchRepository API from the strategy request center. Login switch info lives in the field
 * name and channel switch info in channelSwitchInfo. The mapper classes fill both fields when the
 * Maybe from getLoginSwitch or getChannelSwitch emits, so nothing is cached until that Maybe is
 * subscribed. The local setters edit only the cached login info. The save methods just return the
 * API's Maybe, so the cache changes only when a setter is called.
 */
package com.garvato.business.userswitch;

import com.yy.mobile.util.log.MLog;
import com.garvato.business.gamevoice.IGameVoiceClient;
import com.garvato.business.search.bean.HotSearchWord;
import com.garvato.business.strategy.StrategyRequestCenter;
import com.garvato.common.core.CoreClientBase;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Maybe;

public class UserSwitchCoreImpl extends CoreClientBase implements UserSwitchManager {
    /**
     * Stays null until a channel-switch query emits; ChannelSwitchMapper writes it.
     */
    ChannelSwitchInfo channelSwitchInfo;
    private int curYear;
    private int curMonth;
    private int curDay;
    private int curHour;
    /**
     * Starts as an empty object, but LoginSwitchMapper can replace it with a null result, hence
     * the null checks in the readers and setters below.
     */
    LoginSwitchInfo name = new LoginSwitchInfo();

    // Stores the current year, month, day and hour
    final void recordCurTime() {
        // Calendar months are zero-based, so a query made in March stores and logs month 2.
        Calendar calendar = Calendar.getInstance();
        this.curYear = calendar.get(Calendar.YEAR);
        this.curMonth = calendar.get(Calendar.MONTH);
        this.curDay = calendar.get(Calendar.DAY_OF_MONTH);
        this.curHour = calendar.get(Calendar.HOUR_OF_DAY);
        MLog.info("UserSwitchCoreImpl", "getCurTime year: %s  month:%s day: %s  hour: %s", this.curYear, this.curMonth, this.curDay, this.curHour);
    }

    @Override
    public List<HotSearchWord> getHotSearchWords() {
        if (this.name == null) {
            return null;
        }
        return this.name.hotSearchWord;
    }

    @Override
    public Maybe<ChannelSwitchInfo> getChannelSwitch() {
        final UserSwitchApi api = StrategyRequestCenter.getInstance().getApi(UserSwitchRepository.class);
        // A query with no reply within five seconds ends in a TimeoutException before reaching the
        // mapper, so the cached value is left as it was.
        return api.getChannelSwitch().timeout(5L, TimeUnit.SECONDS).map(new ChannelSwitchMapper(this));
    }

    @Override
    public Maybe<LoginSwitchInfo> getLoginSwitch() {
        final UserSwitchApi api = StrategyRequestCenter.getInstance().getApi(UserSwitchRepository.class);
        return api.getLoginSwitch().timeout(5L, TimeUnit.SECONDS).map(new LoginSwitchMapper(this));
    }

    @Override
    public void setAntiDisturb(int antiDisturb) {
        MLog.info("UserSwitchCoreImpl", "setAntiDisturb :%s", Integer.valueOf(antiDisturb));
        // Only the cached copy changes; when the cache is null the value is dropped, and the same
        // holds for the other simple setters.
        if (this.name != null) {
            this.name.antiDisturb = antiDisturb;
        }
    }

    @Override
    public void setPriteCallSwitch(int priteCallSwitch) {
        MLog.info("UserSwitchCoreImpl", "setCallSwitch : %s", Integer.valueOf(priteCallSwitch));
        if (this.name != null) {
            this.name.priteCallSwitch = priteCallSwitch;
        }
    }

    @Override
    public void setShowOnline(int showOnline) {
        MLog.info("UserSwitchCoreImpl", "setShowOnline :%s", Integer.valueOf(showOnline));
        if (this.name != null) {
            this.name.showOnline = showOnline;
        }
    }

    @Override
    public void setShowPushNotice(int statue) {
        MLog.info("UserSwitchCoreImpl", "setCallSwitch : %s", Integer.valueOf(statue));
        if (this.name != null) {
            this.name.showPushNotice = statue;
        }
    }

    @Override
    public Maybe<Boolean> setPreventDisturb(int statue) {
        // Sends the request only; the cached value changes through the matching setter, not here.
        return StrategyRequestCenter.getInstance().getApi(UserSwitchRepository.class).setPreventDisturb(statue);
    }

    @Override
    public Maybe<Boolean> saveAttenPushSwitch(int statue) {
        return StrategyRequestCenter.getInstance().getApi(UserSwitchRepository.class).saveAttenPushSwitch(statue);
    }

    @Override
    public Maybe<Boolean> setShowNotifySwitch(int statue) {
        return StrategyRequestCenter.getInstance().getApi(UserSwitchRepository.class).setShowNotifySwitch(statue);
    }

    @Override
    public List<LoginSwitchInfo.NewUserRecommend> getNewUserRecommends() {
        if (this.name == null) {
            return null;
        }
        return this.name.newUserRecommend;
    }

    @Override
    public Maybe<Boolean> savePriteCallSwitch(int statue) {
        return StrategyRequestCenter.getInstance().getApi(UserSwitchRepository.class).savePriteCallSwitch(statue);
    }

    @Override
    public LoginSwitchInfo getLoginSwitchInfo() {
        return this.name;
    }

    @Override
    public ChannelSwitchInfo getChannelSwitchInfo() {
        return this.channelSwitchInfo;
    }

    @Override
    public boolean isMatchEnabled() {
        // With no cached info, matching counts as enabled.
        if (this.name == null) {
            return true;
        }
        // Only setting 3 disables matching; 0 and every other value, for example 1 or 2, leave it
        // enabled.
        switch (this.name.subChannelInOutSetting) {
            case 0:
                return true;
            case 3:
                return false;
            default:
                return true;
        }
    }

    @Override
    public void setSubChannelInOutSetting(int setting) {
        MLog.info("UserSwitchCoreImpl", "setSubChannelInOutSetting :%s", Integer.valueOf(setting));
        // Unlike the other setters, this one creates the cache when it is null, so the setting is
        // always kept.
        if (this.name == null) {
            this.name = new LoginSwitchInfo();
        }
        this.name.subChannelInOutSetting = setting;
        // Listeners get the derived flag rather than the raw setting: setting 3 sends false,
        // anything else sends true.
        notifyCoreEvent(IGameVoiceClient.class, "notifyReqInOutChannelSetting", Boolean.valueOf(isMatchEnabled()));
    }

    @Override
    public void setAttenPushSwitch(int attenPushSwitch) {
        MLog.info("UserSwitchCoreImpl", "setAttenPushSwitch : %s", Integer.valueOf(attenPushSwitch));
        if (this.name != null) {
            this.name.attenPushSwitch = attenPushSwitch;
        }
    }
}
