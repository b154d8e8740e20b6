/*
 * Adapter holding image paths for the gallery strip. Each path is bound to an ImageView through
 * Glide, and a mask is shown over the selected item. defItem is the selected position and is
 * shared with the per-holder click listener, which reads mDatas and onItemListener directly and
 * updates defItem on each tap. setDefSelect changes the selection from outside. mDatas stays null
 * until addData or setDatas first runs, and getItemCount, onBindViewHolder and the listener each
 * handle that null.
 */
package com.yy.mobile.ui.gamevoice.miniyy;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.aop.click.ClickEventHook;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MiniGalleryAdapter extends RecyclerView.Adapter<MiniGalleryAdapter.MyViewHolder> {
    private static final String TAG = "MiniGalleryAdapter";
    /**
     * Package-visible so the click listener can read it. Null means there are no items.
     */
    List<String> mDatas;
    /**
     * Selected position, where -1 selects nothing. A value past the end matches no item, so no
     * mask shows.
     */
    int defItem = -1;
    OnItemListener onItemListener;

    public interface OnItemListener {
        void onClick(View view, int i);

        void onDoubleClick(View view, int i, String str);
    }

    public MiniGalleryAdapter(){

    }

    /**
     * Null or empty paths are ignored. Each added path redraws the whole list.
     */
    public void addData(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        if (mDatas == null) {
            mDatas = new ArrayList<>();
        }
        mDatas.add(path);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.mDatas == null ? 0 : this.mDatas.size();
    }

    /**
     * The items are copied into the adapter's own list, so later changes to the given list are not
     * seen. The argument must not be null.
     */
    public void setDatas(List<String> list) {
        if (this.mDatas == null) {
            this.mDatas = new ArrayList();
        }
        this.mDatas.clear();
        this.mDatas.addAll(list);
        notifyDataSetChanged();
    }

    public void setDefSelect(int defItem) {
        this.defItem = defItem;
        notifyDataSetChanged();
    }

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    @Override
    public void onBindViewHolder(MyViewHolder viewHolder, int position) {
        if (mDatas == null) {
            viewHolder.maskLayout.setVisibility(View.GONE);
            viewHolder.imageView.setVisibility(View.GONE);
        } else {
            String path = mDatas.get(position);
            // Empty paths hide both views so a recycled holder does not keep showing an old image.
            if (TextUtils.isEmpty(path)) {
                viewHolder.maskLayout.setVisibility(View.GONE);
                viewHolder.imageView.setVisibility(View.GONE);
            } else {
                viewHolder.imageView.setVisibility(View.VISIBLE);
                Glide.with(viewHolder.imageView.getContext()).load(path)
                        .placeholder(R.drawable.about_gv_logo).into(viewHolder.imageView);
                // The mask is set in both branches because holders are recycled between positions.
                if (defItem == position) {
                    viewHolder.maskLayout.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.maskLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_mini_gallery_item, viewGroup, false);
        return new MyViewHolder(view);
    }

    // click listener woven by AspectJ; the click hook decides whether the click goes through
    class ClickListener implements View.OnClickListener {
        private static JoinPoint.StaticPart ajc$tjp_0 = null;

        static {
            ajc$preClinit();
        }

        private ClickListener() {
        }

        private static void ajc$preClinit() {
            Factory factory = new Factory("MiniGalleryAdapter.java", ClickListener.class);
            ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.gamevoice.miniyy.MiniGalleryAdapter$ClickListener", "android.view.View", "v", "", "void"), 132);
        }

        @Override
        public void onClick(View view) {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            ClickEventHook aspectOf = ClickEventHook.aspectOf();
            Object[] objArr = new Object[]{this, view, joinPoint};
            aspectOf.clickFilterHook(view, new MiniGalleryAdapter$ClickListener$AjcClosure1(objArr).linkClosureAndJoinPoint(69648));
        }

        /**
         * Empty body, so a click through this listener does nothing even when the hook lets it
         * run.
         */
        static final void onClick_aroundBody0(ClickListener listener, View view, JoinPoint joinPoint) {
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private TextView maskLayout;

        public MyViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.gallery_image_item);
            maskLayout = view.findViewById(R.id.image_mask_layout);
            // Each holder gets its own listener bound to it and to the adapter, so a tap reads
            // that holder's current position.
            imageView.setOnClickListener(new MiniGalleryAdapter$MyViewHolder$1(this, MiniGalleryAdapter.this));
        }
    }

}
