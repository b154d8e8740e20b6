/*
 * List row for a recently visited channel that shows the logo, name, channel id and an online user
 * count. The count is held on the item and changes only through setOnlineUser, so a caller sets it
 * before binding to show a real figure. updateHolder redraws every view on each bind and always
 * hides the role icon.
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
import com.yy.mobile.util.ZYChannelUtils;
import com.garvato.business.gamevoice.api.MobileGameInfo;
import com.garvato.business.user.UserInfo;
import com.garvato.common.core.CoreManager;

public class RecentItemNewStyle extends BaseListItem {
    private MobileGameInfo info;

    /**
     * The count shown as "N人在线"; it stays 0 until setOnlineUser is called.
     */
    private int onlineUser = 0;

    private UserInfo.Gender gender = null;

    public RecentItemNewStyle(Context context, int viewType, MobileGameInfo info) {
        super(context, viewType);
        this.info = info;
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup parent) {
        // Resolved once per item, on its first createViewHolder call. A value of 1 from the user
        // core maps to Male, and any other value maps to Female.
        if (gender == null) {
            if (1 == CoreManager.getUserCore().getCurrentUserGender()) {
                gender = UserInfo.Gender.Male;
            } else {
                gender = UserInfo.Gender.Female;
            }
        }
        // 此处inflate用了parent而非inflater(fetchView)
        // 在初始化的时候parent为null的话，它内部的width等一系列参数都不起作用了
        View view = LayoutInflater.from(getContext()).inflate(R.layout.gamevoice_recent_visit_channel_item_new_style, parent, false);
        return new RecentHolder(view);
    }

    public MobileGameInfo getInfo() {
        return this.info;
    }

    public void setOnlineUser(int onlineUser) {
        this.onlineUser = onlineUser;
    }

    @Override
    public void updateHolder(ViewHolder viewHolder, int position, int positionFromSection) {
        RecentHolder holder = (RecentHolder) viewHolder;
        // An empty or null logo URL sets the default at once. Otherwise the image loads with a
        // loading placeholder and the default as its error image, without the fixed 45dp size that
        // RecentItem passes.
        if (StringUtils.isNullOrEmpty(info.getChannelLogo())) {
            holder.channelLogo.setImageResource(R.drawable.icon_mobile_channel_logo_default);
        } else {
            ImageManager.instance().loadImage(getContext(), info.getChannelLogo(), holder.channelLogo,
                    R.drawable.icon_loading_logo, R.drawable.icon_mobile_channel_logo_default);
        }
        holder.channelName.setText(info.getTrimChannelName());

        String channelId = info.getChannelId();
        // The raw channel id goes through ZYChannelUtils.filterM before it is displayed.
        holder.channelId.setText(ZYChannelUtils.INSTANCE.filterM(channelId));

        // For example, onlineUser 12 gives "12人在线". The %s format turns the boxed int into its
        // decimal text.
        String format = String.format("%s人在线", onlineUser);
        holder.onlineUser.setText(format);
        // The role image is hidden on every bind in this style.
        holder.channelRole.setVisibility(View.GONE);
    }

    /**
     * Caches all five views of the new-style row layout.
     */
    private class RecentHolder extends ViewHolder {
        public ImageView channelLogo;
        public TextView channelName;
        public TextView channelId;
        TextView onlineUser;
        ImageView channelRole;

        RecentHolder(View convertView) {
            super(convertView);
            channelLogo = (ImageView) convertView.findViewById(R.id.gamevoice_channelLogo);
            channelName = (TextView) convertView.findViewById(R.id.gamevoice_TxChannelName);
            channelId = (TextView) convertView.findViewById(R.id.tv_channel_id);
            onlineUser = (TextView) convertView.findViewById(R.id.tv_online);
            channelRole = (ImageView) convertView.findViewById(R.id.channel_role_image);
        }
    }
}
