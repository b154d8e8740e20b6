package com.yy.mobile.ui.widget.photopicker2;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bilibili.boxing.model.BoxingManager;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing.model.entity.impl.ImageMedia;
import com.yy.mobile.util.log.MLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the picker's own screens: reads what the picker was opened with (the selected media,
 * the album, the start position) and loads the album's images from the MediaStore a page (1000)
 * at a time; each page arrives in showMedia with the album's total count.
 */
public abstract class AbsBoxingViewActivity extends AppCompatActivity {
    public static final String EXTRA_SELECTED_MEDIA = "com.bilibili.boxing.Boxing.selected_media";
    public static final String EXTRA_ALBUM_ID = "com.bilibili.boxing.Boxing.album_id";
    public static final String EXTRA_START_POS = "com.bilibili.boxing.Boxing.start_pos";
    private static final String TAG = "AbsBoxingViewActivity";
    private static final int PAGE_SIZE = 1000;

    private ArrayList<BaseMedia> mSelectedMedias;
    private String mAlbumId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        Bundle from = savedInstanceState != null ? savedInstanceState
                : getIntent() == null ? null : getIntent().getExtras();
        if (from != null) {
            mSelectedMedias = from.getParcelableArrayList(EXTRA_SELECTED_MEDIA);
            mAlbumId = from.getString(EXTRA_ALBUM_ID);
        }
        if (mSelectedMedias == null) {
            mSelectedMedias = new ArrayList<>();
        }
        super.onCreate(savedInstanceState);
    }

    /** Called when the screen should load what it shows. */
    public abstract void startLoading();

    /** A page of the album's images; count is the album's total number of images. */
    public abstract void showMedia(@Nullable List<BaseMedia> medias, int count);

    public ArrayList<BaseMedia> getSelectedImages() {
        return mSelectedMedias;
    }

    public String getAlbumId() {
        return mAlbumId;
    }

    public int getStartPos() {
        return getIntent() == null ? 0 : getIntent().getIntExtra(EXTRA_START_POS, 0);
    }

    public int getMaxCount() {
        BoxingConfig config = BoxingManager.getInstance().getBoxingConfig();
        return config == null ? 0 : config.getMaxCount();
    }

    /** Loads one page of images of the album (all images when albumId is empty), newest first. */
    public void loadMedias(int page, String albumId) {
        List<BaseMedia> medias = new ArrayList<>();
        int total = 0;
        String selection = TextUtils.isEmpty(albumId) ? null : MediaStore.Images.Media.BUCKET_ID + "=?";
        String[] args = TextUtils.isEmpty(albumId) ? null : new String[]{albumId};
        String[] columns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA};
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns,
                selection, args, MediaStore.Images.Media.DATE_MODIFIED + " DESC")) {
            if (cursor != null) {
                total = cursor.getCount();
                if (cursor.moveToPosition(page * PAGE_SIZE)) {
                    do {
                        medias.add(new ImageMedia(cursor.getString(0), cursor.getString(1)));
                    } while (medias.size() < PAGE_SIZE && cursor.moveToNext());
                }
            }
        } catch (RuntimeException e) {
            MLog.error(TAG, "loadMedias", e);
        }
        showMedia(medias, total);
    }

    /** Marks the loaded images that are among the selected ones (same path) as selected. */
    public void checkSelectedMedia(List<BaseMedia> allMedias, List<BaseMedia> selectedMedias) {
        if (allMedias == null || selectedMedias == null) {
            return;
        }
        for (BaseMedia media : allMedias) {
            if (!(media instanceof ImageMedia)) {
                continue;
            }
            for (BaseMedia selected : selectedMedias) {
                if (TextUtils.equals(media.getPath(), selected.getPath())) {
                    ((ImageMedia) media).setSelected(true);
                    break;
                }
            }
        }
    }
}
