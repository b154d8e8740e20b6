/*
 * Binds one hot-channel entry into the gamevoice_channel_chart_item row. createViewHolder inflates
 * the layout and caches its views in MyHolder, and updateHolder fills the icon, name, online count
 * and channel id from the MobileChannelInfo given to the constructor. Row clicks pass that same
 * info object to the OnHotChannelItemClickListener, and the row reports itself enabled only when
 * channel info is present.
 */
package com.yy.mobile.ui.gamevoice.items;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.list.BaseListItem;
import com.yy.mobile.list.ViewHolder;
import com.yy.mobile.ui.gamevoice.ChannelUtils;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.gamevoice.channel.MobileChannelInfo;

public class HotChannelItem extends BaseListItem {

    private MobileChannelInfo channelInfo;
    private String tagId;
    /**
     * May be null; in that case updateHolder attaches no click handler to the row.
     */
    OnHotChannelItemClickListener mItemListener;

    public HotChannelItem(Context context, int id, MobileChannelInfo channelInfo, String tagId, OnHotChannelItemClickListener listener) {
        super(context, id);
        this.channelInfo = channelInfo;
        this.tagId = tagId;
        this.mItemListener = listener;
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup viewGroup) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.gamevoice_channel_chart_item, viewGroup, false);
        return new MyHolder(view);
    }

    public MobileChannelInfo getModel() {
        return channelInfo;
    }

    @Override
    public void updateHolder(ViewHolder holder, int position, int dataSize) {
        // A holder of any other type is only logged, and the recycled row's views stay as they
        // were.
        if (holder instanceof MyHolder) {
            MyHolder myHolder = (MyHolder) holder;

            final MobileChannelInfo info = channelInfo;
            // With null channel info nothing is bound, so the reused view keeps whatever it showed
            // for an earlier item.
            if (info != null) {
                ChannelUtils.loadThumbnail(info,myHolder.channelIcon);
                myHolder.channelName.setText(info.getTrimChannelName());
                // A missing online count shows "0" rather than an empty field.
                if (!FP.empty(info.online)) {
                    myHolder.onLineNum.setText(info.online);
                } else {
                    myHolder.onLineNum.setText("0");
                }
                // The emptiness test reads the channelId field, while the text comes from
                // getChannelId(). An empty id clears the text so a recycled row shows no stale id.
                if (!FP.empty(info.channelId)) {
                    myHolder.channelId.setText(info.getChannelId());
                } else {
                    myHolder.channelId.setText("");
                }

                if (mItemListener != null) {

                    // The handler captures this bind's info and replaces any handler an earlier
                    // bind left on the view.
                    myHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mItemListener.onChannelItemClick(info);
                        }
                    });
                }
            }

        } else {
            MLog.error("HotChannelItem", "holder instanceof MyHolder false");
        }
    }

    /**
     * A row whose channel info is null reports itself disabled.
     */
    @Override
    public boolean isEnabled(){
        return channelInfo != null;
    }
    private class MyHolder extends ViewHolder {
        TextView channelName,channelId,onLineNum;
        ImageView channelIcon;
        public MyHolder(View itemView) {
            super(itemView);
            channelName = itemView.findViewById(R.id.channel_name);
            channelId = itemView.findViewById(R.id.tx_channel_id);
            onLineNum = itemView.findViewById(R.id.tx_online_number);
            channelIcon = itemView.findViewById(R.id.img_channel_chart_icon);
        }
    }
    public interface OnHotChannelItemClickListener{
        void onChannelItemClick(MobileChannelInfo info);
    }
}
