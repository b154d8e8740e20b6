/*
 * A RecyclerView item that shows one CallCardInfo as a card and tracks its play-button state.
 * onCreateViewHolder inflates the card layout into a CallCardHolder. onBindViewHolder keeps that
 * holder in mHolder, fills in the avatar, sex styling, description, duration and game tags, and
 * wires click handlers that report to an OnCardsItemClickListener. The card does not play audio
 * itself: the play button only asks the listener to start. startLoading, startPlay and stopPlay
 * then switch the icon level and run or cancel the countdown on the bound holder, and the play
 * handler reads the isPlaying flag they set. They change no views until a holder has been bound.
 */
package com.yy.mobile.ui.call.item;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.image.ImageManager;
import com.yy.mobile.image.RoundCornerImageView;
import com.yy.mobile.ui.widget.CountDownText;
import com.yy.mobile.ui.widget.recycler.RVBaseItem;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.StringUtils;
import com.garvato.business.call.bean.CallCardInfo;
import com.garvato.business.call.callserver.CallClientApi;
import com.garvato.common.core.CoreManager;
import com.garvato.common.utils.ICoreDispatcher;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import java.util.Locale;

/**
 * 通话卡片
 *
 */
public class CallCard extends RVBaseItem<CallCard.CallCardHolder> {

    private static final String TAG = "CallCard";

    /**
     * Callbacks through which a card reports user actions. Each gets the card owner's uid, and
     * onStartPlay also gets the card id and the voice URL.
     */
    public interface OnCardsItemClickListener {
        void onAvatarClick(long uid);
        void onStartPlay(long cardId, long uid, String url);
        void onStopPlay(long uid);

        /**
         * 请求同玩
         * @param uid
         */
        void onApplyClick(long uid);

        void onCardLongClickedListener(long uid);
    }

    /**
     * May be null; every click handler checks it before calling.
     */
    OnCardsItemClickListener mListener;

    /**
     * Copied from the card's duration on bind and on stop, then formatted back into the duration
     * text when playback stops.
     */
    private int mAudioDuration = 0;

    /**
     * Set true only by startPlay and cleared by startLoading and stopPlay. The play button reads
     * it to choose between stopping and asking the listener to start.
     */
    boolean isPlaying = false;

    public CallCard(Context context, CallCardInfo info, OnCardsItemClickListener listener, int itemType) {
        super(context, itemType);
        mCallCardInfo = info;
        mListener = listener;
    }

    CallCardInfo mCallCardInfo;

    public long getId() {
        // Returns 0 when no card info is attached, the same value getUid gives in that case.
        return mCallCardInfo != null ? mCallCardInfo.id : 0;
    }

