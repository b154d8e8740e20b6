/*
 * Supplies the home tab icon list to a Maybe. On subscribe it reads the KEY_TAB_ICON entry through
 * SystemConfigCore.getConfigInfo, parses it as a list of TabIconConfig and emits the list.
 */
package com.garvato.business.config;

import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.gamevoice.api.ConfigInfo;

import java.util.List;

class TabIconConfigSubscriber implements io.reactivex.MaybeOnSubscribe<List<TabIconConfig>> {

    final SystemConfigCore owner;

    TabIconConfigSubscriber(SystemConfigCore owner) {
        this.owner = owner;
    }

    @Override
    public void subscribe(io.reactivex.MaybeEmitter<List<TabIconConfig>> it) throws Exception {

        List<TabIconConfig> tabIconConfigs = null;
        ConfigInfo configInfo = owner.getConfigInfo(SystemConfigCore.KEY_TAB_ICON);
        if (null != configInfo && !StringUtils.isEmpty(configInfo.getConfigValue())) {
            try {
                tabIconConfigs = JsonParser.parseJsonList(configInfo.getConfigValue(), TabIconConfig.class);
                MLog.info(SystemConfigCore.TAG, "parse TabIconConfig suc");
            } catch (Exception e) {
                MLog.error(SystemConfigCore.TAG, "parse TabIconConfig err:", e, new Object[0]);
            }
        }
        // A missing or empty value, a parse exception or a null parse result all end in onError.
        // An empty parsed list still counts as success.
        if (null == tabIconConfigs) {
            it.onError(new Throwable("no json data"));
        } else {
            it.onSuccess(tabIconConfigs);
        }
    }
}
