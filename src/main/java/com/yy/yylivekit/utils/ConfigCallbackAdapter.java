/*
 * Bridges the code-rate parser's callback to a VideoQualityCalc.ConfigCallback, passing each
 * parsed YLKMediaConfigs unchanged to the wrapped callback that loadConfig supplies.
 */
package com.yy.yylivekit.utils;

import com.yy.yylivekit.model.YLKMediaConfigs;
import com.yy.yylivekit.services.OpGetCenterConfig;

final class ConfigCallbackAdapter implements OpGetCenterConfig.CodeRateConfigParser.CodeRateCallback {

    final VideoQualityCalc.ConfigCallback callback;

    ConfigCallbackAdapter(VideoQualityCalc.ConfigCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCodeRates(YLKMediaConfigs configs) {
        callback.onConfig(configs);
    }
}
