/*
 * Shows one image full screen, taken from intent extras that give a URL or file path, a photo id
 * and a uid. onCreate reads the extras, loads the image at the view's size capped to the screen,
 * and then wires the title bar and the gestures. A long-press and the download buttons both lead
 * to download(), which asks for storage write permission and, once it is granted, posts a task
 * that saves the image at mPhotoUrl. When the uid and the photo id are both positive, a report
 * button is also added. Tapping the photo while it is not zoomed closes the screen.
 */
package com.yy.mobile.ui.common;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.almefen.zhuiyin.R;
import com.yy.mobile.helper.ReportBuilder;
import com.yy.mobile.image.ImageManager;
import com.yy.mobile.richtext.media.MediaFilter;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.widget.common.NavigationBar;
import com.yy.mobile.ui.widget.common.NavigationBarIcon;
import com.yy.mobile.ui.widget.dialog.ButtonItem;
import com.yy.mobile.ui.widget.photoView.PhotoView;
import com.yy.mobile.ui.widget.photoView.PhotoViewAttacher;
import com.yy.mobile.util.ResolutionUtils;
import com.yy.mobile.utils.MediaStoreUtils;
import com.yy.mobile.utils.NormalHandler;
import com.yy.mobilevoice.common.proto.report.YypReport;
import com.garvato.business.report.ReportItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片显示
 */
public class PhotoDisplayActivity extends BaseActivity {
    public static final String TAG = "PhotoDisplayActivity";

    /**
     * Intent extra keys. A missing PHOTO_ID or UID reads as 0, and a 0 in either one hides the
     * report button.
     */
    public static final String PHOTO_URL = "photoUrl";
    public static final String PHOTO_ID = "photoId";
    public static final String UID = "uid";

    private PhotoView mPhoto;
    private NavigationBar mTitleBar;
    private String mPhotoUrl;
    private long mPhotoId;
    private long mUid;

    final void download() {
        // The save runs only after the permission is granted, and it is posted to NormalHandler
        // instead of running inside the grant callback.
        requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onGranted(permissions -> NormalHandler.INSTANCE.post(downloadPicTask))
                .start();
    }

    private final Runnable downloadPicTask = new Runnable() {
        @Override
        public void run() {
            // Reads mPhotoUrl when the task runs, so it saves whatever onCreate stored from the
            // PHOTO_URL extra.
            MediaStoreUtils.Companion.downloadAndInsertImages(mPhotoUrl);
        }
    };

    @Override
    protected boolean shouldConfigStatusBar(){
        // Returns false to turn down the base class's status-bar setup; initTheme sets the window
        // and status bar itself.
        return false;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_photo_display);
        mPhoto = (PhotoView) findViewById(R.id.photo_container);
        mTitleBar = (NavigationBar) findViewById(R.id.title_bar);
        mPhotoUrl = getIntent().getStringExtra(PHOTO_URL);
        mPhotoId = getIntent().getLongExtra(PHOTO_ID, 0);
        mUid = getIntent().getLongExtra(UID, 0);

        // Strings that MediaFilter takes as URLs go to loadImage. Anything else, including null or
        // empty, goes to loadImageFile, which shows the default drawable when the string is empty.
        if (MediaFilter.isUrl(mPhotoUrl)) {
            loadImage();
        } else {
            loadImageFile();
        }
        initListener();
    }

    private void loadImageFile() {
        initImageSize();
        if (TextUtils.isEmpty(mPhotoUrl)) {
            mPhoto.setImageResource(R.drawable.icon_default_live);
        } else {
            ImageManager.instance().loadImage(getContext(), mPhotoUrl, mPhoto,
                    with, height, R.drawable.icon_default_live);

        }
    }

    final void reportUser() {
        ReportBuilder builder = new ReportBuilder().scene(YypReport.PbOffenceReportScene.S_PHOTO_BACKGROUND);
        // The item carries the photo id as a string plus the photo URL, filed under the
        // user-background key and scene.
        builder.addItem(new ReportItem(YypReport.PbOffenceReportType.PHOTO, String.valueOf(mPhotoId), YypReport.PbOffenceItemKey.K_USER_BACKGROUND, mPhotoUrl));
        builder.uid(mUid)
            .build().offenceReportUser();
    }

    private void showSaveImgDialog() {
        List<ButtonItem> buttons = new ArrayList<>();
        buttons.add(new ButtonItem("保存图片", new ButtonItem.OnClickListener() {
            @Override
            public void onClick() {
                download();
            }
        }));
        getDialogManager().showCommonPopupDialog(buttons, "取消");

    }

    /**
     * Target load size for ImageManager, set by initImageSize before each load.
     */
    int with = 0;
    int height = 0;

    public void initImageSize() {
        // In onCreate the view has usually not been laid out yet, so these sizes are often 0 and
        // the screen size is used instead. On a 1080-wide screen, a width of 0 becomes 1080, 720
        // stays 720, and 1200 is cut to 1080.
        with = mPhoto.getWidth();
        height = mPhoto.getHeight();
        int screenHeight = ResolutionUtils.getScreenHeight(getContext());
        int screenWidth = ResolutionUtils.getScreenWidth(getContext());
        with = with > 0 && with < screenWidth ? with : screenWidth;
        height = height > 0 && height < screenHeight ? height : screenHeight;
    }

    public void initListener() {
        mPhoto.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                showSaveImgDialog();
                return true;
            }
        });
        mTitleBar.setLeft(NavigationBarIcon.BACK_NEW, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // With both ids positive, download moves to the second right slot and report takes the
        // right slot. Otherwise download alone sits on the right.
        if (mUid > 0 && mPhotoId > 0) {
            mTitleBar.setRight2(NavigationBarIcon.DOWNLOAD_NEW, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    download();
                }
            });
            mTitleBar.setRight(NavigationBarIcon.REPORT_NEW, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    reportUser();
                }
            });
        } else {
            mTitleBar.setRight(NavigationBarIcon.DOWNLOAD_NEW, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    download();
                }
            });
        }

        mPhoto.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                // Closes only at scale 1, so a tap on a zoomed image does not leave the screen.
                if (mPhoto.getScale() == 1) {
                    finish();
                }
            }
        });
    }

    @Override
    public void initTheme() {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Lets content lay out under the status bar, which is then drawn by the window in opaque
        // black.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(0xff000000);
    }

    public void loadImage() {
        // Sizes the load with the same screen-capped dimensions as loadImageFile, but it does not
        // check for an empty string.
        initImageSize();
        ImageManager.instance().loadImage(getContext(), mPhotoUrl, mPhoto,
                with, height, R.drawable.icon_default_live);
    }

}
