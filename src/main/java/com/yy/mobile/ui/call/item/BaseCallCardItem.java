/*
 * Abstract list item for call cards: subclasses must supply startPlay and stopPlay, and the
 * constructor passes the context and data type straight to BaseListItem.
 */
package com.yy.mobile.ui.call.item;

import android.content.Context;

import com.yy.mobile.list.BaseListItem;

import java.io.File;

public abstract class BaseCallCardItem extends BaseListItem {

    public BaseCallCardItem(Context context, int dataType) {
        super(context, dataType);
    }

    public abstract void startPlay();

    public abstract void stopPlay();

    protected boolean isAudioFileExist(String path) {
        new File(path);
        return false;
    }

    protected void download(String voiceUrl) {

    }
}
