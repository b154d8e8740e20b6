/*
 * Keeps one CatchConfig as JSON under a single key in a private SharedPreferences file, reached
 * through a lazily created singleton.
 */
package com.yy.mobile.crash;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.crash.model.CatchConfig;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.pref.YSharedPref;

public class CatchPref extends YSharedPref {
	private static final String CATCH_CONFIG = "CATCH_CONFIG";
	private static final String CATCH_CONFIG_KEY = "CATCH_CONFIG_KEY";

	public CatchConfig getCatchConfig() {
		String catchConfig = get(CATCH_CONFIG_KEY);
		// Returns null when nothing is stored or the value is empty; otherwise the JSON is parsed
		// into a CatchConfig.
		return !TextUtils.isEmpty(catchConfig) ? JsonParser.parseJsonObject(catchConfig, CatchConfig.class) : null;
	}

	public void saveCatchConfig(String version) {
		// Writes the raw string under the same key as the JSON config, so it replaces any saved
		// config, and getCatchConfig will then try to parse it as JSON.
		put(CATCH_CONFIG_KEY, version);
	}

    public static CatchPref instance() {
        return Holder.sInst;
    }

    private CatchPref(SharedPreferences sp) {
        super(sp);
    }

	/**
	 * The holder defers opening the preferences until instance() is first called, and class
	 * initialization makes that creation thread-safe; BasicConfig must already have an app context
	 * by then.
	 */
	private static class Holder {
		static SharedPreferences pref = BasicConfig.getInstance().getAppContext().getSharedPreferences(CATCH_CONFIG, Context.MODE_PRIVATE);
		static CatchPref sInst = new CatchPref(pref);
	}

	public void saveCatchConfig(CatchConfig config) {
		// A null config is ignored, leaving any earlier value in place.
		if (config != null) {
			put(CATCH_CONFIG_KEY, JsonParser.toJson(config));
		}
	}

}
