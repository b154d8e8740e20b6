/*
 * Shows recommended call cards from the caller's list of view models, which the adapter keeps by
 * reference. Each card is first bound in full, then any string payloads set its play state.
 * playingPosition records which row is playing: onPlayBtnClick toggles it and sends STOP payloads,
 * and binding a STOP payload clears it when it names that row. Every bind attaches portrait, play
 * and call listeners that go through the click hook and end at mClickListener.
 */
package com.yy.mobile.ui.call.callrecommend;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.almefen.zhuiyin.R;
import com.almefen.zhuiyin.databinding.ItemRecommendCallCardBinding;
import com.yy.mobile.ui.widget.CountDownText;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.call.callserver.CallClientApi;
import com.garvato.common.core.CoreManager;

import java.util.List;

public class CallRecommendAdapter extends RecyclerView.Adapter<CallRecommendAdapter.CallRecommendHolder> {
    private static final int PLAY_BUTTON_CLICK_TIME_STAMP = 500;
    /**
     * Payload strings for notifyItemChanged; the payload bind compares them with equals and
     * ignores any other value.
     */
    public static final String PLAY_STATUS_LOADING = "playStatusLoading";
    public static final String PLAY_STATUS_PLAYING = "playStatusPlaying";
    public static final String PLAY_STATUS_STOP = "playStatusStop";
    RecommendCallCardClickListener mClickListener;
    private Context mContext;
    private List<CallRecommendItemViewModel> mDatas;
    /**
     * Time in milliseconds of the last accepted play click; PlayClickListener.handleClick reads
     * and writes it to drop clicks less than 500 ms apart.
     */
    long lastClickPlayTime = 0;
    /**
     * Row whose voice is playing, or -1 when none.
     */
    private int playingPosition = -1;

    public CallRecommendAdapter(Context context, List<CallRecommendItemViewModel> datas, RecommendCallCardClickListener clickListener) {
        mContext = context;
        mDatas = datas;
        mClickListener = clickListener;
    }

    /**
     * Clamps out-of-range positions instead of failing: with three items, -2 returns item 0 and 7
     * returns item 2. Null comes only from the first check, before any clamping.
     */
    public CallRecommendItemViewModel getItem(int position) {
        if (FP.empty(mDatas)) {
            return null;
        }

        if (position < 0) {
            position = 0;
        }

        if (position >= mDatas.size()) {
            position = mDatas.size() - 1;
        }

        return mDatas.get(position);
    }

    @Override
    public int getItemCount() {
        return FP.empty(mDatas) ? 0 : mDatas.size();
    }

    public int getPlayingPosition() {
        return playingPosition;
    }

    /**
     * With no callback nothing happens, and playingPosition does not change. Example: with
     * playingPosition 2, a click on row 5 sends STOP to row 2, asks the callback to play row 5 and
     * sets playingPosition to 5; a second click on 5 sends STOP to 5 and resets it to -1.
     */
    public void onPlayBtnClick(int position, CallRecommendItemViewModel itemViewModel) {
        MLog.info(this, "onPlayBtnClick position = %d and playing position = %d", position, playingPosition);

        if (mClickListener != null) {
            if (position == playingPosition) {
                mClickListener.onStopPlayClick();
                // The notify comes before the reset to -1, because after the reset the row to
                // restore is no longer known.
                notifyItemChanged(playingPosition, PLAY_STATUS_STOP);
                playingPosition = -1;
            } else {
                if (playingPosition >= 0) {
                    notifyItemChanged(playingPosition, PLAY_STATUS_STOP);
                }
                // This method sends no PLAYING or LOADING payload; a row shows those looks only
                // when notifyItemChanged is called with them.
                mClickListener.onPlayVoiceClick(position, itemViewModel.cardId.get(), itemViewModel.voiceUrl.get());
                playingPosition = position;
            }
        }
    }

