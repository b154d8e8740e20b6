package com.yy.mobile.ui.widget.photopicker2.ui;

import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bilibili.boxing.AbsBoxingViewFragment;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing.model.entity.impl.ImageMedia;
import com.bumptech.glide.Glide;
import com.yy.mobile.util.log.MLog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The picker's grid: the phone's images, newest first, four to a row. A tap selects or unselects
 * an image (up to the config's max count; a selected one is dimmed); "确定" ends picking with the
 * selection, which goes back to the activity through onFinish.
 */
public class PhotoSelectFragment extends AbsBoxingViewFragment {
    public static final String TAG = "PhotoSelectFragment";
    private static final int COLUMNS = 4;

    private BoxingConfig mConfig;
    private final List<ImageMedia> mMedias = new ArrayList<>();
    private final ArrayList<BaseMedia> mSelected = new ArrayList<>();
    private Button mOkButton;

    public static PhotoSelectFragment newInstance() {
        return new PhotoSelectFragment();
    }

    public void setPickerConfig(BoxingConfig config) {
        mConfig = config;
        updateOkButton();
    }

    private int maxCount() {
        return mConfig == null ? 1 : Math.max(1, mConfig.getMaxCount());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        ArrayList<BaseMedia> given = getArguments() == null ? null
                : getArguments().getParcelableArrayList("com.bilibili.boxing.Boxing.selected_media");
        if (given != null) {
            mSelected.addAll(given);
        }
        loadImages();

        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        RecyclerView grid = new RecyclerView(inflater.getContext());
        grid.setLayoutManager(new GridLayoutManager(inflater.getContext(), COLUMNS));
        grid.setAdapter(new GridAdapter());
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        mOkButton = new Button(inflater.getContext());
        mOkButton.setOnClickListener(v -> onFinish(mSelected));
        root.addView(mOkButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        updateOkButton();
        return root;
    }

    private void loadImages() {
        mMedias.clear();
        String[] columns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA};
        try (Cursor cursor = requireContext().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                columns, null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                ImageMedia media = new ImageMedia(cursor.getString(0), cursor.getString(1));
                media.setSelected(indexOfSelected(media) >= 0);
                mMedias.add(media);
            }
        } catch (RuntimeException e) {
            MLog.error(TAG, "loadImages", e);
        }
    }

    private int indexOfSelected(BaseMedia media) {
        for (int i = 0; i < mSelected.size(); i++) {
            String path = mSelected.get(i).getPath();
            if (path != null && path.equals(media.getPath())) {
                return i;
            }
        }
        return -1;
    }

    private void toggle(ImageMedia media) {
        int index = indexOfSelected(media);
        if (index >= 0) {
            mSelected.remove(index);
            media.setSelected(false);
        } else if (mSelected.size() < maxCount()) {
            mSelected.add(media);
            media.setSelected(true);
        }
        updateOkButton();
    }

    private void updateOkButton() {
        if (mOkButton != null) {
            mOkButton.setText(String.format("%1$s/%2$s 确定", mSelected.size(), maxCount()));
            mOkButton.setEnabled(!mSelected.isEmpty());
        }
    }

    private class GridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView image = new ImageView(parent.getContext());
            int size = parent.getResources().getDisplayMetrics().widthPixels / COLUMNS;
            image.setLayoutParams(new RecyclerView.LayoutParams(size, size));
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setBackgroundColor(Color.LTGRAY);
            return new RecyclerView.ViewHolder(image) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ImageMedia media = mMedias.get(position);
            ImageView image = (ImageView) holder.itemView;
            Glide.with(image).load(Uri.fromFile(new File(media.getPath()))).into(image);
            image.setAlpha(media.isSelected() ? 0.5f : 1f);
            image.setOnClickListener(v -> {
                toggle(media);
                notifyItemChanged(holder.getAdapterPosition());
            });
        }

        @Override
        public int getItemCount() {
            return mMedias.size();
        }
    }
}
