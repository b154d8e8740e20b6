/*
 * Base holder for chat rows that carry a user head. The constructor looks up the name, icon, role,
 * time, header, medal list, family medal, family medal name and channel medal views by id once.
 * Subclasses and binders then reuse these views without repeated lookups.
 */
package com.garvato.business.channel.chat.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yy.mobile.list.ViewHolder;
import com.ixnofen.R;

public class ChatItemViewHolder extends ViewHolder {

    /**
     * user name view.
     */
    protected TextView nameView;

    /**
     * user icon view.
     */
    protected ImageView iconView;

    /**
     * user role view
     */
    protected ImageView roleView;

    /**
     * Item Time View
     */
    protected TextView timeView;

    /**
     * Header View
     */
    protected View headerView;

    /**
     * Medal list shown as a RecyclerView; like every field here, it stays null when the inflated
     * layout has no view with the matching id.
     */
    protected RecyclerView medalsView;

    protected ImageView familyMedalView;
    //家族名,有的话显示
    protected TextView familyMedalNameView;
    /**
     * 频道中勋章,有的话显示
     */
    protected ImageView channelMedalView;

    public ChatItemViewHolder(View itemView) {
        super(itemView);

        nameView = (TextView) itemView.findViewById(R.id.tv_name);
        iconView = (ImageView) itemView.findViewById(R.id.icon_img);
        roleView = (ImageView) itemView.findViewById(R.id.role_img);
        timeView = (TextView) itemView.findViewById(R.id.item_time);
        headerView = itemView.findViewById(R.id.item_header);
        medalsView = (RecyclerView) itemView.findViewById(R.id.medals_view);
        familyMedalView = (ImageView) itemView.findViewById(R.id.family_medal);
        familyMedalNameView = (TextView) itemView.findViewById(R.id.family_medal_name);
        channelMedalView = (ImageView) itemView.findViewById(R.id.iv_channel_medal);
    }
}
