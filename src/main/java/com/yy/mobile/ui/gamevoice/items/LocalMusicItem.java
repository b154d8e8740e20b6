/*
 * Shows a local music file waiting to be uploaded, with a control whose look follows the upload
 * state held in mUploadState, one of the UPLOAD_STATE_ constants. The owner changes the row by
 * calling setUploadState, setUploadProgress or setAdded and then rebinding. updateHolder reads
 * those fields and shows one of three views: the add button, the circular progress view or the
 * wait/fail label. Taps on the add button or the label go through mAddListener, which maps the
 * current state to onClickAdd or onClickCancelUpload on the OnClickItemListener.
 */
package com.yy.mobile.ui.gamevoice.items;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.almefen.zhuiyin.R;
import com.yy.mobile.list.BaseListItem;
import com.yy.mobile.list.ViewHolder;
import com.yy.mobile.ui.gamevoice.widget.DownLoadProgressCircleView;
import com.garvato.business.gamevoice.channel.LocalMusicFile;

/**
 * 本地音乐等待上传列表
 *
 */
public class LocalMusicItem extends BaseListItem {
    private static final String TAG = "MusicItem";
    LocalMusicFile musicInfo;
    OnClickItemListener mListener;
    private boolean mSelected;
    private boolean isAdded;
    private MyHolder myHolder;
    private int mType;
    /**
     * Defaults to 0 (UPLOAD_STATE_BEFORE_UPLOAD) unless the constructor finds the file already
     * added.
     */
    int mUploadState;
    /**
     * Read only in the UPLOADING state, where it becomes the progress view's value.
     */
    private int mUploadProgress;

