/*
 * List row for a song that can be added: it shows the song name and an add button that calls
 * OnClickAddListener.onAddClick with the row's MusicInfo. The constructor stores the boolean
 * passed as isSuperadmin in isAdded, and that flag sets the button state on each bind: image level
 * 1 and not clickable when true, level 0 and clickable when false.
 */
package com.yy.mobile.ui.gamevoice.items;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.list.BaseListItem;
import com.yy.mobile.list.ViewHolder;
import com.garvato.business.gamevoice.channel.MusicInfo;

public class AddMusicItem extends BaseListItem implements View.OnClickListener {
    private MusicInfo mInfo;
    private OnClickAddListener mListener;
    private boolean isAdded;
    private MyHolder myHolder;

    public AddMusicItem(Context context, MusicInfo musicInfo, OnClickAddListener listener, boolean isSuperadmin, int type) {
        super(context, type);
        mInfo = musicInfo;
        mListener = listener;
        isAdded = isSuperadmin;
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup viewGroup) {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.item_add_music, viewGroup, false);
        return new MyHolder(v);
    }
    @Override
    public void onClick(View view) {
        // Without a listener, taps do nothing.
        if (mListener != null) {
            mListener.onAddClick(mInfo);
        }
    }

    @Override
    public void updateHolder(ViewHolder holder, int position, int type) {
        myHolder = (MyHolder) holder;
        myHolder.musicName.setText(mInfo.songName);
        myHolder.addMusicBtn.setOnClickListener(this);
        // The clickable state is set after setOnClickListener, which itself marks a view
        // clickable. This order keeps the button unclickable when isAdded is true.
        if (isAdded) {
            myHolder.addMusicBtn.setImageLevel(1);
            myHolder.addMusicBtn.setClickable(false);
        } else {
            myHolder.addMusicBtn.setImageLevel(0);
            myHolder.addMusicBtn.setClickable(true);
        }
    }

    private class MyHolder extends ViewHolder {

        TextView musicName;
        ImageView addMusicBtn;
        public MyHolder(View view) {
            super(view);
            musicName = (TextView) view.findViewById(R.id.music_name);
            addMusicBtn = (ImageView) view.findViewById(R.id.add_music);
        }
    }

    public interface OnClickAddListener {
        void onAddClick(MusicInfo musicInfo);
    }
}