    public long getUid() {
        return mCallCardInfo != null ? mCallCardInfo.uid : 0;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    /**
     * The holder from the latest onBindViewHolder, or null before any bind. Every play-state
     * method checks it before touching views.
     */
    private CallCardHolder mHolder;

    /**
     * 开始loading
     */
    public void startLoading() {
        // Clears the flag so a tap while loading asks the listener to start again rather than
        // stopping. In this class, icon level 2 is used for loading, 1 for playing and 0 for idle.
        isPlaying = false;
        if (mHolder != null)
            mHolder.mIvPlay.setImageLevel(2);
    }

    /**
     * 开始播放
     */
    public void startPlay() {
        isPlaying = true;

        if (mHolder != null) {
            mHolder.mIvPlay.setImageLevel(1);
            // The countdown starts from the card's duration, or from 0 when no info is attached. A
            // new listener replaces the previous one on each call.
            mHolder.mTvVoiceTime.setup(mCallCardInfo != null ? mCallCardInfo.duration : 0);
            mHolder.mTvVoiceTime.setCountDownListener(new CountDownText.CountDownListener() {
                @Override
                public void onCountdown(long countdown) {
                    // Negative ticks are clamped, so the text never goes below "0".
                    if (countdown < 0) {
                        countdown = 0;
                    }
                    mHolder.mTvVoiceTime.setText(String.valueOf(countdown));
                }

                @Override
                public void onFinish() {
                    // When the countdown finishes it runs the same stopPlay as a user stop: the
                    // flag clears, the icon goes idle, the full duration is shown again, and the
                    // mic is closed.
                    stopPlay();
                }
            });
        }
    }

    public void stopPlay() {
        isPlaying = false;

        if(mHolder!=null) {
            // Both view updates are posted through ICoreDispatcher instead of running inline, so
            // they happen after stopPlay returns. The countdown is cancelled only if it is still
            // running.
            CoreManager.getCore(ICoreDispatcher.class).post(() -> {
                if (mHolder.mTvVoiceTime.isCountingDown()) {
                    mHolder.mTvVoiceTime.cancelCountdown();
                }
            });
            if (mCallCardInfo != null) {
                // Restores the full duration in the text. For example, a 15-second card that
                // stopped at 6 shows "15" again, formatted with %d under Locale.CHINA.
                mAudioDuration = mCallCardInfo.duration;
                CoreManager.getCore(ICoreDispatcher.class).post(() -> {
                    mHolder.mTvVoiceTime.setText(String.format(Locale.CHINA, "%d", mAudioDuration));
                    mHolder.mIvPlay.setImageLevel(0);

                });

            }
        }
        // The channel mic is closed (without engine release) even when no holder is bound yet;
        // this call does not stop the voice clip, which stopPlayVoice would do.
        CoreManager.getMediaCore().closeMicWithoutRelease();
    }


    @Override
    public void onBindViewHolder(CallCardHolder holder) {
        // Stores the holder even when mCallCardInfo is null; in that case nothing below runs and
        // the views keep whatever they showed before.
        mHolder = holder;

        if (mCallCardInfo != null) {
            mAudioDuration = mCallCardInfo.duration;

            String sex = mCallCardInfo.sex;
            // Only the string "1" gets the male styling. Any other value, including null, gets sex
            // icon level 1 and the pink background.
            if (sex != null && sex.equals("1")) {
                // 男
                mHolder.mIvSex.setImageLevel(0);
                mHolder.mIvTopBg.setImageResource(R.drawable.bg_boy_blue);
            } else {
                // 女
                mHolder.mIvSex.setImageLevel(1);
                mHolder.mIvTopBg.setImageResource(R.drawable.bg_girl_pink_n);
            }

            // An empty description hides the TextView completely (GONE), so it takes no space in
            // the card.
            if (StringUtils.isEmpty(mCallCardInfo.cardInfo)) {
                mHolder.mTvCardInfo.setVisibility(View.GONE);
            } else {
                mHolder.mTvCardInfo.setVisibility(View.VISIBLE);
                mHolder.mTvCardInfo.setText(mCallCardInfo.cardInfo);
            }

            // With an empty logo, no load is started and the avatar view keeps its current image.
            if (!StringUtils.isEmpty(mCallCardInfo.logo)) {
                ImageManager.instance().loadImage(getContext(), mCallCardInfo.logo, mHolder.mIvHead, R.drawable.default_portrait_140_140);
            }
            // The unit label is a single double-quote character, shown beside the duration number.
            mHolder.mSecondTag.setText("\"");
            mHolder.mTvVoiceTime.setText(String.valueOf(mCallCardInfo.duration));

            mHolder.mIvHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onAvatarClick(getUid());
                    }
                }
            });

            // Long-pressing the avatar reports the same event as long-pressing the whole card.
            // Returning true consumes the press, so no click follows.
            mHolder.mIvHead.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mListener != null) {
                        mListener.onCardLongClickedListener(mCallCardInfo.uid);
                    }
                    return true;
                }
            });


            // 播放按钮点击回调
            mHolder.mBtnPlayVoice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        // While playing, the card stops itself first and then notifies the
                        // listener. Otherwise it only asks the listener to start; the card's own
                        // state changes only when startLoading or startPlay is called on it later.
                        if (isPlaying) {
                            stopPlay();
                            mListener.onStopPlay(getUid());
                        } else {
                            // The voice URL is passed exactly as stored in the card info, without
                            // any check.
                            mListener.onStartPlay(getId(), getUid(), mCallCardInfo.voiceUrl);
                        }

                    }
                }
            });

            // 申请同玩请求
            mHolder.mBtnApply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onApplyClick(mCallCardInfo.uid);
                    }
                }
            });


            // A long press on the card root reports the same uid as a long press on the avatar.
            mHolder.mRoot.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mListener != null) {
                        mListener.onCardLongClickedListener(mCallCardInfo.uid);
                    }
                    return true;
                }
            });

            // The comma-separated game list becomes tag strings. For example, "A,B,C" gives three
            // entries, of which setGameTags shows only the first two. When FP.empty reports no
            // games, the tag row is hidden.
            if (!FP.empty(mCallCardInfo.playGames)) {
                String[] games = mCallCardInfo.playGames.split(",");
                mHolder.setGameTags(games);
            } else {
                mHolder.setGameTags(null);
            }

            // 自己的卡片不显示申请按钮
            if (CoreManager.getAuthCore().getUserId()==mCallCardInfo.uid) {
                mHolder.mBtnApply.setVisibility(View.GONE);
            } else {
                mHolder.mBtnApply.setVisibility(View.VISIBLE);
            }

        }
    }



    /**
     * Looks up every child view by id once in the constructor, so each bind reuses the same
     * references.
     */
    public static class CallCardHolder  extends RecyclerView.ViewHolder {
        private CircleImageView mIvHead;
        private RoundCornerImageView mIvTopBg;
        private ImageView mIvSex;
        private ImageView mIvPlay; //播放状态
        private TextView mTvCardInfo;
        private TextView mSecondTag;

        private CountDownText mTvVoiceTime;
        private View mBtnPlayVoice;

        private TextView mBtnApply;
        private View mGameTags;
        private TextView mTvGame1;
        private RelativeLayout mRoot;

        /**
         * Null or empty input hides the whole tag row. One tag shows only the first pill, and two
         * or more show the first two and ignore the rest. Each pill has a white fill plus a
         * 1-pixel outline and text colour taken from getGameTagColor for that tag's name.
         */
        public void setGameTags(String[] tags) {
            if (tags == null) {
                mGameTags.setVisibility(View.GONE);
                return;
            }

            if (tags.length >= 2) {
                mGameTags.setVisibility(View.VISIBLE);
                mTvGame1.setVisibility(View.VISIBLE);
                mTvGame2.setVisibility(View.VISIBLE);

                // The value from getGameTagColor is used as a color for both the pill outline and
                // the text.
                int color = CoreManager.getCore(CallClientApi.class).getGameTagColor(tags[0]);
                GradientDrawable drawable1 = new GradientDrawable();
                // GradientDrawable caps a corner radius at half the shape's size, so 100 px gives
                // fully round ends on any pill shorter than 200 px.
                drawable1.setCornerRadius(100);
                drawable1.setStroke(1, color);

                drawable1.setColor(Color.parseColor("#ffffff"));
                mTvGame1.setBackground(drawable1);
                mTvGame1.setTextColor(color);
                mTvGame1.setText(tags[0]);

                int color2 = CoreManager.getCore(CallClientApi.class).getGameTagColor(tags[1]);
                GradientDrawable drawable2 = new GradientDrawable();
                drawable2.setCornerRadius(100);
                drawable2.setStroke(1, color2);

                drawable2.setColor(Color.parseColor("#ffffff"));
                mTvGame2.setBackground(drawable2);
                mTvGame2.setTextColor(color2);
                mTvGame2.setText(tags[1]);
            }
            else if (tags.length > 0) {
                mGameTags.setVisibility(View.VISIBLE);
                mTvGame1.setVisibility(View.VISIBLE);
                mTvGame2.setVisibility(View.GONE);

                int color1 = CoreManager.getCore(CallClientApi.class).getGameTagColor(tags[0]);
                GradientDrawable drawable1 = new GradientDrawable();
                drawable1.setCornerRadius(100);
                drawable1.setStroke(1, color1);

                drawable1.setColor(Color.parseColor("#ffffff"));
                mTvGame1.setBackground(drawable1);
                mTvGame1.setTextColor(color1);
                mTvGame1.setText(tags[0]);
            }
            else if (tags == null || tags.length == 0) {
                // Reached only for an empty array, since null already returned at the top.
                mGameTags.setVisibility(View.GONE);
            }
        }

        /**
         * Declared after setGameTags but assigned in the constructor like the other views, so it
         * is set before any bind.
         */
        private TextView mTvGame2;



        public CallCardHolder(View itemView) {
            super(itemView);
            mIvHead = itemView.findViewById(R.id.head);
            mIvTopBg = itemView.findViewById(R.id.call_card_top_bg);
            mIvSex = itemView.findViewById(R.id.sex);

            mIvPlay = itemView.findViewById(R.id.iv_play_voice);
            mBtnPlayVoice = itemView.findViewById(R.id.btn_play_voice);
            mSecondTag = itemView.findViewById(R.id.second_tag);
            mTvVoiceTime = itemView.findViewById(R.id.audio_time_length);
            mTvCardInfo = itemView.findViewById(R.id.card_info);
            mBtnApply  = itemView.findViewById(R.id.apply_call);
            mGameTags = itemView.findViewById(R.id.game_tags);
            mTvGame1 = itemView.findViewById(R.id.game1);
            mTvGame2 = itemView.findViewById(R.id.game2);
            // The root id comes from a different R class than the other ids in this holder.
            mRoot = itemView.findViewById(com.ixnofen.R.id.root);
        }
    }

    @Override
    public CallCardHolder onCreateViewHolder(ViewGroup parent) {
        // Inflated with attachToRoot false because the RecyclerView attaches item views itself.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_square_call_card, parent, false);
        CallCardHolder holder = new CallCardHolder(view);

        return holder;
    }

    @Override
    public void onPartBindViewHolder(CallCardHolder holder, List<Object> payloads) {
        // A partial refresh redraws only the avatar. The text, tags and listeners from the last
        // full bind stay as they are.
        super.onPartBindViewHolder(holder, payloads);
        if (holder != null) {
            // With no card info the avatar falls back to the default portrait; otherwise the logo
            // is loaded with that portrait as placeholder.
            if (mCallCardInfo == null) {
                mHolder.mIvHead.setImageResource(R.drawable.default_portrait_140_140);
            } else {
                ImageManager.instance().loadImage(getContext(),
                        mCallCardInfo.logo, holder.mIvHead, R.drawable.default_portrait_140_140);
            }
        }
    }
}
