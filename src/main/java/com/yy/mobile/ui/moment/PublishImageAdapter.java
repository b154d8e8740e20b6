/*
 * RecyclerView adapter for images picked for a post: one thumbnail cell per path followed by one
 * trailing add cell. getItemViewType gives the slot at index size, or the only slot when the list
 * is empty, type 2 and every other slot type 1. onCreateViewHolder and onBindViewHolder switch on
 * those same types. Deleting a thumbnail removes its path and redraws everything, and tapping the
 * add cell forwards to the registered listener.
 */
package com.yy.mobile.ui.moment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.image.ImageManager;
import com.yy.mobile.util.FP;

import java.util.List;

public class PublishImageAdapter extends RecyclerView.Adapter {

    private static final int ITEM_TYPE_ONE = 1;
    private static final int ITEM_TYPE_TWO = 2;

    private Context mContext;
    List<String> mImagePaths;

    /**
     * The list is kept as passed, so the delete button removes entries from the caller's list.
     */
    public PublishImageAdapter(final Context context, final List<String> imagePaths) {
        mContext = context;
        mImagePaths = imagePaths;
    }

    @Override
    public int getItemCount() {
        // Adds one slot for the add cell: 3 paths give 4 items, thumbnails at 0–2 and the add cell
        // at 3.
        if (!FP.empty(mImagePaths)) {
            return mImagePaths.size() + 1;
        }
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (!FP.empty(mImagePaths)) {
            if (position == mImagePaths.size()) {
                return ITEM_TYPE_TWO;
            } else {
                return ITEM_TYPE_ONE;
            }
        } else {
            return ITEM_TYPE_TWO;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == ITEM_TYPE_ONE) {
            ImageManager.instance().loadImage(mContext , mImagePaths.get(position)
                ,((PublishImageHolder1) holder).selectImg);
            ((PublishImageHolder1) holder).deleteImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes by the position bound to this holder, then redraws all cells so the
                    // positions and the add cell's visibility are recomputed.
                    mImagePaths.remove(position);
                    notifyDataSetChanged();
                }
            });

        } else {
            // The count includes the add cell, so 8 images give 9 and hide it, while 7 images give
            // 8 and show it.
            if (getItemCount() >= 9) {
                ((PublishImageHolder2)holder).itemView.setVisibility(View.GONE);
            } else {
                ((PublishImageHolder2)holder).itemView.setVisibility(View.VISIBLE);
            }

            ((PublishImageHolder2)holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onAddImageClickListtener != null) {
                        onAddImageClickListtener.onClickAddImage();
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_ONE) {
            View v = LayoutInflater.from(mContext)
                .inflate(R.layout.item_publish_image_1, parent, false);
            return new PublishImageHolder1(v);
        } else {
            View v = LayoutInflater.from(mContext)
                .inflate(R.layout.item_publish_image_2, parent, false);
            return new PublishImageHolder2(v);
        }
    }

    public void setData(List<String> list) {
        // Replaces the list with FP.getSnapshot's result, so later deletions act on that list.
        mImagePaths = FP.getSnapshot(list);
        notifyDataSetChanged();
    }

    public class PublishImageHolder1 extends RecyclerView.ViewHolder {

        public ImageView selectImg;
        public ImageView deleteImg;

        public PublishImageHolder1(View itemView) {
            super(itemView);
            selectImg = itemView.findViewById(R.id.publish_image);
            deleteImg = itemView.findViewById(R.id.delete_imgage);
        }
    }

    public class PublishImageHolder2 extends RecyclerView.ViewHolder {

        public PublishImageHolder2(View itemView) {
            super(itemView);

        }
    }

    /**
     * Callback for taps on the trailing add cell.
     */
    public interface OnAddImageClickListtener {
        /**
         * add image click listener.
         */
        void onClickAddImage();
    }

    /**
     * May stay unset, in which case taps on the add cell do nothing.
     */
    OnAddImageClickListtener onAddImageClickListtener;

    public void setOnAddImageClickListtener(final OnAddImageClickListtener onAddImageClickListtener) {
        this.onAddImageClickListtener = onAddImageClickListtener;
    }
}
