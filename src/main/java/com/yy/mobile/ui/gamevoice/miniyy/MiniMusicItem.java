package com.yy.mobile.ui.gamevoice.miniyy;

import android.content.Context;

import com.garvato.business.gamevoice.channel.MusicDownloadInfo;
import com.yy.mobile.ui.gamevoice.items.MusicItem;

/**
 * A track row of the mini window's music list: the channel music row, with a listener that also
 * hears the add button.
 */
public class MiniMusicItem extends MusicItem {

    public MiniMusicItem(Context context, MusicDownloadInfo musicInfo, OnClickItemListener listener) {
        super(context, musicInfo, listener);
    }

    public interface OnClickItemListener extends MusicItem.OnClickItemListener {
        /**
         * 添加点击
         */
        void onClickAdd(MusicDownloadInfo music);
    }
}
