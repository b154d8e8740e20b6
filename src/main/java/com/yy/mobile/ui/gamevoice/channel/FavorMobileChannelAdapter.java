/*
 * Feeds a list view with favourite mobile channels held in mAllData. appendData, clearData and
 * both setData methods change that list and then call notifyDataSetChanged, so the view asks
 * getCount and getView again. getView binds one MobileChannelInfo per row through a cached
 * ViewHolder: name, online text, server area and a thumbnail loaded by ChannelUtils.
 */
package com.yy.mobile.ui.gamevoice.channel;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.gamevoice.ChannelUtils;
import com.yy.mobile.util.StringUtils;
import com.garvato.business.gamevoice.channel.MobileChannelInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏的移动端频道适配器
 */
public class FavorMobileChannelAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Starts empty; after setData(List) this is the caller's own list object, not a copy.
     */
    private List<MobileChannelInfo> mAllData = new ArrayList<MobileChannelInfo>();

    public FavorMobileChannelAdapter(Context context) {
        mContext = context;
    }

    /**
     * New items go after the current ones, so existing rows keep their positions.
     */
    public void appendData(List<MobileChannelInfo> data) {
        mAllData.addAll(data);
        this.notifyDataSetChanged();
    }

    public void clearData() {
        this.mAllData.clear();
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        MobileChannelInfo channelInfo = getItem(position);
        View layout = null;
        // A recycled view is reused only when it is a RelativeLayout, and its tag is then taken as
        // the ViewHolder set when it was inflated; any other view gets a fresh row.
        if (convertView == null || !(convertView instanceof RelativeLayout)) {
            layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.favor_mobile_channel_list_item, parent, false);
            holder = new ViewHolder();
            holder.channelLogo = (ImageView) layout.findViewById(R.id.iv_icon_mobile_channel_logo);
            holder.channelName = (TextView) layout.findViewById(R.id.tv_mobile_channel_name);
            holder.online = (TextView) layout.findViewById(R.id.tv_mobile_channel_online);
            holder.serverArea = (TextView) layout.findViewById(R.id.tv_mobile_channel_serverArea);
            // Keeping the holder on the row lets later reuse skip the findViewById lookups.
            layout.setTag(holder);
        } else {
            layout = convertView;
            holder = (ViewHolder) layout.getTag();
        }

        holder.channelName.setText(channelInfo.channelName);
        holder.online.setText(channelInfo.online);
        // With no bound server area, placeholder text is shown in a lighter grey (#e1e1e1) than a
        // real area name (#b7b7b7).
        if (StringUtils.isNullOrEmpty(channelInfo.serverArea)) {
            holder.serverArea.setText("尚未绑定区服");
            holder.serverArea.setTextColor(Color.parseColor("#e1e1e1"));
        } else {
            holder.serverArea.setText(channelInfo.serverArea);
            holder.serverArea.setTextColor(Color.parseColor("#b7b7b7"));
        }

        ChannelUtils.loadThumbnail(channelInfo, holder.channelLogo);

        return layout;
    }

    private static class ViewHolder {
        ImageView channelLogo;
        TextView channelName;
        TextView serverArea;
        TextView gameName;
        TextView online;
    }

    /**
     * Replaces one item in place; an out-of-range position is ignored without a refresh, e.g.
     * position 3 on a 3-item list does nothing.
     */
    public void setData(int position, MobileChannelInfo channelInfo) {
        if (position >= 0 && position < mAllData.size()) {
            mAllData.set(position, channelInfo);
            notifyDataSetChanged();
        }
    }

    /**
     * Keeps the given list itself, so later appendData or clearData calls also change the caller's
     * list.
     */
    public void setData(List<MobileChannelInfo> channelInfos) {
        mAllData = channelInfos;
        notifyDataSetChanged();
    }

    public List<MobileChannelInfo> getData() {
        return mAllData;
    }

    @Override
    public int getCount() {
        return mAllData.size();
    }

    @Override
    public MobileChannelInfo getItem(int position) {
        // Out-of-range positions give null instead of throwing.
        if (position >= 0 && position < mAllData.size())
            return mAllData.get(position);
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }


}
