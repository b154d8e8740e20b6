/*
 * Drives the photo edit screen: the activity gets its view from getContentView and then passes the
 * chosen image path to onResult, which copies the file to a temp path, decodes a sampled bitmap
 * and shows it in the crop view. The button listeners share this controller's mEditView and mAct
 * fields. Confirm saves the crop, retake asks the activity for a new photo and deletes the temp
 * copy, and rotate turns the image by 90 degrees. onResult uses mEditView, so getContentView must
 * run before it.
 */
package com.yy.mobile.ui.profile.takephoto;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.image.ImageConfig;
import com.yy.mobile.ui.widget.cropper.CropImageView;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.TimeUtils;
import com.yy.mobile.util.YYFileUtils;
import com.yy.mobile.util.bitmap.BitmapUtils;
import com.yy.mobile.util.log.MLog;

public class PhotoEditController implements PictureTakerActivity.IController {
    CropImageView mEditView;
    private static final String JPG_EXT = ".jpg";
    private static final String BMP_TEMP_NAME = "bmp_temp_name";
    private static final String CLIP_NAME = "photo_clip_temp";
    /**
     * Path of the copied source image; it is non-null only between a successful copy in onResult
     * and the next deleteTempImage.
     */
    private String bmpTmpPath;
    PictureTakerActivity mAct;
    /**
     * Kept so that a value set before the view exists is applied when getContentView creates it.
     */
    private boolean mEnableClip;

    private View.OnClickListener mRetakeClick = new RetakeClickListener(this);

    private View.OnClickListener mOkClick = new OkClickListener(this);

    private View.OnClickListener mRotateClick = new RotateClickListener(this);

    private void initTitleButton(View contentView, int id, View.OnClickListener clickListener) {
        ImageView btn = (ImageView) contentView.findViewById(id);
        btn.setOnClickListener(clickListener);
    }

    public PhotoEditController(PictureTakerActivity act) {
        this.mAct = act;
    }

    private void finish() {
        if (mAct != null) {
            mAct.finish();
        }
    }

    @Override
    public View getContentView() {
        View contentView = LayoutInflater.from(mAct).inflate(R.layout.im_photo_edit, null);
        mEditView = (CropImageView) contentView.findViewById(R.id.photo_edit);
        mEditView.setEnabled(mEnableClip);
        mEditView.setFixedAspectRatio(true);
        contentView.findViewById(R.id.btn_use).setOnClickListener(mOkClick);
        contentView.findViewById(R.id.btn_retake).setOnClickListener(mRetakeClick);
        initTitleButton(contentView, R.id.btn_rotate, mRotateClick);
        // The 1:1 ratio is set again on every global layout pass, not only the first.
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                mEditView.setAspectRatio(1, 1);
            }

        });
        return contentView;
    }

    /**
     * Clearing the field after removal means a repeated call, such as onCancel after a retake,
     * does nothing.
     */
    public void deleteTempImage() {
        if (bmpTmpPath != null) {
            MLog.debug(this, "deleteTempImage path=" + bmpTmpPath);
            YYFileUtils.removeFile(bmpTmpPath);
            bmpTmpPath = null;
        }
    }

    /**
     * Takes effect at once if the view exists, otherwise on the next getContentView.
     */
    public void enableClipPortrait(boolean enableClip) {
        this.mEnableClip = enableClip;
        if (mEditView != null) {
            mEditView.setEnabled(enableClip);
        }
    }

    @Override
    public void onCancel() {
        deleteTempImage();
        mAct.setResult(Activity.RESULT_CANCELED);
    }

    @Override
    public void onResult(String[] bmpPath, int width) {
        // Only the first path is used, and an empty array is treated like a null path.
        String bmp = bmpPath.length > 0 ? bmpPath[0] : null;
        MLog.info(this, "xuwakao : PhotoEditCtrl onresult, bmpPath = " + bmp);
        // A path with no dot has no extension to reuse, so it is rejected as well.
        if (FP.empty(bmp) || bmp.lastIndexOf(".") == -1) {
            MLog.error(this, "onResult bmtppath is NULL");
            finish();
            return;
        }

        // Example: for "/x/photo.png" at second 1000 the copy is named "bmp_temp_name1000.png" in
        // the temp directory, so it keeps the source extension.
        String tmpPath = YYFileUtils.getTempFile(BMP_TEMP_NAME + TimeUtils.curSec() + bmp.substring(bmp.lastIndexOf("."))).getAbsolutePath();
        if (YYFileUtils.copyFile(bmp, tmpPath)) {
            bmpTmpPath = tmpPath;
            // If decoding fails, bmpTmpPath stays set, so the copy remains until deleteTempImage
            // runs.
            Bitmap bitmap = BitmapUtils.decodeSampledBitmapFile(bmpTmpPath, ImageConfig.bigImageConfig(), true);
            if (bitmap == null) {
                MLog.error(this, "decodeSampledBitmapFile not successful, onResult bmpPath = " + bmp);
                finish();
            } else {
                mEditView.setImageBitmap(bitmap);
            }
        } else {
            MLog.error(this, "copy file not successful, onResult bmpPath = " + bmp);
            finish();
        }
    }

}