    @NonNull
    @Override
    public CallRecommendHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating through DataBindingUtil attaches a binding to the root view, which both bind
        // methods fetch with getBinding; attachToParent stays false because RecyclerView adds the
        // view itself.
        ItemRecommendCallCardBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext),
                                                                       R.layout.item_recommend_call_card,
                                                                       viewGroup,
                                                                       false);
        View contentView = binding.getRoot();
        return new CallRecommendHolder(contentView);
    }

    @Override
    public void onBindViewHolder(@NonNull final CallRecommendHolder callRecommendHolder, final int i) {
        final ItemRecommendCallCardBinding holder = DataBindingUtil.getBinding(callRecommendHolder.itemView);
        CallRecommendItemViewModel viewModel = mDatas.get(i);
        // Pending bindings run at once so the bound values are in place before the direct view
        // changes below.
        holder.setVariable(10, viewModel);
        holder.executePendingBindings();
        holder.secondTag.setText("\"");
        holder.voiceDurationText.setTextColor(Color.parseColor("#1d1d1d"));

        // 性别图标设置
        if (viewModel.isMale.get()) {
            holder.sex.setImageLevel(0);
            holder.callCardTopBg.setImageResource(R.drawable.bg_boy_blue);
        } else {
            holder.sex.setImageLevel(1);
            holder.callCardTopBg.setImageResource(R.drawable.bg_girl_pink_n);
        }

        // 游戏TAG设置
        if (viewModel.hasGameTag1.get()) {
            // The tag becomes a pill with a 100 px corner radius, a white fill, and a 1 px outline
            // and text in the color the call core gives for that game.
            int tagColor = CoreManager.getCore(CallClientApi.class)
                    .getGameTagColor(viewModel.gameTag1.get());
            GradientDrawable shape = new GradientDrawable();
            shape.setCornerRadius(100);
            shape.setStroke(1, tagColor);
            shape.setColor(Color.parseColor("#ffffff"));
            holder.gameTag1Text.setBackground(shape);
            holder.gameTag1Text.setTextColor(tagColor);
        }

        if (viewModel.hasGameTag2.get()) {
            int tagColor = CoreManager.getCore(CallClientApi.class)
                    .getGameTagColor(viewModel.gameTag2.get());
            GradientDrawable shape = new GradientDrawable();
            shape.setCornerRadius(100);
            shape.setStroke(1, tagColor);
            shape.setColor(Color.parseColor("#ffffff"));
            holder.gameTag2Text.setBackground(shape);
            holder.gameTag2Text.setTextColor(tagColor);
        }

        // New listeners are made on every bind; the play listener keeps the bind-time position i,
        // which onPlayBtnClick compares with playingPosition.
        holder.myInfo.setOnClickListener(new PortraitClickListener(this, viewModel));

        holder.btnPlayVoice.setOnClickListener(new PlayClickListener(this, i, viewModel));

        holder.mySelfText.setOnClickListener(new CallClickListener(this, viewModel));
    }

    @Override
    public void onBindViewHolder(@NonNull final CallRecommendHolder callRecommendHolder, final int i, @NonNull List<Object> payloads) {
        // The base method calls the two-argument onBindViewHolder, so every payload update first
        // redoes the full bind, including new listeners, and then applies the payloads below.
        super.onBindViewHolder(callRecommendHolder, i, payloads);

        final ItemRecommendCallCardBinding holder = DataBindingUtil.getBinding(callRecommendHolder.itemView);
        CallRecommendItemViewModel viewModel = mDatas.get(i);

        if (viewModel == null) {
            MLog.warn(this, "onBindViewHolder with payloads view model is null....");
            return;
        }

        if (!FP.empty(payloads)) {
            // Payloads apply in list order, so [PLAYING, STOP] leaves the row stopped; entries
            // that are not strings, or that match no known value, are skipped.
            for (int j = 0; j < payloads.size(); j++) {
                if (payloads.get(j) != null && payloads.get(j) instanceof String) {
                    String type = (String) payloads.get(j);
                    if (type.equals(PLAY_STATUS_PLAYING)) {
                        holder.ivPlayVoice.setImageLevel(1);
                        // voiceDuration holds String.valueOf of the card's duration, so a duration
                        // of 15 parses back to 15 as the countdown start.
                        holder.voiceDurationText.setup(Long.parseLong(viewModel.voiceDuration.get()));
                        holder.voiceDurationText.setCountDownListener(new CountDownText.CountDownListener() {
                            @Override
                            public void onFinish() {
                                // When the countdown ends the row gets a STOP payload, which also
                                // clears playingPosition if it still points at this row.
                                notifyItemChanged(i, PLAY_STATUS_STOP);
                            }

                            @Override
                            public void onCountdown(long leftTime) {
                                if (leftTime < 0) {
                                    leftTime = 0;
                                }
                                holder.voiceDurationText.setText(String.valueOf(leftTime));
                            }
                        });
                    } else if (type.equals(PLAY_STATUS_STOP)) {
                        // Only this row's index is cleared. If onPlayBtnClick has already moved
                        // playback to another row, a later STOP for the old row leaves the new
                        // index alone.
                        if (playingPosition == i) {
                            playingPosition = -1;
                        }
                        holder.ivPlayVoice.setImageLevel(0);
                        if (holder.voiceDurationText.isCountingDown()) {
                            holder.voiceDurationText.cancelCountdown();
                        }
                        holder.voiceDurationText.setText(viewModel.voiceDuration.get());
                    } else if (type.equals(PLAY_STATUS_LOADING)) {
                        holder.ivPlayVoice.setImageLevel(2);
                    }
                }
            }
        }
    }

    /**
     * Holds no view references; the bind methods reach the views through the data binding attached
     * to itemView.
     */
    public class CallRecommendHolder extends RecyclerView.ViewHolder {

        public CallRecommendHolder(View itemView) {
            super(itemView);
        }
    }

}
