/*
 * Renders the channel chat's operation-guide card as a list item. createViewHolder inflates the
 * card layout and caches its child views in InstructionViewHolder, and updateHolder binds them.
 * Binding does nothing when no message was given. When a theme is present, binding sets the icon,
 * backgrounds, elevation and text colors from it; with a null theme the layout keeps its own look.
 * Every bound card gets an InstructionClickListener, which forwards taps to the callback's
 * onClickChannelInstructionItem.
 */
package com.garvato.business.channel.chat.item;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.yy.mobile.list.ViewHolder;
import com.yy.mobile.util.ResolutionUtils;
import com.garvato.business.channel.chat.ChatClickListener;
import com.garvato.business.channel.chat.message.ChannelEmptyMessage;
import com.garvato.business.channel.info.ChannelChatTheme;
import com.garvato.business.channel.theme.chat.ChannelChatLightTheme;
import com.ixnofen.R;

/**
 * 操作指引
 */
public class ChannelInstructionItem extends ChannelMessageBaseItem {

    /**
     * Its contents are never read here. It is only tested for null, so it decides whether
     * updateHolder binds the card at all.
     */
    private ChannelEmptyMessage manageMessage;


    public ChannelInstructionItem(Context context, int viewType, ChannelEmptyMessage manageMessage, ChannelChatTheme config, ChatClickListener callback) {
        super(context, viewType, config, callback);
        this.manageMessage = manageMessage;
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup parent) {
        return new InstructionViewHolder(inflateItemView(parent, R.layout.list_item_channel_manager_instructions));
    }

    @Override
    public void updateHolder(ViewHolder baseHolder, int position, int itemViewType) {
        // The cast holds only for holders made by this item's createViewHolder, which always
        // returns an InstructionViewHolder.
        InstructionViewHolder holder = (InstructionViewHolder) baseHolder;
        if (manageMessage != null) {
            if (config != null) {
                holder.icon.setImageResource(config.getGuildManageIcon());
                holder.itemLayout.setBackgroundResource(config.getGuildManageBottomBg());
                // setElevation exists only from API 21, so older devices skip this block. The
                // light theme gets a 1dp shadow. Every other theme sets 0dp explicitly, which
                // clears any elevation already on the view instead of leaving it as it was.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if (config instanceof ChannelChatLightTheme) {
                        holder.itemLayout.setElevation(ResolutionUtils.convertDpToPixel(1f, getContext()));
                    } else {
                        holder.itemLayout.setElevation(ResolutionUtils.convertDpToPixel(0f, getContext()));
                    }
                }
                holder.topView.setBackgroundResource(config.getGuildManageTopBg());
                holder.topTitle.setTextColor(config.getGuildManageTopTitleTextColor());
                holder.subTitle.setTextColor(config.getGuildManageSubTitleTextColor());
                holder.tipView.setTextColor(config.getGuildManageTipTextColor());
            }

            // A fresh listener is attached on each bind. It holds this item, so a tap reaches this
            // item's callback.
            holder.itemView.setOnClickListener(new InstructionClickListener(this));
        }
    }

    /**
     * Finds each child view once, when the layout is inflated, so updateHolder does not search the
     * view tree on every bind.
     */
    private static class InstructionViewHolder extends ViewHolder {


        ImageView icon;
        View topView;
        TextView topTitle;
        TextView subTitle;
        TextView tipView;
        View itemLayout;

        public InstructionViewHolder(View itemView) {
            super(itemView);

            icon = (ImageView) itemView.findViewById(R.id.icon);
            topView = itemView.findViewById(R.id.top_view);
            topTitle = (TextView) itemView.findViewById(R.id.top_title);
            subTitle = (TextView) itemView.findViewById(R.id.sub_title);
            tipView = (TextView) itemView.findViewById(R.id.tip);
            itemLayout = itemView.findViewById(R.id.item_view);
        }
    }
}
