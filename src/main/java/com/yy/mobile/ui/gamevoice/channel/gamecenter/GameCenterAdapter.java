/*
 * Feeds a RecyclerView with title rows, one per game type, each showing an expand icon, a collapse
 * icon and a title styled from its TitleModel. addGamePlay skips a type that is already present
 * and otherwise inserts the model by sortIndex. removeGamePlay drops a type, first closing the
 * open content if that type is expanded. Whether a row is drawn collapsed or expanded is read from
 * GamePlay's shared state at bind time. Clicks go to the listener set through
 * setGameCenterItemClickListener.
 */
package com.yy.mobile.ui.gamevoice.channel.gamecenter;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.image.ImageManager;
import com.yy.mobile.ui.gamevoice.channel.gamecenter.animation.listener.IGameCenterItemClickListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GameCenterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;

    /**
     * Public and final, so callers can read it directly; the constructor copies the given models
     * into it rather than keeping the caller's list.
     */
    public final List<TitleModel> mTitleModels = new ArrayList<>();

    private LayoutInflater mLayoutInflater;

    private IGameCenterItemClickListener mGameCenterItemClickListener;

    public GameCenterAdapter(Context context, List<TitleModel> titleModels) {
        this.mContext = context;
        if (mContext != null) {
            mLayoutInflater = LayoutInflater.from(mContext);
        }
        if (mTitleModels != null) {
            mTitleModels.clear();
        }
        if (titleModels != null) {
            mTitleModels.addAll(titleModels);
        }
    }

    public void addGamePlay(TitleModel model) {
        // A game type that already has a row is ignored, so this method never adds a second row
        // for a type.
        if (isContainerType(model.getGameType())) {
            return;
        }
        //按照sortIndex排序，加入到新的位置
        int sortIndex = model.getSortIndex();
        // Trace with sortIndex values [1, 3, 5]: inserting 4 passes 1 and 3, then stops at 5,
        // giving position 2. Inserting 6 is still larger at the last element, giving 3, the end of
        // the list. An empty list skips the loop and leaves 0. An equal value sets the position to
        // that element's index without stopping, so the scan goes on to later elements.
        int insertPosition = 0;
        for (int i = 0; i < mTitleModels.size(); i++) {
            if (sortIndex > mTitleModels.get(i).sortIndex) {
                if (i==mTitleModels.size()-1){
                    insertPosition = i+1;
                }else {
                    insertPosition = i;
                }
            } else if (sortIndex < mTitleModels.get(i).sortIndex) {
                insertPosition = i;
                break;
            }else{
                insertPosition = i;
            }
        }
        Log.i("jsmith", String.format("Sort type %s,sortIndex:%s, insertPosition:%s", model.getTitle(), sortIndex, insertPosition));
        mTitleModels.add(insertPosition, model);
        // Notifies only the inserted position, so the RecyclerView can animate the new row in
        // place.
        notifyItemInserted(insertPosition);
    }

    @Override
    public int getItemCount() {
        return mTitleModels == null ? 0 : mTitleModels.size();
    }

    /**
     * Returns the index of the first row with this game type, or -1 when the type is null or
     * absent.
     */
    public int getItemPosition(TitleModel.GameType gameType) {
        if (gameType != null && mTitleModels != null) {
            for (int i = 0, size = mTitleModels.size(); i < size; i++) {
                if (gameType.equals(mTitleModels.get(i).gameType)) {
                    return i;
                }
            }
        }

        return -1;
    }

    /**
     * True when any row already has this game type; addGamePlay uses this check to prevent
     * duplicates.
     */
    public boolean isContainerType(TitleModel.GameType gameType) {
        if (gameType != null && mTitleModels != null) {
            for (TitleModel titleModel : mTitleModels) {
                if (titleModel.gameType.equals(gameType)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TitleViewHolder) {
            final TitleModel titleModel = mTitleModels.get(position);
            final TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
            // A remote icon URL takes priority over a local resource. For the expand icon, the URL
            // load uses the collapse resource as its placeholder and error image, while the
            // fallback without a URL uses getIconRes.
            if (!TextUtils.isEmpty(titleModel.expandIconUrl)) {
                ImageManager.instance().loadImage(titleViewHolder.ivExpandIcon.getContext(),
                        titleModel.expandIconUrl, titleViewHolder.ivExpandIcon,
                        titleModel.getCollapseIconRes(), titleModel.getCollapseIconRes(), false,
                        Integer.MIN_VALUE, Integer.MIN_VALUE);
            }
            else{
                titleViewHolder.ivExpandIcon.setImageResource(titleModel.getIconRes());
            }

            if (!TextUtils.isEmpty(titleModel.collapseIconUrl)) {
                ImageManager.instance().loadImage(titleViewHolder.ivCollapseIcon.getContext(),
                        titleModel.collapseIconUrl, titleViewHolder.ivCollapseIcon,
                        titleModel.getCollapseIconRes(), titleModel.getCollapseIconRes(), false,
                        Integer.MIN_VALUE, Integer.MIN_VALUE);
            } else {
                titleViewHolder.ivCollapseIcon.setImageResource(titleModel.getCollapseIconRes());
            }
            titleViewHolder.mTvTitle.setText(titleModel.getTitle());
            // A color string that parseColor cannot read throws; the exception is caught and the
            // title keeps the color it already had.
            if (!TextUtils.isEmpty(titleModel.textColor)) {
                try {
                    int color = Color.parseColor(titleModel.textColor);
                    titleViewHolder.mTvTitle.setTextColor(color);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                titleViewHolder.mTvTitle.setTextColor(ContextCompat.getColor(titleViewHolder.mTvTitle.getContext(), R.color.channel_game_center_default_text_color));
            }
            // For a collapsed type only the expand icon shows; the zero-length animator forces its
            // alpha to 1. For an expanded type the collapse icon and title are shown again at full
            // alpha, since a collapse animation leaves both faded out.
            if (!GamePlay.with().isExpand(titleModel.getGameType())) {
                titleViewHolder.ivCollapseIcon.setVisibility(View.GONE);
                titleViewHolder.mTvTitle.setVisibility(View.GONE);
                titleViewHolder.ivExpandIcon.setVisibility(View.VISIBLE);
                ObjectAnimator.ofFloat(titleViewHolder.ivExpandIcon,
                        "alpha", new float[]{1f, 1f}).setDuration(0L).start();
            } else {
                titleViewHolder.ivCollapseIcon.setVisibility(View.VISIBLE);
                titleViewHolder.mTvTitle.setVisibility(View.VISIBLE);
                titleViewHolder.ivCollapseIcon.setAlpha(1f);
                titleViewHolder.mTvTitle.setAlpha(1f);
            }
            // The listener field is read at click time, so a listener set after binding still
            // receives clicks.
            titleViewHolder.mItemView.setOnClickListener(v -> {
                if (mGameCenterItemClickListener != null) {
                    mGameCenterItemClickListener.onItemClick(titleModel, v);
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is not consulted.
        View view = mLayoutInflater.inflate(R.layout.layout_channel_game_center_item, null, false);
        return new TitleViewHolder(view);
    }


    /**
     * Removes every model of this game type through the iterator, which allows removal during the
     * scan. If that type is expanded, GamePlay closes its content before the row goes. A full
     * notifyDataSetChanged follows even when nothing was removed.
     */
    public void removeGamePlay(TitleModel.GameType gameType) {
        if (gameType == null) {
            return;
        }
        Iterator<TitleModel> iterator = mTitleModels.iterator();
        while (iterator.hasNext()) {
            TitleModel model = iterator.next();
            if (model != null && model.getGameType() != null && model.getGameType().equals(gameType)) {
                if (GamePlay.with().isExpand(gameType)) {
                    GamePlay.with().closeContent();
                }
                iterator.remove();
            }
        }
        notifyDataSetChanged();
    }

    public void setGameCenterItemClickListener(IGameCenterItemClickListener gameCenterItemClickListener) {
        mGameCenterItemClickListener = gameCenterItemClickListener;
    }

}
