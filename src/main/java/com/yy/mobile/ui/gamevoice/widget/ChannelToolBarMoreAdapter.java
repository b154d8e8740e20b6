/*
 * Supplies the tool bar's more items, each bound to an icon and a title, from a list of
 * ChannelToolBarMoreItemInfo. Each icon gets a ChannelToolBarMoreItemClickListener holding this
 * adapter and the item's type, and that listener reads mListener when the click happens.
 */
package com.yy.mobile.ui.gamevoice.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.almefen.zhuiyin.R;

import java.util.ArrayList;
import java.util.List;

public class ChannelToolBarMoreAdapter extends BaseAdapter{

    public interface OnMoreItemClickListener
    {
        void onClickChangeVoice(View view);
        void onClickLink();

        void onClickAuction();

        void onClickMusic();

        void onClickPicture();

        void onClickBroadCast();

        void onClickLottery();

        void onClickHeart();

        void onClickBossSeat();

        void onClickBgSetting();
    }

    private Context mContext;
    private List<ChannelToolBarMoreItemInfo> mList;

    /**
     * Package-private so that ChannelToolBarMoreItemClickListener can read it at click time; while
     * it is null, clicks do nothing.
     */
    OnMoreItemClickListener mListener;

    /**
     * The list is kept by reference, so later changes to it need notifyDataSetChanged to show.
     */
    public ChannelToolBarMoreAdapter(Context context, ArrayList<ChannelToolBarMoreItemInfo> list){
        mContext = context;
        mList = list;
    }

    public void setOnItemClickListener(OnMoreItemClickListener listener){
        mListener = listener;
    }

    @Override
    public int getCount() {
        // A null list counts as empty. getItem does no null check, so it depends on being called
        // only for positions below getCount.
        if(mList != null){
            return mList.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(mContext);
        if(convertView == null){
            // With a null parent the item layout's root layout params are not applied. The holder
            // is stored in the tag so recycled rows skip the findViewById calls.
            convertView = inflater.inflate(R.layout.channel_toolbar_more_item, null);
            holder = new ViewHolder();
            holder.ivIcon = (ImageView) convertView.findViewById(R.id.iv_icon);
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
            holder.mRedDot = (TextView) convertView.findViewById(R.id.red_dot);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        ChannelToolBarMoreItemInfo info = (ChannelToolBarMoreItemInfo) getItem(position);
        int type = info.type;

        holder.ivIcon.setImageResource(mList.get(position).iconSrc);
        // A new listener is made on every bind, so a recycled row always dispatches the type of
        // the item now shown.
        holder.ivIcon.setOnClickListener(new ChannelToolBarMoreItemClickListener(this, type));
        holder.tvTitle.setText(mList.get(position).txt);
        return convertView;
    }

    public void setData( List<ChannelToolBarMoreItemInfo> list){
        // Replaces the list reference and redraws at once.
        mList = list;
        notifyDataSetChanged();
    }

    private class ViewHolder{
        private ImageView ivIcon;
        private TextView tvTitle;
        private TextView mRedDot;
    }

}
