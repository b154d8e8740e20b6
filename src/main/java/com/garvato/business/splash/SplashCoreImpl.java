package com.garvato.business.splash;

import com.garvato.business.strategy.StrategyRequestCenter;
import com.garvato.common.core.CoreClientBase;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.pref.CommonPref;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import io.reactivex.Maybe;

public class SplashCoreImpl extends CoreClientBase implements SplashCore {
    private static final String TAG = "SplashCoreImpl";
    private static final String PREF_SPLASH_INFO = "splash_info";

    @Override
    public Maybe<SplashInfo> querySplashAd() {
        return StrategyRequestCenter.getInstance().getSplashInfo();
    }

    @Override
    public void cacheSplashInfo(SplashInfo info) {
        if (info == null) {
            return;
        }
        CommonPref.instance().putString(PREF_SPLASH_INFO, JsonParser.toJson(info));
        File file = getSplashFile(info.img);
        if (file == null || file.exists()) {
            return;
        }
        file.getParentFile().mkdirs();
        try (InputStream in = new URL(info.img).openStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            MLog.error(TAG, "download splash image failed", e);
            file.delete();
        }
    }

    @Override
    public String getSplashInfo() {
        return CommonPref.instance().getString(PREF_SPLASH_INFO, "");
    }

    @Override
    public File getSplashFile(String img) {
        if (img == null || img.isEmpty()) {
            return null;
        }
        return new File(new File(getContext().getFilesDir(), "splash"), String.valueOf(img.hashCode()));
    }
}
