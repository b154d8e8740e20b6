/*
 * Shows a list of game partitions as tappable text tags in a RecyclerView and tracks at most one
 * selected partition. A tap goes through onClick, which changes mSelected, redraws through
 * updateSelected or updateUnselected, and then reports the current selection, possibly null, to
 * the listener. replaceData swaps the list and clears the selection, so a preselection has to be
 * applied with updateSelected after it. In single mode tapping the selected tag keeps it selected;
 * otherwise a second tap clears it.
 */
package com.yy.mobile.ui.widget.square;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.util.FP;
import com.garvato.business.piazza.bean.GamePartition;

import java.util.List;

public class GameZoneAdapter extends RecyclerView.Adapter<GameZoneAdapter.ViewHolder> implements View.OnClickListener {
    private List<GamePartition> mZoneList;
    private GamePartition mSelected;
    private OnClickItemListener mListener;
    /**
     * When true, tapping the already selected tag leaves it selected instead of clearing it.
     */
    private boolean single;
    /**
     * Default tag layout; the three-argument constructor replaces it only with a positive id, so
     * passing 0 keeps this one.
     */
    private int layoutId = R.layout.list_item_match_team_tag;

    public GameZoneAdapter(OnClickItemListener listener) {
        this.mListener = listener;
    }

    public interface OnClickItemListener {
        void onClickItem(GamePartition item);
    }

    public GameZoneAdapter(int layoutId, boolean single, OnClickItemListener listener) {
        this.mListener = listener;
        this.single = single;
        if (layoutId > 0) {
            this.layoutId = layoutId;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final View view = inflater.inflate(layoutId, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GamePartition item = getItem(position);
        if (null != item) {
            final String zoneIdStr = item.partitionName;
            if (null != zoneIdStr) {
                holder.zoneTv.setText(zoneIdStr);
                // Selection is compared with equals, so an equal partition object from another
                // list still highlights this tag.
                holder.zoneTv.setSelected(item.equals(mSelected));
            }
        }
        // The tag carries the bound item, or null for an out-of-range position, so the shared
        // onClick knows which partition was tapped.
        holder.zoneTv.setTag(item);
        holder.zoneTv.setOnClickListener(this);
    }

    /**
     * Returns -1 when the list has no equal element; the update methods use that to reject
     * partitions not in the current list.
     */
    private int findPosition(@NonNull GamePartition targetZone) {
        return mZoneList.indexOf(targetZone);
    }

    @Nullable
    private GamePartition getItem(int position) {
        if (0 <= position && position < getItemCount()) {
            return mZoneList.get(position);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return FP.size(mZoneList);
    }

    public GamePartition getSelectedZone() {
        return mSelected;
    }

    @Override
    public void onClick(View v) {
        if (null != v.getTag() && v.getTag() instanceof GamePartition) {
            if (v.getTag().equals(mSelected)) {
                if (!single) {
                    updateUnselected(mSelected);
                    mSelected = null;
                }
            } else {
                // The tapped partition then passes through updateSelected, which can replace it:
                // an empty partition or one not found in the list falls back to item 0.
                mSelected = (GamePartition) v.getTag();
                updateSelected(mSelected);
            }

            if (null != mListener) {
                mListener.onClickItem(mSelected);
            }
        }
    }

    public void replaceData(List<GamePartition> zoneList) {
        this.mZoneList = zoneList;
        mSelected = null;
        notifyDataSetChanged();
    }

    public void updateSelected(@Nullable GamePartition requestZone) {
        if (null == requestZone) {
            return;
        }
        // An empty request picks the first item, e.g. with three partitions loaded it selects
        // index 0; with no items nothing changes and no redraw happens.
        if (requestZone.isEmpty()) {
            if (0 < getItemCount()) {
                mSelected = getItem(0);
                notifyDataSetChanged();
            }
        } else {
            if (-1 != findPosition(requestZone)) {
                mSelected = requestZone;
            } else if (0 < getItemCount()) {
                mSelected = getItem(0);
            }
            notifyDataSetChanged();
        }
    }

    public void updateUnselected(@Nullable GamePartition requestZone) {
        if (null == requestZone) {
            return;
        }
        // Only redraws; clearing mSelected is left to the caller, as onClick does right after this
        // call.
        if (-1 != findPosition(requestZone)) {
            notifyDataSetChanged();
        }
    }

    static final class ViewHolder extends RecyclerView.ViewHolder {
        final TextView zoneTv;

        ViewHolder(View view) {
            super(view);
            zoneTv = view.findViewById(com.almefen.zhuiyin.R.id.game_tag_tv);
        }
    }
}
