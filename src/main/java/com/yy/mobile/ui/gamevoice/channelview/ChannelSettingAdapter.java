/*
 * Binds a list of SettingInfo entries to a RecyclerView, showing each as a title with its icon
 * above. Each bind attaches a ChannelSettingAdapterClickListener holding that row's entry, which
 * sends clicks by setting type to onSettingItemClickListener. The adapter keeps the caller's list
 * by reference: setData swaps it wholesale, while updateSetting edits a matching entry in place
 * and refreshes just that row.
 */
package com.yy.mobile.ui.gamevoice.channelview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.util.FP;

import java.util.List;

public class ChannelSettingAdapter extends RecyclerView.Adapter<ChannelSettingAdapter.SettingHolder> {

    private Context mContext;
    private List<SettingInfo> mSettingInfos;
    /**
     * Package-private so the click listener can read it at click time, which means a listener set
     * after binding still receives clicks.
     */
    OnSettingItemClickListener onSettingItemClickListener;

    public ChannelSettingAdapter(Context context, List<SettingInfo> tagListInfos) {
        mContext = context;
        mSettingInfos = tagListInfos;
    }

    /**
     * Returns null only when no list is set; an out-of-range position on a set list throws from
     * List.get.
     */
    public SettingInfo getItem(int position) {
        if (mSettingInfos == null) {
            return null;
        }
        return mSettingInfos.get(position);
    }

    @NonNull
    @Override
    public SettingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_channel_setting, parent, false);
        return new SettingHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SettingHolder holder, int position) {
        SettingInfo info = getItem(position);
        if (info != null) {
            holder.mTvSetting.setText(info.getSetttingTitle() == null ? "" : info.getSetttingTitle());
            // The icon goes in the top slot, a drawable resource id drawn at its own size above
            // the title.
            holder.mTvSetting.setCompoundDrawablesRelativeWithIntrinsicBounds(0, info.getSettingIcon(), 0, 0);
            // A fresh listener on each bind keeps a recycled holder's clicks tied to the entry it
            // now shows.
            holder.itemView.setOnClickListener(new ChannelSettingAdapterClickListener(this, info));
        }
    }

    /**
     * Matches by setting type, copies only icon and title into the first match, and notifies that
     * position. With no list or no match it does nothing. Example: an update of type 1 that
     * matches the entry at index 3 changes that entry and calls notifyItemChanged(3).
     */
    public void updateSetting(@NonNull SettingInfo settingInfo) {
        if (mSettingInfos != null) {
            final int size = getItemCount();
            SettingInfo info;
            for (int i = 0; i < size; i++) {
                info = mSettingInfos.get(i);
                if (info != null && info.getSettingType() == settingInfo.getSettingType()) {
                    info.setSettingIcon(settingInfo.getSettingIcon());
                    info.setSetttingTitle(settingInfo.getSetttingTitle());
                    notifyItemChanged(i);
                    return;
                }
            }
        }
    }


    @Override
    public int getItemCount() {
        return FP.size(mSettingInfos);
    }

    public void setData(List<SettingInfo> settingInfos) {
        mSettingInfos = settingInfos;
        notifyDataSetChanged();
    }

    public void setOnSettingItemClickListener(OnSettingItemClickListener onSettingItemClickListener) {
        this.onSettingItemClickListener = onSettingItemClickListener;
    }

    public interface OnSettingItemClickListener {
        void onCloseAllMic();

        void onCloseMusic();

        void onSchedule();

        void onClickMicOrder();

        void onNoDisturb();

        /**
         * 房间音质设置
         */
        void onMusicQuality();
    }

    public final class SettingHolder extends RecyclerView.ViewHolder {
        public TextView mTvSetting;

        public SettingHolder(@NonNull View itemView) {
            super(itemView);
            mTvSetting = itemView.findViewById(R.id.setting);
        }
    }
}
