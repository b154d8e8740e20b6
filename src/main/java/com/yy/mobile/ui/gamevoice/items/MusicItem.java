/*
 * Shows one uploaded song in the background-music list, with its title, its uploader and a
 * trailing slot. The slot shows a play button, a download progress ring or a playing animation.
 * updateHolder picks the slot: unselected rows get the play button, while selected rows show
 * progress while the song downloads and otherwise check ChannelPlayer's current track and play
 * state. setDownloadProgress and setFilePath change the held MusicDownloadInfo, which the next
 * bind reads. Taps and long-presses on the row, and taps on the play button, report that info to
 * the OnClickItemListener.
 */
package com.yy.mobile.ui.gamevoice.items;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.list.BaseListItem;
import com.yy.mobile.list.ViewHolder;
import com.yy.mobile.ui.gamevoice.widget.DownLoadProgressCircleView;
import com.yy.mobile.ui.widget.PlayingAnimateView;
import com.garvato.business.gamevoice.channel.MusicDownloadInfo;
import com.garvato.business.gamevoice.player.ChannelPlayer;
import com.garvato.business.gamevoice.player.PlayableMusic;
import com.garvato.common.core.ICoreClient;

/**
 * 已上传歌曲列表
 *
 */
public class MusicItem extends BaseListItem implements View.OnClickListener, View.OnLongClickListener, ICoreClient {
    private static final String TAG = "MusicItem";
    private MusicDownloadInfo musicInfo;
    private OnClickItemListener mListener;
    private boolean mSelected;
    private MyHolder myHolder;
    /**
     * The last download percentage; 100 or more counts as finished.
     */
    private int progress;

    public MusicItem(Context context, MusicDownloadInfo musicInfo, OnClickItemListener listener) {
        super(context, 0);
        this.musicInfo = musicInfo;
        this.mListener = listener;
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup viewGroup) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.play_bg_music_item, viewGroup, false);
        return new MyHolder(view);
    }

    public long getMediaId() {
        return musicInfo != null ? musicInfo.getMediaId() : 0;
    }

    public MusicDownloadInfo getMusicInfo() {
        return musicInfo;
    }

    /**
     * Also updates the model's downloadState: below 100 sets 1, otherwise 2. For example, progress
     * 99 gives 1 and 100 gives 2. musicInfo must be non-null, and the view changes only on the
     * next bind.
     */
    public void setDownloadProgress(int progress) {

        this.progress = progress;
        if (progress < 100) {
            musicInfo.downloadState = 1;
        } else {
            musicInfo.downloadState = 2;
        }
    }

    /**
     * Stops the playing animation as well, so it does not keep running while hidden behind the
     * ring.
     */
    public void setDownloading(MyHolder holder, int progress) {
        holder.playBtn.setVisibility(View.GONE);
        holder.playingView.endFlip();
        holder.playingView.setVisibility(View.GONE);
        holder.progressBar.setVisibility(View.VISIBLE);
        holder.progressBar.setProgress(progress);
    }

    /**
     * A null or empty path is ignored, keeping the earlier file path.
     */
    public void setFilePath(String path) {
        if (!TextUtils.isEmpty(path)) {
            musicInfo.filePath = path;
        }
    }

    public void setListener(OnClickItemListener listener) {
        this.mListener = listener;
    }

    public void setNotPlay(MyHolder holder) {
        holder.playBtn.setVisibility(View.VISIBLE);
        holder.progressBar.setVisibility(View.GONE);
        holder.playingView.endFlip();
        holder.playingView.setVisibility(View.GONE);
    }

    /**
     * The animation runs only when the player's current track id equals this song's id and the
     * player's state equals 1. Otherwise the play button comes back.
     */
    public void setPlaying(MyHolder holder) {
        holder.progressBar.setVisibility(View.GONE);
        PlayableMusic playingMusic = ChannelPlayer.getInstance().getCurrentMusic();
        if (playingMusic != null && playingMusic.getId() == musicInfo.getId() && ChannelPlayer.getInstance().getPlayState() == 1) {
            holder.playingView.setVisibility(View.VISIBLE);
            holder.playingView.startFlip();
            holder.playBtn.setVisibility(View.GONE);
        } else {
            holder.playingView.endFlip();
            holder.playingView.setVisibility(View.GONE);
            holder.playBtn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setSelected(boolean selected) {
        mSelected = selected;

    }

    @Override
    public void updateHolder(ViewHolder holder, int position, int dataSize) {
        myHolder = (MyHolder) holder;

        if (musicInfo != null && musicInfo.music != null) {

            // The title's enabled state follows selection.
            myHolder.musicName.setEnabled(mSelected);
            myHolder.musicName.setText(musicInfo.music.songName);
            // With no remark, the detail text keeps whatever an earlier bind of this view set.
            if (musicInfo.music.remark != null) {
                myHolder.musicDetail.setText("上传者：" + musicInfo.music.remark);
            }

            // Only the selected row shows download progress or play status; every other row falls
            // back to the plain play button.
            if (mSelected) {
                if (musicInfo.isDownloading()) {
                    setDownloading(myHolder, progress);
                } else {
                    setPlaying(myHolder);
                }

            } else {
                setNotPlay(myHolder);
            }
        }

        // Listeners are attached even when the model or its music is null, so such rows still
        // report clicks with that model.
        myHolder.itemView.setOnClickListener(this);
        myHolder.itemView.setOnLongClickListener(this);
        myHolder.playBtn.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        if (mListener != null) {
            mListener.onClickItem(musicInfo);
            // The clicked view is marked selected only when a listener exists.
            v.setSelected(true);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (mListener != null) {
            mListener.onLongClickItem(musicInfo);
            // Returning true consumes the long press so no click follows; without a listener it
            // returns false and the press is not consumed.
            return true;
        }
        return false;
    }

    private static class MyHolder extends ViewHolder {
        TextView musicName;
        ImageView playBtn;
        TextView musicDetail;
        DownLoadProgressCircleView progressBar;

        PlayingAnimateView playingView;

        public MyHolder(View itemView) {
            super(itemView);
            musicName = itemView.findViewById(R.id.music_name);
            musicDetail = itemView.findViewById(R.id.music_title);
            playBtn = itemView.findViewById(R.id.play_btn);
            playingView = itemView.findViewById(R.id.playing_view);
            progressBar = itemView.findViewById(R.id.progress);
        }
    }

    public interface OnClickItemListener {
        /**
         * 条目点击
         */
        void onClickItem(MusicDownloadInfo music);

        /**
         * 条目长按
         */
        void onLongClickItem(MusicDownloadInfo music);

    }
}
