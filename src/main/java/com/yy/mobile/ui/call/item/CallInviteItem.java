/*
 * Shows one call-invite card in a list and plays its voice clip with a countdown ring.
 * updateHolder binds a CallCardInfo to the row: the nickname, up to two game tags, the avatar and
 * gender fetched asynchronously, and click handlers that pass agree, refuse and play to the
 * listener with the invite id and the card's uid. startPlay asks CallClientApi to play the clip.
 * Once playback starts, a one-second timer counts mAudioDuration down and fills the progress view.
 * stopPlay cancels the timer and resets the row. The holder, the countdown and the timer are
 * shared item state, so updateHolder must have run before playback can show progress.
 */
package com.yy.mobile.ui.call.item;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.list.BaseListItem;
import com.yy.mobile.list.ViewHolder;
import com.yy.mobile.ui.gamevoice.widget.DownLoadProgressCircleView;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.call.PlayDownloadCallback;
import com.garvato.business.call.bean.CallCardInfo;
import com.garvato.business.call.callserver.CallClientApi;
import com.garvato.business.user.UserInfo;
import com.garvato.common.core.CoreManager;
import com.garvato.common.view.facehelper.FaceHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class CallInviteItem extends BaseListItem {

    private static final String TAG = "CallInviteItem";
    CallCardInfo mInfo;
    private CallInviteHolder mHolder;
    /**
     * 总时长
     */
    private int mTotalTime = 0;
    /**
     * 当前语音剩余播放的时长，单位秒
     */
    private int mAudioDuration = 0;
    /**
     * Set true as soon as startPlay asks for playback, before any download or start callback, and
     * cleared only by stopPlay.
     */
    private boolean isPlaying = false;

    OnCallInviteClickListener mListener;
    /**
     * Timer created in onPlayStart and kept here so stopPlay can cancel it.
     */
    private Disposable mTimerDisposable;

    public CallInviteItem(Context context, CallCardInfo info, OnCallInviteClickListener listener, int itemType) {
        super(context, itemType);
        this.mInfo = info;
        this.mListener = listener;
    }

    /**
     * callId is mInfo.id and otherUid is mInfo.uid of the card that was clicked.
     */
    public interface OnCallInviteClickListener {
        void onClickAgree(long callId, long otherUid);
        void onClickRefuse(long callId, long otherUid);
        void onClickPlay(long callId, long otherUid);
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_call_invite, parent, false);
        return new CallInviteHolder(view);
    }

    /**
     * Returns 0 when the item has no card info.
     */
    public long getId() {
        if (mInfo != null) {
            return mInfo.id;
        }
        return 0;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    /**
     * Does nothing without card info; the countdown only begins in onPlayStart, so the time spent
     * downloading does not use up the clip's seconds.
     */
    public void startPlay() {
        if (mInfo == null) {
            return;
        }

        isPlaying = true;
        CoreManager.getCore(CallClientApi.class).playVoice(mInfo.voiceUrl, new PlayDownloadCallback() {
            @Override
            public void onStartDownLoad() {
                MLog.info(TAG, "onStartDownLoad...");
            }

            @Override
            public void onFinishDownLoad() {
                MLog.info(TAG, "onFinishDownLoad...");
            }

            @Override
            public void onDownLoadError() {
                MLog.info(TAG, "onDownLoadError...");
            }

            @Override
            public void onPlayStart() {
                MLog.info(TAG, "onPlayStart...");
                // Without a bound holder no timer is created, so the ring does not move, and
                // isPlaying stays true until a stop or error callback arrives.
                if (mHolder != null) {
                    mHolder.mIvPlayVoice.setImageLevel(1);
                    // An initial delay of 0 makes the first tick fire at once: with 10 seconds in
                    // total, the ticks leave 9, 8, … seconds and show progress 10, 20, …, and the
                    // tick after 0 drops below zero and ends the play.
                    mTimerDisposable = Observable.interval( 0, 1, java.util.concurrent.TimeUnit.SECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(aLong -> {
                                MLog.debug(TAG, "startPlay timer");
                                mAudioDuration--;
                                // Clamp, then stop: stopPlay resets mAudioDuration to the full
                                // length, so the progress computed below is 100 - 100 = 0 and the
                                // ring is left empty.
                                if (mAudioDuration < 0) {
                                    mAudioDuration = 0;
                                    stopPlay();
                                }
                                // Integer math: 7 seconds left of 10 gives 100 - 70 = 30.
                                int progress = mTotalTime > 0 ? 100 - mAudioDuration * 100 / mTotalTime : 0;
                                mHolder.mProgressView.setProgress(progress);
                            }, throwable -> {
                                MLog.info(TAG, " startPlay timer throwable: %s", throwable);
                            });
                }
            }

            @Override
            public void onPlayStop() {
                MLog.info(TAG, "onPlayStop...");
                // The end of playback and a playback error both reset the row in the same way.
                stopPlay();
            }

            @Override
            public void onPalyError() {
                MLog.info(TAG, "onPalyError...");
                stopPlay();
            }

        });
    }

    /**
     * Called from the timer, the player callbacks or from outside; disposing only while the timer
     * is still active lets repeated calls skip the dispose.
     */
    public void stopPlay() {
        isPlaying = false;
        if (mTimerDisposable != null && !mTimerDisposable.isDisposed()) {
            mTimerDisposable.dispose();
            mTimerDisposable = null;
        }

        // The UI and the countdown are reset only when a holder is bound, and restoring the full
        // duration lets the next play count down from the start.
        if (mHolder != null) {
            mHolder.mIvPlayVoice.setImageLevel(0);
            mHolder.mProgressView.setProgress(0);
            mAudioDuration = mInfo.duration;
        }

        // The channel mic is closed (without engine release) on every call, whether or not this
        // row played anything; the voice clip is not stopped here, which stopPlayVoice would do.
        CoreManager.getMediaCore().closeMicWithoutRelease();
    }

    /**
     * The portrait container doubles as the play button for the voice clip.
     */
    public class CallInviteHolder extends ViewHolder {
        View mBtnPlayVoice;
        CircleImageView mIvPortrait;
        DownLoadProgressCircleView mProgressView;

        ImageView mIvPlayVoice;
        ImageView mIvGender;
        TextView mTvNick;
        ImageView mIvAgree;
        ImageView mIvRefuse;
        TextView mTvGame1;
        TextView mTvGame2;

        public CallInviteHolder(View view) {
            super(view);
            mBtnPlayVoice = view.findViewById(R.id.portrait_container);
            mIvPortrait = view.findViewById(R.id.portrait);
            mProgressView = view.findViewById(R.id.progress);
            mIvPlayVoice = view.findViewById(R.id.voice_play_icon);
            mIvGender = view.findViewById(R.id.gender);
            mTvNick = view.findViewById(R.id.nick);
            mIvAgree = view.findViewById(R.id.agree_invite);
            mIvRefuse = view.findViewById(R.id.refuse_invite);
            mTvGame1 = view.findViewById(R.id.game1);
            mTvGame2 = view.findViewById(R.id.game2);
        }
    }

    @Override
    public void updateHolder(ViewHolder vh, int position, int itemType) {
        super.updateHolder(vh, position, itemType);
        // Keeps the bound holder so the player callbacks and the timer can update this row later.
        mHolder = (CallInviteHolder)vh;
        if (mInfo != null) {
            // 设置头像，语音，性别
            mAudioDuration = mTotalTime = mInfo.duration;
            // The avatar and gender arrive later on the main thread; a failure only logs the uid
            // and leaves the avatar and gender icon as they were.
            CoreManager.getUserCore().fetchUserInfo(mInfo.uid)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            new Consumer<UserInfo>() {
                                @Override
                                public void accept(UserInfo userInfo) throws Exception {
                                    FaceHelper.loadUserAvatar(userInfo, mHolder.mIvPortrait);
                                    // A gender that is neither of these leaves the icon level
                                    // unchanged.
                                    if (userInfo.gender == UserInfo.Gender.Female) {
                                        mHolder.mIvGender.setImageLevel(0);
                                    } else if (userInfo.gender == UserInfo.Gender.Male) {
                                        mHolder.mIvGender.setImageLevel(1);
                                    }
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    MLog.error(TAG, "load user info error %d", mInfo.uid);
                                }
                            });

            // 设置昵称
            mHolder.mTvNick.setText(mInfo.nick);
            // 设置游戏标签
            String[] games = null;
            // Tags come as one comma-separated string, for example "A,B,C" gives three entries, of
            // which only the first two are shown.
            if (!FP.empty(mInfo.playGames)) {
                games = mInfo.playGames.split(",");
            }
            // Both tags are hidden first so a reused row does not keep the tags of an earlier
            // card.
            mHolder.mTvGame1.setVisibility(View.GONE);
            mHolder.mTvGame2.setVisibility(View.GONE);
            if (games != null && games.length > 0) {
                // Each tag takes its outline and text color from its game name; the first tag also
                // gets a white fill, while the second sets no fill.
                int color = CoreManager.getCore(CallClientApi.class).getGameTagColor(games[0]);
                GradientDrawable bg = new GradientDrawable();
                bg.setCornerRadius(100);
                bg.setStroke(1, color);
                bg.setColor(Color.parseColor("#ffffff"));
                mHolder.mTvGame1.setVisibility(View.VISIBLE);
                mHolder.mTvGame1.setBackground(bg);
                mHolder.mTvGame1.setTextColor(color);
                mHolder.mTvGame1.setText(games[0]);
            }

            if (games != null && games.length >= 2) {
                int color = CoreManager.getCore(CallClientApi.class).getGameTagColor(games[1]);
                GradientDrawable bg = new GradientDrawable();
                bg.setCornerRadius(100);
                bg.setStroke(1, color);
                mHolder.mTvGame2.setVisibility(View.VISIBLE);
                mHolder.mTvGame2.setBackground(bg);
                mHolder.mTvGame2.setTextColor(color);
                mHolder.mTvGame2.setText(games[1]);
            }

            // 同意，拒绝事件
            mHolder.mIvAgree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null) {
                        MLog.info(TAG, "onClickAgree...%d", mInfo.uid);
                        mListener.onClickAgree(mInfo.id,  mInfo.uid);
                    }
                }
            });
            mHolder.mIvRefuse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null) {
                        MLog.info(TAG, "onClickRefuse...%d", mInfo.uid);
                        mListener.onClickRefuse(mInfo.id, mInfo.uid);
                    }
                }
            });

            // 设置播放语音
            mHolder.mBtnPlayVoice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null) {
                        MLog.info(TAG, "onClickPlay...%d", getId());
                        // getId() equals mInfo.id here, since this branch runs only when mInfo is
                        // non-null.
                        mListener.onClickPlay(getId(), mInfo.uid);
                    }
                }
            });
        }
    }
}