    /**
     * Shared by the add button and the wait label. In the before-upload or error state a tap
     * requests an add, so a failed upload can be retried. In the wait state a tap cancels, and in
     * the uploading and finished states it does nothing. For example, after
     * setUploadState(UPLOAD_STATE_ERROR), tapping the failure label calls onClickAdd.
     */
    private View.OnClickListener mAddListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if(mListener != null && (mUploadState == UPLOAD_STATE_BEFORE_UPLOAD || mUploadState == UPLOAD_STATE_ERROR)) {
                mListener.onClickAdd(musicInfo,LocalMusicItem.this);
            } else if (mListener != null && mUploadState == UPLOAD_STATE_WAIT_UPLOAD) {
                mListener.onClickCancelUpload(musicInfo,LocalMusicItem.this);
            }
        }
    };

    public LocalMusicItem(Context context, LocalMusicFile musicInfo, OnClickItemListener listener ,int type) {
        super(context, 0);
        this.musicInfo = musicInfo;
        this.mListener = listener;
        this.mType = type;
        // isAdded is true when the file's isAdded field equals 0, and such items also start in the
        // finished state.
        isAdded = musicInfo.isAdded == 0;
        if(isAdded) {
            mUploadState = UPLOAD_STATE_FINISH_UPLOAD;
        }
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup viewGroup) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_local_music, viewGroup, false);
        return new MyHolder(view);
    }

    public LocalMusicFile getMusicInfo() {
        return musicInfo;
    }

    public int getType() {
        return mType;
    }

    public boolean isSameMusic(@NonNull String path) {
        return musicInfo != null && path.equals(musicInfo.path);
    }

    /**
     * Only changes the flag; the row changes on the next updateHolder, and mUploadState is left as
     * it is.
     */
    public void setAdded(boolean added) {
        this.isAdded = added;
    }

    public void setListener(OnClickItemListener listener) {
        this.mListener = listener;
    }

    @Override
    public void setSelected(boolean selected) {
        mSelected = selected;
    }

    public void setUploadProgress(int uploadProgress) {
        this.mUploadProgress = uploadProgress;
    }

    /**
     * Expects one of the UPLOAD_STATE_ constants. Any other value matches no case, so updateHolder
     * leaves the three views as an earlier bind set them. The change shows only after a rebind.
     */
    public void setUploadState(int state) {
        this.mUploadState = state;
    }

    @Override
    public void updateHolder(ViewHolder holder, int position, int dataSize) {
        // The cast is unchecked, so binding a holder not made by createViewHolder throws
        // ClassCastException.
        myHolder = (MyHolder) holder;
        myHolder.addMusicBtn.setOnClickListener(mAddListener);
        myHolder.waitUploadImg.setOnClickListener(mAddListener);
        myHolder.musicName.setText(musicInfo.songName);
        // The added flag overrides mUploadState: an added item shows the finished look, with the
        // button at image level 1, whatever its upload state.
        if(isAdded) {
            myHolder.addMusicBtn.setImageLevel(1);
            myHolder.mLoadingProgress.setVisibility(View.GONE);
            myHolder.addMusicBtn.setVisibility(View.VISIBLE);
            myHolder.mLoadingProgress.setVisibility(View.GONE);
            myHolder.waitUploadImg.setVisibility(View.GONE);
        } else {
            switch (mUploadState) {
                case UPLOAD_STATE_BEFORE_UPLOAD: {
                    myHolder.addMusicBtn.setImageLevel(0);
                    myHolder.addMusicBtn.setVisibility(View.VISIBLE);
                    myHolder.mLoadingProgress.setVisibility(View.GONE);
                    myHolder.waitUploadImg.setVisibility(View.GONE);
                }
                    break;
                // Waiting shows the grey wait label on the shape_wait_upload background, and
                // tapping it cancels the upload.
                case UPLOAD_STATE_WAIT_UPLOAD: {
                    myHolder.addMusicBtn.setVisibility(View.GONE);
                    myHolder.mLoadingProgress.setVisibility(View.GONE);
                    myHolder.waitUploadImg.setVisibility(View.VISIBLE);
                    myHolder.waitUploadImg.setBackgroundResource(R.drawable.shape_wait_upload);
                    myHolder.waitUploadImg.setText("等待");
                    myHolder.waitUploadImg.setTextColor(Color.parseColor("#c3c3c3"));
                }
                    break;
                // The progress value comes from the last setUploadProgress call.
                case UPLOAD_STATE_UPLOADING: {
                    myHolder.addMusicBtn.setVisibility(View.GONE);
                    myHolder.mLoadingProgress.setVisibility(View.VISIBLE);
                    myHolder.waitUploadImg.setVisibility(View.GONE);
                    myHolder.mLoadingProgress.setProgress(mUploadProgress);
                }
                    break;
                case UPLOAD_STATE_FINISH_UPLOAD: {
                    myHolder.addMusicBtn.setImageLevel(1);
                    myHolder.addMusicBtn.setVisibility(View.VISIBLE);
                    myHolder.mLoadingProgress.setVisibility(View.GONE);
                    myHolder.waitUploadImg.setVisibility(View.GONE);
                }
                    break;
                // Failure shows the red fail label, and tapping it calls onClickAdd again.
                case UPLOAD_STATE_ERROR: {
                    myHolder.addMusicBtn.setVisibility(View.GONE);
                    myHolder.mLoadingProgress.setVisibility(View.GONE);
                    myHolder.waitUploadImg.setVisibility(View.VISIBLE);
                    myHolder.waitUploadImg.setBackgroundResource(R.drawable.shape_upload_music_fail);
                    myHolder.waitUploadImg.setText("失败");
                    myHolder.waitUploadImg.setTextColor(Color.parseColor("#CC0000"));
                }
                    break;
            }
        }
    }

    private static class MyHolder extends ViewHolder {
        TextView musicName;
        ImageView addMusicBtn;
        DownLoadProgressCircleView mLoadingProgress;
        TextView waitUploadImg;

        public MyHolder(View itemView) {
            super(itemView);
            musicName = itemView.findViewById(R.id.music_name);
            addMusicBtn = itemView.findViewById(R.id.add_music);
            mLoadingProgress = itemView.findViewById(com.chad.library.R.id.loading_progress);
            waitUploadImg = itemView.findViewById(R.id.upload_music_wait);
        }
    }

    /**
     * Failure is -1, so the states from 0 upward run in order: before upload, uploading, waiting,
     * finished.
     */
    public static final int UPLOAD_STATE_ERROR = -1;
    public static final int UPLOAD_STATE_BEFORE_UPLOAD = 0;
    public static final int UPLOAD_STATE_UPLOADING = 1;
    public static final int UPLOAD_STATE_WAIT_UPLOAD = 2;
    public static final int UPLOAD_STATE_FINISH_UPLOAD = 3;

    public interface OnClickItemListener {
        /**
         * 添加点击
         */
        void onClickAdd(LocalMusicFile music,LocalMusicItem mItem);

        /**
         * 等待上传点击，取消上传
         */
        void onClickCancelUpload(LocalMusicFile music,LocalMusicItem mItem);

    }
}
