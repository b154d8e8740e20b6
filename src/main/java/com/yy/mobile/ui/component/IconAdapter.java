/*
 * RecyclerView adapter that shows each Result in a list as a single icon, bound from the item's
 * image and its selected and enabled flags, with one shared click listener on every row. Items are
 * added and removed through insert and remove, which also keep the last item's selected state in
 * step. removeLast works in two calls: the first marks the last enabled item selected, and the
 * second removes it. insert clears a pending selection before it appends.
 */
package com.yy.mobile.ui.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.almefen.zhuiyin.R;

import java.util.ArrayList;
import java.util.List;

public class IconAdapter extends RecyclerView.Adapter<IconAdapter.MyViewHolder> {

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView mIconImg;

        MyViewHolder(View itemView) {
            super(itemView);
            mIconImg = (ImageView) itemView.findViewById(R.id.icon_img);
        }
    }

    private Context mContext;
    /**
     * The list the caller passes in is stored as is, so clear, insert and remove change the
     * caller's list too.
     */
    private List<Result> mDatas;
    private View.OnClickListener mListener;

    public IconAdapter(Context context, List<Result> datas, View.OnClickListener listener) {
        this.mContext = context;
        this.mDatas = datas;
        this.mListener = listener;
    }

    public void clear() {
        if (mDatas != null) {
            mDatas.clear();
            notifyDataSetChanged();
        }
    }

    public Result getData(int pos) {
        // A position out of range, or a null list, gives null rather than an exception.
        if (pos >= 0 && pos < getItemCount())
            return mDatas.get(pos);
        return null;
    }

    @Override
    public int getItemCount() {
        return (mDatas != null) ? mDatas.size() : 0;
    }

    public List<Result> getItems() {
        return mDatas;
    }

    public void insert(Result data) {
        if (mDatas == null) {
            mDatas = new ArrayList<>();
        }
        // Drops any selection left by removeLast, so the next removeLast call selects again
        // instead of removing.
        revertLastSelected();
        mDatas.add(data);
        // When the list was empty before this add, a full refresh is issued instead of an insert
        // notification.
        if (getItemCount() == 1) {
            notifyDataSetChanged();
        } else {
            int index = mDatas.size() - 1;
            notifyItemInserted(index);
        }
    }

    public void remove(Result data) {
        if (mDatas != null) {
            int index = mDatas.indexOf(data);
            if (index >= 0) {
                // The flag is cleared on the removed item so it does not show as selected if it is
                // inserted again.
                data.isSelected = false;
                mDatas.remove(index);
                // If one item is left after removal a full refresh is issued; otherwise only the
                // removed row is notified.
                if (getItemCount() != 1) {
                    notifyItemRemoved(index);
                } else {
                    notifyDataSetChanged();
                }
            }
        }
    }

    // first call selects the last enabled item, a second call removes it
    public Result removeLast() {
        if (mDatas != null && mDatas.size() > 0) {
            int last = mDatas.size() - 1;
            // Example: with items A, B, C the first call selects C and returns null, and the
            // second call removes C and returns it.
            Result data = mDatas.get(last);
            // A disabled last item is neither selected nor removed here, and null is returned.
            if (data.isEnabled) {
                if (data.isSelected) {
                    remove(data);
                    data.isChecked = false;
                    data.isSelected = false;
                    return data;
                }
                data.isSelected = true;

                notifyDataSetChanged();
            }
        }
        return null;
    }

    public void revertLastSelected() {
        int last = (mDatas != null) ? (mDatas.size() - 1) : -1;
        if (last >= 0) {
            Result data = mDatas.get(last);
            if (data != null && data.isSelected) {
                data.isSelected = false;
                // Only the last row is rebound.
                notifyItemChanged(mDatas.size() - 1);
            }
        }
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Result data = mDatas.get(position);
        data.applyImage(holder.mIconImg);
        // The selected and enabled flags set the icon's drawable state, which state-aware
        // drawables use to pick their look.
        holder.mIconImg.setSelected(data.isSelected);
        holder.mIconImg.setEnabled(data.isEnabled);
        holder.itemView.setEnabled(data.isEnabled);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.entry_selector_icon_item, parent, false);
        // Every row shares one listener, which receives the clicked row view rather than a
        // position.
        itemView.setOnClickListener(mListener);
        return new MyViewHolder(itemView);
    }
}
