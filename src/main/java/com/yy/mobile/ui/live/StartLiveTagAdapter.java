/*
 * Shows a list of tags as clickable text rows and tracks at most one selected tag. Each row's
 * TextView carries its tag object, so the shared onClick can toggle the selection and report the
 * new value, or null once cleared, to the listener. setData replaces the list and clears the
 * selection. The update methods refresh rows only when the tag is found in the list by equals.
 */
package com.yy.mobile.ui.live;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.util.FP;
import com.garvato.business.channel.live.bean.StartLiveTagInfo;

import java.util.List;

/**
 *
 * 开始直播，选择标签
 */
public class StartLiveTagAdapter extends RecyclerView.Adapter<StartLiveTagAdapter.StartLiveHolder> implements View.OnClickListener {
    private List<StartLiveTagInfo> mData;
    private StartLiveTagInfo mSelectedTag;
    private OnTagItemClickListener mListener;

    public interface OnTagItemClickListener{
        void onItemClick(StartLiveTagInfo info);
    }

    public StartLiveTagAdapter(OnTagItemClickListener listener){
        this.mListener = listener;
    }

    static final class StartLiveHolder extends RecyclerView.ViewHolder{
        final TextView mTvLiveTag;

        public StartLiveHolder(View itemView) {
            super(itemView);
            mTvLiveTag = itemView.findViewById(R.id.live_tag_tv);
        }
    }

    @Override
    public StartLiveHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_start_live_tag, parent, false);
        return new StartLiveHolder(itemView);
    }

    @Nullable
    public StartLiveTagInfo getItem(int pos) {
        // Any position outside 0 to getItemCount() minus 1 gives null. For example, -1 or 3 with
        // three tags.
        return (pos < 0 || pos >= getItemCount()) ? null : mData.get(pos);
    }

    @Override
    public void onBindViewHolder(StartLiveHolder holder, int position) {
        final StartLiveTagInfo item = getItem(position);
        if (item != null) {
            String tag = item.tag;
            if (tag != null) {
                holder.mTvLiveTag.setText(tag);
                // A row is highlighted only when its item equals the current selection, so a full
                // rebind redraws every highlight.
                holder.mTvLiveTag.setSelected(item.equals(mSelectedTag));
            }
        }
        // The view tag is set even when item is null, and onClick ignores a null tag.
        holder.mTvLiveTag.setTag(item);
        holder.mTvLiveTag.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return FP.size(mData);
    }

    public StartLiveTagInfo getmSelectedTag() {
        return mSelectedTag;
    }

    @Override
    public void onClick(View v) {
        if(v.getTag() != null && v.getTag() instanceof StartLiveTagInfo){
            // Clicking the selected tag again clears the selection. Clicking any other tag moves
            // the selection there.
            if(v.getTag().equals(mSelectedTag)){
                updateUnselected(mSelectedTag);
                mSelectedTag = null;
            }else{
                mSelectedTag = (StartLiveTagInfo) v.getTag();
                updateSelected(mSelectedTag);
            }

            if(mListener != null){
                mListener.onItemClick(mSelectedTag);
            }
        }
    }

    public void setData(List<StartLiveTagInfo> data) {
        mData = FP.getSnapshot(data);
        // New data always starts with no selection, even if the old selected tag is in the new
        // list.
        mSelectedTag = null;
        notifyDataSetChanged();
    }

    private int findPosition(@NonNull StartLiveTagInfo item) {
        return mData.indexOf(item);
    }

    public void updateSelected(StartLiveTagInfo item) {
        if (item == null) return;
        // An empty tag selects the first row instead. With three tags, position 0 becomes
        // selected. With no tags, nothing changes.
        if (item.isEmpty()) {
            if (getItemCount() > 0) {
                mSelectedTag = getItem(0);
                notifyDataSetChanged();
            }
            return;
        }

        int pos = findPosition(item);
        // A tag not in the list gives -1 and leaves the selection unchanged.
        if (pos != -1) {
            mSelectedTag = item;
            notifyDataSetChanged();
        }
    }

    /**
     * Only the rows are refreshed here, and mSelectedTag is left alone. onClick clears it right
     * after this call, before the rows are rebound on the next layout pass.
     */
    public void updateUnselected(StartLiveTagInfo item) {
        if (item == null) return;

        int pos = findPosition(item);
        if (pos != -1) {
            notifyDataSetChanged();
        }
    }

}
