/*
 * List adapter showing hot games on the mobile channel creation page. Each row gets a name and a
 * logo, and rows reuse their views through a ViewHolder kept in the view's tag. The data list can
 * be replaced, appended to, cleared or changed at one index, and each change refreshes the list.
 */
package com.yy.mobile.ui.gamevoice.channel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.image.ImageManager;
import com.yy.mobile.util.StringUtils;
import com.garvato.business.gamevoice.api.GameNewInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 手游频道创建页线上热门游戏列表adapter
 */
public class MobileChannelHotGameAdapter extends BaseAdapter {

    private Context mContext;
    private List<GameNewInfo> mAllData = new ArrayList<>();

    public MobileChannelHotGameAdapter(Context context){
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return mAllData.size();
    }

    /**
     * Returns null for a position outside the list instead of throwing.
     */
    @Override
    public GameNewInfo getItem(int position) {
        if(position >= 0 && position < mAllData.size()){
            return mAllData.get(position);
        }else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids do not identify games.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GameNewInfo info = getItem(position);
        ViewHolder viewHolder = null;
        // Inflation and view lookup happen only for a new row; recycled rows take the holder from
        // their tag.
        if(convertView == null){
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.gamevoice_mobile_channel_hot_game_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.hotGameLogo = (ImageView)convertView.findViewById(R.id.iv_hot_game_logo);
            viewHolder.hotGameName = (TextView)convertView.findViewById(R.id.tv_hot_game_name);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder)convertView.getTag();
        }

        viewHolder.hotGameName.setText(info.gameName);
        // An empty logo URL shows the default logo. Otherwise the image loads with a loading
        // placeholder.
        if (StringUtils.isEmpty(info.gameLogo)) {
            viewHolder.hotGameLogo.setImageResource(R.drawable.icon_mobile_channel_logo_default);
        } else {
            ImageManager.instance().loadImage(mContext, info.gameLogo, viewHolder.hotGameLogo, R.drawable.icon_loading_logo);
        }
        return convertView;
    }

    public void appendData(List<GameNewInfo> list){
        mAllData.addAll(list);
        notifyDataSetChanged();
    }

    public void setData(List<GameNewInfo> list){
        // Keeps the given list object itself, so later appendData, clearData or index updates
        // change the caller's list.
        mAllData = list;
        notifyDataSetChanged();
    }

    public void clearData(){
        mAllData.clear();
        notifyDataSetChanged();
    }

    public List<GameNewInfo> getData(){
        return mAllData;
    }

    /**
     * An index outside the list is ignored and no refresh happens.
     */
    public void setData(int index, GameNewInfo gameNewInfo){
        if(index >=0 && index < mAllData.size()){
            mAllData.set(index, gameNewInfo);
            notifyDataSetChanged();
        }
    }

    private static class ViewHolder{
        ImageView hotGameLogo;
        TextView hotGameName;
    }

}
