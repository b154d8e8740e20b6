/*
 * Binds the title, container and two icon views of a game title row by id from the given row view.
 * The expand and collapse animations build a fresh holder on every play and then fade, scale or
 * hide these fields.
 */
package com.yy.mobile.ui.gamevoice.channel.gamecenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.almefen.zhuiyin.R;

    public class TitleViewHolder extends RecyclerView.ViewHolder {
        public TextView mTvTitle;
        public View mItemView;
        public ImageView ivCollapseIcon;
        public ImageView ivExpandIcon;

        public TitleViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvTitle = itemView.findViewById(R.id.tv_game_title);
            // ivExpandIcon holds the iv_game_icon view and ivCollapseIcon the iv_game_icon_expand
            // view; the animations fade each icon by its field name.
            ivExpandIcon = itemView.findViewById(R.id.iv_game_icon);
            ivCollapseIcon = itemView.findViewById(R.id.iv_game_icon_expand);
            mItemView = itemView.findViewById(R.id.li_item_container);
        }
    }
