/*
 * RecyclerView adapter for the horizontal anchor strip, which shows a fixed number of slots once
 * setData has run. setData trims or pads the list to getMaxVisibleCount with ChannelUserInfo.EMPTY
 * placeholders. onBindViewHolder draws placeholders as empty seats. Real anchors get an avatar, a
 * click listener and a selection circle when their userId equals currentUserId. That field is set
 * by setCurrentUserId or by AnchorClickListener on a tap.
 */
package com.garvato.business.heartguard.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.yy.mobile.image.ImageManager;
import com.yy.mobile.util.FP;
import com.garvato.business.channel.ChannelUserInfo;
import com.garvato.business.template.TemplateCore;
import com.garvato.common.core.CoreManager;
import com.garvato.common.view.facehelper.FaceHelper;
import com.ixnofen.R;
import com.ixnofen.databinding.ItemHeartAnchorBinding;

import java.util.ArrayList;
import java.util.List;

public class HeartAnchorAdapter extends RecyclerView.Adapter<HeartAnchorAdapter.HeartAnchorHolder> {

    private Context context;
    private List<ChannelUserInfo> anchors;
    /**
     * Package-private so AnchorClickListener can write it; each anchor's userId is compared
     * against it when binding.
     */
    long currentUserId;

    public HeartAnchorAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Zero until setData has run.
        return !FP.empty(anchors) ? anchors.size() : 0;
    }

    public void setData(List<ChannelUserInfo> anchors) {
        // Example with a maximum of 8: 12 anchors keep the first 8, and 5 anchors get 3 EMPTY
        // entries appended. When the snapshot is null, a new list of 8 EMPTY entries is built.
        int maxCount = getMaxVisibleCount();
        if (!FP.empty(anchors) && anchors.size() > maxCount) {
            this.anchors = anchors.subList(0, maxCount);
        } else {
            this.anchors = FP.getSnapshot(anchors);
            if (this.anchors != null) {
                int addSize = maxCount - this.anchors.size();
                for (int i = 0; i < addSize; i++) {
                    this.anchors.add(ChannelUserInfo.EMPTY);
                }
            } else {
                this.anchors = new ArrayList<>();
                for (int i = 0; i < maxCount; i++) {
                    this.anchors.add(ChannelUserInfo.EMPTY);
                }
            }
        }
        notifyDataSetChanged();
    }


    @Override
    public HeartAnchorHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        ItemHeartAnchorBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_heart_anchor, parent, false);
        // Only the root view is kept; onBindViewHolder recovers the binding from itemView through
        // DataBindingUtil.getBinding.
        return new HeartAnchorHolder(binding.getRoot());
    }

    private int getMaxVisibleCount() {
        boolean showUnsignQuality = CoreManager.getCore(TemplateCore.class).isPlayType(1);
        // Nine slots when TemplateCore.isPlayType(1) is true, otherwise eight.
        return showUnsignQuality ? 9 : 8;
    }

    public void setCurrentUserId(long userId) {
        this.currentUserId = userId;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(HeartAnchorHolder holder, int position) {
        ItemHeartAnchorBinding binding = DataBindingUtil.getBinding(holder.itemView);

        binding.setUser(anchors.get(position));
        // Applies the bound user immediately, before the manual view settings below.
        binding.executePendingBindings();

        ChannelUserInfo anchor = anchors.get(position);
        // EMPTY is matched by reference, so only the shared placeholder instance counts as an
        // empty seat.
        if (anchor == ChannelUserInfo.EMPTY) {
            binding.portraitImage.setImageResource(R.drawable.ico_heart_default_portrait);
            binding.nickText.setText("虚席以待");
            binding.selectCircleImage.setVisibility(View.GONE);
            // Clearing the listener matters because holders are recycled: a row that once showed
            // an anchor would otherwise keep selecting that anchor.
            holder.itemView.setOnClickListener(null);
        } else {
            FaceHelper.loadUserAvatar(anchor.toUserInfo(), binding.portraitImage);
            holder.itemView.setOnClickListener(new AnchorClickListener(this, anchor));
            if (anchors.get(position).userId == currentUserId) {
                binding.selectCircleImage.setVisibility(View.VISIBLE);
            } else {
                binding.selectCircleImage.setVisibility(View.GONE);
            }
        }

    }

    @BindingAdapter("imageUrl")
    public static void loadImage3(ImageView imageView, String imageUrl) {
        // Binding adapter for "imageUrl": loads the URL through ImageManager, passing the default
        // portrait drawable.
        ImageManager.instance().loadImage(imageView.getContext(), imageUrl, imageView, R.drawable.ico_heart_default_portrait);
    }

    protected class HeartAnchorHolder extends RecyclerView.ViewHolder {

        public HeartAnchorHolder(View itemView) {
            super(itemView);
        }
    }

}
