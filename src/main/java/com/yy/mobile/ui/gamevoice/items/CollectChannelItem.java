/*
 * Binds one channel row from a MobileGameInfo: logo, name, filtered channel id, online count and,
 * for channelType 0, a role icon. The gender that chooses the role icon is resolved lazily in
 * createViewHolder from the current user. An item whose own createViewHolder never ran, for
 * example one bound to a recycled holder, still has a null gender and passes false as the male
 * flag. A null model disables the row and leaves its logo and text unbound.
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
import com.yy.mobile.util.ZYChannelUtils;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.channel.MemberIconSet;
import com.garvato.business.gamevoice.api.MobileGameInfo;
import com.garvato.business.user.UserInfo;
import com.garvato.common.core.CoreManager;

import tv.athena.util.ui.DimenUtil;

public class CollectChannelItem extends BaseListItem {

    private MobileGameInfo gameInfo;
    private Context mContext;
    private UserInfo.Gender gender = null;
    public CollectChannelItem(Context context, int viewType, MobileGameInfo channelItem,UserInfo.Gender gender) {
        super(context, viewType);
        gameInfo = channelItem;
        mContext = context;
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup viewGroup) {
        // Only a current-user gender value of 1 maps to Male; any other value is treated as
        // Female.
        if(gender == null){
            if(1 == CoreManager.getUserCore().getCurrentUserGender()){
                gender = UserInfo.Gender.Male;
            }else{
                gender = UserInfo.Gender.Female;
            }
        }
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_collect_channel, viewGroup, false);
        return new CollectHolder(view);
    }

    public MobileGameInfo getModel() {
        return gameInfo;
    }

    @Override
    public boolean isEnabled() {
        return gameInfo != null;
    }

    @Override
    public void updateHolder(ViewHolder viewHolder, int i, int i1) {
        if(viewHolder instanceof CollectHolder) {
            CollectHolder holder = (CollectHolder) viewHolder;
            if(gameInfo != null) {
                int defaultLogo = R.drawable.icon_mobile_channel_logo_default;
                // A channelType of 1 switches the default logo. That logo is both the fallback
                // when the logo URL is empty and the placeholder passed to the image loader.
                if(gameInfo.channelType == 1) {
                    defaultLogo = R.drawable.adminpic_recreationhall;
                }
                if(FP.empty(gameInfo.getChannelLogo())) {
                    holder.channelLogo.setImageResource(defaultLogo);
                } else {
                    // The image is requested at 45dp square, converted to pixels for the device
                    // density.
                    ImageManager.instance().loadImage(getContext(), gameInfo.getChannelLogo(), holder.channelLogo,  DimenUtil.dpToPx(45.0f), DimenUtil.dpToPx(45.0f), defaultLogo);
                }

                String fixid = ZYChannelUtils.INSTANCE.filterM(gameInfo.getChannelId());
                holder.channelId.setText(fixid);

                // Formats the online count with %s followed by a fixed suffix, so the value prints
                // through its string form.
                holder.onlineNum.setText(String.format("%s人在线", gameInfo.getOnlineNum()));
                holder.channelName.setText(gameInfo.getChannelName());
            } else {
                MLog.error("CollectChannelItem", "holder instanceof CollectHolder is false");
            }

            // The role icon shows only for a non-null model with channelType 0 and a role above
            // -1. Visibility is set in both branches, so a recycled holder does not keep the icon
            // from its earlier bind.
            if(gameInfo == null || gameInfo.getRole() <= -1 || gameInfo.channelType != 0){
                holder.channelRole.setVisibility(View.GONE);
            }else{
                holder.channelRole.setVisibility(View.VISIBLE);
                holder.channelRole.setImageBitmap(MemberIconSet.getMemberIcon(gameInfo.getRole(),gender == UserInfo.Gender.Male));
            }
        }
    }

    private class CollectHolder extends ViewHolder {

        ImageView channelLogo;
        TextView channelName;
        TextView channelId;
        TextView onlineNum;
        ImageView channelRole;

        public CollectHolder(View itemView) {
            super(itemView);

            channelLogo = (ImageView) itemView.findViewById(R.id.gamevoice_channelLogo);
            channelName = (TextView) itemView.findViewById(R.id.gamevoice_TxChannelName);
            channelId = (TextView) itemView.findViewById(R.id.channel_id);
            onlineNum = (TextView) itemView.findViewById(R.id.online_num);
            channelRole = (ImageView) itemView.findViewById(R.id.channel_role_image);
        }
    }
}
