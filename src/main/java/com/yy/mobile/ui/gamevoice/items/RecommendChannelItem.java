/*
 * List row for a recommended entertainment room from the YypRecommend protocol. It shows the
 * room's logo, name and recommendation tag. The room may be null: isEnabled then reports false,
 * and updateHolder leaves the inflated views untouched.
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
import com.yy.mobile.util.FP;
import com.yy.mobilevoice.common.proto.recommend.YypRecommend;

import tv.athena.util.ui.DimenUtil;

public class RecommendChannelItem extends BaseListItem {
    /**
     * May be null; each read of it is guarded.
     */
    private YypRecommend.RecommendAmuseRoom mAmuseRoom;

    public RecommendChannelItem(Context context, int viewType, YypRecommend.RecommendAmuseRoom amuseRoom) {
        super(context, viewType);
        this.mAmuseRoom = amuseRoom;
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup parent) {
        // 此处inflate用了parent而非inflater(fetchView)
        // 在初始化的时候parent为null的话，它内部的width等一系列参数都不起作用了
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_recommend_channel, parent, false);
        return new RecommendHolder(view);
    }

    public YypRecommend.RecommendAmuseRoom getInfo() {
        return this.mAmuseRoom;
    }

    @Override
    public boolean isEnabled() {
        // A row without room data reports itself disabled to the list.
        return mAmuseRoom != null;
    }

    @Override
    public void updateHolder(ViewHolder viewHolder, int position, int positionFromSection) {
        // The instanceof check skips binding when the holder is of another type, instead of
        // throwing ClassCastException.
        if (viewHolder instanceof RecommendHolder) {
            RecommendHolder holder = (RecommendHolder) viewHolder;
            if (mAmuseRoom != null) {
                // FP.empty decides whether there is a logo URL. When there is none, the default
                // drawable is set and no load starts.
                if (FP.empty(mAmuseRoom.getChannelLogo())) {
                    holder.channelLogo.setImageResource(R.drawable.icon_mobile_channel_logo_default);
                } else {
                    ImageManager.instance().loadImage(getContext(), mAmuseRoom.getChannelLogo(), holder.channelLogo,
                            DimenUtil.dpToPx(45.0F), DimenUtil.dpToPx(45.0F), R.drawable.icon_mobile_channel_logo_default);
                }

                // A null name or tag becomes an empty string, so a recycled view does not keep the
                // previous row's text.
                holder.channelName.setText(mAmuseRoom.getChannelName() == null ? "" : mAmuseRoom.getChannelName());
                holder.recommendTag.setText(mAmuseRoom.getRecommendTag() == null ? "" : mAmuseRoom.getRecommendTag());
            }
        }
    }

    /**
     * Holds the logo, name and tag views, looked up once per inflated row.
     */
    private class RecommendHolder extends ViewHolder {
        ImageView channelLogo;
        TextView channelName;
        TextView recommendTag;


        public RecommendHolder(View convertView) {
            super(convertView);
            channelLogo = (ImageView) convertView.findViewById(R.id.gamevoice_channelLogo);
            channelName = (TextView) convertView.findViewById(R.id.gamevoice_TxChannelName);
            recommendTag = (TextView) convertView.findViewById(R.id.recommend_tag);
        }
    }
}
