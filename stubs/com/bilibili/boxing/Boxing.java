// Stand-in for Boxing, the media picker (com.bilibili:boxing), which no registry serves: only the members the app calls.
// Opens the picker activity with a config and reads the picked media back from its result intent.
package com.bilibili.boxing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.bilibili.boxing.model.BoxingManager;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.entity.BaseMedia;

import java.util.ArrayList;

public class Boxing {
    static final String EXTRA_SELECTED_MEDIA = "com.bilibili.boxing.Boxing.selected_media";

    private final BoxingConfig mConfig;
    private Intent mIntent;

    private Boxing(BoxingConfig config) {
        mConfig = config;
        BoxingManager.getInstance().setBoxingConfig(config);
    }

    public static Boxing of(BoxingConfig config) {
        return new Boxing(config);
    }

    public Boxing withIntent(Context context, Class<?> cls) {
        mIntent = new Intent(context, cls);
        return this;
    }

    public void start(Activity activity, int requestCode) {
        BoxingManager.getInstance().setBoxingConfig(mConfig);
        activity.startActivityForResult(mIntent, requestCode);
    }

    public static ArrayList<BaseMedia> getResult(Intent data) {
        if (data == null) return null;
        return data.getParcelableArrayListExtra(EXTRA_SELECTED_MEDIA);
    }
}
