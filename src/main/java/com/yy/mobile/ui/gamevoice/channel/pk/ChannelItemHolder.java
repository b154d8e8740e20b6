/*
 * Inflates the PK invite channel row layout and caches its child views, so the adapter can bind
 * the name, id, avatar, level icon, status text, separator and operator button without looking
 * them up again. The adapter gets each holder through createrHolder, and the constructor resolves
 * the views once through initView. The animator field is never assigned here and is left for
 * callers to set.
 */
package com.yy.mobile.ui.gamevoice.channel.pk;

import android.animation.ObjectAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.image.CircleImageView;

public class ChannelItemHolder extends RecyclerView.ViewHolder {
    public ImageView ivLevel;
    public CircleImageView civAvatar;
    public TextView tvChannelName, tvStatus,
            tvChannelId, btnOperator;
    public View separator;
    public ObjectAnimator animator;

    public ChannelItemHolder(@NonNull View itemView) {
        super(itemView);
        initView(itemView);
    }

    /**
     * Inflates with attachToRoot false because the RecyclerView attaches the row itself.
     */
    static ChannelItemHolder createrHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pk_invite_channel, parent, false);
        return new ChannelItemHolder(view);
    }


    private void initView(View parent) {
        tvChannelName = parent.findViewById(R.id.tv_channel_name);
        tvStatus = parent.findViewById(R.id.tv_channel_status);
        tvChannelId = parent.findViewById(R.id.tv_channel_id);
        btnOperator = parent.findViewById(R.id.btn_operator);
        ivLevel = parent.findViewById(R.id.iv_level);
        civAvatar = parent.findViewById(R.id.civ_avatar);
        // The separator id is resolved from another module's R class, so the row layout has to
        // contain a view with that id.
        separator = parent.findViewById(com.lib_zxing.R.id.separator);
    }
}
