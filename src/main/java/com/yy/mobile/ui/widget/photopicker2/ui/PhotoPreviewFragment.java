package com.yy.mobile.ui.widget.photopicker2.ui;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bilibili.boxing.model.entity.impl.ImageMedia;
import com.bumptech.glide.Glide;

import java.io.File;

/** One page of the picker's preview: the image, fitted to the page. */
public class PhotoPreviewFragment extends Fragment {
    private static final String ARG_MEDIA = "photo_preview_media";

    public static PhotoPreviewFragment newInstance(ImageMedia media) {
        PhotoPreviewFragment fragment = new PhotoPreviewFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_MEDIA, media);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        ImageView photoView = new ImageView(inflater.getContext());
        photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ImageMedia media = getArguments() == null ? null : getArguments().getParcelable(ARG_MEDIA);
        if (media != null && media.getPath() != null) {
            Glide.with(this).load(Uri.fromFile(new File(media.getPath()))).into(photoView);
        }
        return photoView;
    }
}
