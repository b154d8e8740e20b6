/*
 * Looks up the default home sub-tab index for one channel when a Maybe is subscribed. It reads the
 * server entry through SystemConfigCore.getConfigInfo, parses it as a list of DefaultTabConfig and
 * emits the tab of the entry whose channel matches. The value -1 is emitted when the entry is
 * missing, empty or unparsable, or when no entry matches.
 */
package com.garvato.business.config;

import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.config.model.DefaultTabConfig;
import com.garvato.business.gamevoice.api.ConfigInfo;

import java.util.List;

class DefaultSubTabIndexSubscriber implements io.reactivex.MaybeOnSubscribe<Integer> {

    final SystemConfigCore owner;
    final String channel;

    DefaultSubTabIndexSubscriber(SystemConfigCore owner, String channel) {
        this.owner = owner;
        this.channel = channel;
    }

    @Override
    public void subscribe(io.reactivex.MaybeEmitter<Integer> it) throws Exception {
        int index = -1;
        ConfigInfo configInfo = owner.getConfigInfo(SystemConfigCore.KEY_CONFIG_DEFAULT_HOME_PAGE_SUB_TAB_INDEX);
        if (null != configInfo && !StringUtils.isEmpty(configInfo.getConfigValue())) {
            try {
                List<DefaultTabConfig> configs = JsonParser.parseJsonList(configInfo.getConfigValue(), DefaultTabConfig.class);
                if (null != configs) {
                    for (DefaultTabConfig config : configs) {
                        MLog.debug(SystemConfigCore.TAG,
                                "getDefaultHomePageSubTabIndex channel:" + config.getChannel() + ",index:" + config.getTab());
                        // The loop does not break, so if several entries name the same channel the
                        // last one wins. A null channel throws on the first entry, and the catch
                        // then leaves -1.
                        if (channel.equals(config.getChannel())) {
                            index = config.getTab();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            MLog.info(SystemConfigCore.TAG, "getDefaultHomePageSubTabIndex config is null");
        }
        // Parse failures are swallowed above, so they reach subscribers as the value -1 rather
        // than as an error.
        it.onSuccess(index);
    }
}
