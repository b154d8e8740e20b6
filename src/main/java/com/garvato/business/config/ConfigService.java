package com.garvato.business.config;

import androidx.annotation.Nullable;

import com.garvato.business.config.model.ChannelGameConfig;
import com.garvato.business.config.model.ChannelRecommendConfig;
import com.garvato.business.config.model.H5UrlConfig;
import com.garvato.business.gamevoice.api.ConfigInfo;
import com.garvato.business.user.valueuser.ValuedUserConfig;
import com.garvato.common.core.CoreService;

import java.util.List;

/**
 * App-wide config access; getters read local state, while methods returning io.reactivex.Maybe fetch
 * asynchronously.
 */
public interface ConfigService extends CoreService {

    int getThirdPartUnbindSwitch();

    int getRecommendThreshold();

    String getPotentialUserHelp();

    List<TimeQuantumInfo> getTimeQuantums();

    H5UrlConfig getH5UrlConfig();

    io.reactivex.Maybe<List<TabIconConfig>> queryTabIcons();

    String getDynamicCalibrationSwitch();

    void requestHostReplaceMap();

    /**
     * The default home sub-tab index configured for an app channel, looked up asynchronously.
     */
    io.reactivex.Maybe<Integer> queryDefaultSubTabIndex(String channel);

    List<ChannelGameConfig> getChannelGameConfigs();

    ConfigInfo getConfigInfo(String key);

    ChannelRecommendConfig getChannelRecommendConfig();

    @Nullable
    ValuedUserConfig getValuedUserConfig(int valueUserType);

    int getShowChannelKingSeat();

    String getViewJoinIn();

    int getAtMsgDismissTime();

    boolean isCreateChannelNeedRealname();

    /**
     * A string of the android_strings config; defValue when the key has no value.
     */
    String getAndroidString(String key, String defValue);

    void reloadConfigs();

    String getH5Url(String appFuncName);

    String getDefaultEmptyAvatarBg();

    int getQuickReplyInterval();

    String getDefaultEmptyBg();
}
