/*
 * Decides, once the device id arrives asynchronously, whether the caton config stays active on
 * this device. If the id's last character appears in the config's hdid_suffix string, the JSON is
 * stored in CommonPref under KEY_CATON_CONFIG with open set to true. Otherwise that preference
 * entry is removed.
 */
package com.garvato.business.config;

import android.text.TextUtils;

import com.yy.hiidostatis.api.HiidoSDK;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.pref.CommonPref;
import com.garvato.business.gamevoice.api.ConfigInfo;

import org.json.JSONObject;

class CatonConfigCallback implements HiidoSDK.HdidListener {

    final SystemConfigCore owner;
    final ConfigInfo configInfo;

    CatonConfigCallback(SystemConfigCore owner, ConfigInfo configInfo) {
        this.owner = owner;
        this.configInfo = configInfo;
    }

    @Override
    public void onHdidReceived(String hdid) {
        // An empty id makes no decision, so whatever was stored before is kept.
        if (TextUtils.isEmpty(hdid)) {
            return;
        }
        // Bad JSON or a null config value throws into the swallowed catch, which leaves the stored
        // preference as it was.
        try {
            // Only the final character is matched. For example, an hdid ending in '7' with
            // hdid_suffix "37" passes the contains check, so the config is stored with open=true.
            String lastChar = hdid.substring(hdid.length() - 1);
            JSONObject jsonObject = new JSONObject(configInfo.getConfigValue());
            String configHdidSuffixs = jsonObject.optString("hdid_suffix", "");
            if (TextUtils.isEmpty(configHdidSuffixs) || !configHdidSuffixs.contains(lastChar)) {
                CommonPref.instance().remove(SystemConfigCore.KEY_CATON_CONFIG);
                MLog.info(SystemConfigCore.TAG, "clear KEY_CATON_CONFIG");
            } else {
                jsonObject.put("open", true);
                CommonPref.instance().putString(SystemConfigCore.KEY_CATON_CONFIG, jsonObject.toString());
            }
        } catch (Exception e) {
            //ignore
        }
    }

}
