package com.yy.mobile.ui.widget.photopicker2;

import com.bilibili.boxing.model.entity.BaseMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the media the picker hands back into their file paths, in the picked order.
 */
public class MediaLoader {

    /** The paths of the picked media; no media gives an empty list. */
    public static ArrayList<String> mediaToPathList(List<? extends BaseMedia> medias) {
        ArrayList<String> paths = new ArrayList<>();
        if (medias != null) {
            for (BaseMedia media : medias) {
                if (media != null) {
                    paths.add(media.getPath());
                }
            }
        }
        return paths;
    }

    public static String[] mediaToPathArray(List<? extends BaseMedia> medias) {
        List<String> paths = mediaToPathList(medias);
        return paths.toArray(new String[0]);
    }
}
