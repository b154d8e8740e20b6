/*
 * List row for one recently visited channel. createViewHolder inflates the row and caches its logo
 * and name views in a RecentHolder. updateHolder fills those views from the MobileGameInfo given
 * at construction. updateHolder casts whatever holder it receives to RecentHolder, so it must be
 * given one made by createViewHolder.
 */
package com.yy.mobile.ui.gamevoice.items;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.image.ImageManager;
import com.yy.mobile.list.BaseListItem;
import com.yy.mobile.list.ViewHolder;
import com.yy.mobile.util.StringUtils;
import com.garvato.business.gamevoice.api.MobileGameInfo;

import tv.athena.util.ui.DimenUtil;

public class RecentItem extends BaseListItem {
    private MobileGameInfo info;

    public RecentItem(Context context, int viewType, MobileGameInfo info) {
        super(context, viewType);
        this.info = info;
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup parent) {
        // 此处inflate用了parent而非inflater(fetchView)
        // 在初始化的时候parent为null的话，它内部的width等一系列参数都不起作用了
        View view = LayoutInflater.from(getContext()).inflate(R.layout.gamevoice_recent_visit_channel_item, parent, false);
        return new RecentHolder(view);
    }

    public MobileGameInfo getInfo() {
        return this.info;
    }

    @Override
    public void updateHolder(ViewHolder viewHolder, int position, int positionFromSection) {
        RecentHolder holder = (RecentHolder) viewHolder;
        // A null or empty logo URL sets the default drawable directly and starts no load.
        // Otherwise the image loads at 45dp square, with the same default as its fallback.
        if (StringUtils.isNullOrEmpty(info.getChannelLogo())) {
            holder.channelLogo.setImageResource(R.drawable.icon_mobile_channel_logo_default);
        } else {
            ImageManager.instance().loadImage(getContext(), info.getChannelLogo(), holder.channelLogo,
                    DimenUtil.dpToPx(45.0F), DimenUtil.dpToPx(45.0F), R.drawable.icon_mobile_channel_logo_default);
        }
        holder.channelName.setText(info.getTrimChannelName());
    }

    /**
     * Inner holder that looks up the logo and name views once, so rebinding a recycled row does
     * not repeat findViewById.
     */
    private class RecentHolder extends ViewHolder {
        public ImageView channelLogo;
        public TextView channelName;

        public RecentHolder(View convertView) {
            super(convertView);
            channelLogo = (ImageView) convertView.findViewById(R.id.gamevoice_channelLogo);
            channelName = (TextView) convertView.findViewById(R.id.gamevoice_TxChannelName);
        }
    }
}
