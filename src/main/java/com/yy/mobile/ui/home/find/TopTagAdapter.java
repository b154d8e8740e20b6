/*
 * RecyclerView adapter showing a list of tags, each as a round icon loaded from its tagUrl and its
 * name. setData swaps the whole list and redraws every row. A tap on a row passes that row's
 * TopTagInfo to the listener set through setmListener.
 */
package com.yy.mobile.ui.home.find;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.image.ImageManager;
import com.yy.mobile.util.FP;
import com.garvato.business.amuse.bean.TopTagInfo;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class TopTagAdapter extends RecyclerView.Adapter<TopTagAdapter.TagHolder> {

    private List<TopTagInfo> mData;
    private Context mContext;
    TopTagItem.OnTagItemClickListener mListener;

    public TopTagAdapter(Context context, List<TopTagInfo> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public TopTagAdapter.TagHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_find_h5_tag, parent, false);
        return new TopTagAdapter.TagHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null or empty list counts as zero rows, so no bind happens before data arrives.
        return !FP.empty(mData) ? mData.size() : 0;
    }

    public class TagHolder extends RecyclerView.ViewHolder {
        public CircleImageView tagIcon;
        public TextView tagName;

        public TagHolder(View itemView) {
            super(itemView);
            tagIcon = (CircleImageView) itemView.findViewById(R.id.tag_icon);
            tagName = (TextView) itemView.findViewById(R.id.tag_name);
        }
    }

    public void setData(List<TopTagInfo> data) {
        // The list is kept by reference, not copied; notifyDataSetChanged rebinds all rows.
        mData = data;
        notifyDataSetChanged();
    }

    public void setmListener(TopTagItem.OnTagItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public void onBindViewHolder(TopTagAdapter.TagHolder tagHolder, int position) {
        // info is captured per row for the click handler, while the listener field is read at tap
        // time, so a listener set after binding still applies.
        final TopTagInfo info = mData.get(position);
        tagHolder.tagName.setText(info.tagName);
        ImageManager.instance().loadImage(mContext, info.tagUrl, tagHolder.tagIcon);
        tagHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onTagClick(info);
                }
            }
        });
    }
}
