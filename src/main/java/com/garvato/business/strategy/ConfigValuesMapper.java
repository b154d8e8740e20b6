/*
 * Turns a ConfigResultHolder into the comma-separated values of its config. A stored error is
 * rethrown, which fails the stream, and otherwise the config value string is split into its parts.
 */
package com.garvato.business.strategy;

import android.text.TextUtils;

import com.garvato.business.gamevoice.api.ConfigInfo;

import io.reactivex.functions.Function;

class ConfigValuesMapper implements Function<HttpStrategy.ConfigResultHolder, String[]> {
    final HttpStrategy strategy;
    ConfigValuesMapper(HttpStrategy strategy) {
        this.strategy = strategy;
    }

    @Override
    public String[] apply(HttpStrategy.ConfigResultHolder from) throws Exception {

        // Checked first because config is only read when error is null; a holder with neither set
        // would fail at the next line.
        if(from.error != null){
            throw from.error;
        }

        ConfigInfo data = from.config.getData();

        if(data != null && data.getConfigValue() != null){

            // For example "a,b,c" gives three elements; when data or its value is null, the empty
            // array below is returned instead.
            return TextUtils.split(data.getConfigValue(),",");
        }

        return new String[0];
    }
}
