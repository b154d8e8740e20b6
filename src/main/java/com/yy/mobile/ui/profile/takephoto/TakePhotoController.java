/*
 * Supplies the content view and result handling for a picture-taking activity: it inflates a
 * layout with a title, OK and cancel buttons and an image preview, then receives the chosen source
 * files through onResult. An AsyncTask first checks that every file is an image. It copies GIFs
 * unchanged and, for other files, optionally recompresses or orientation-corrects a temporary
 * copy. It then places each result in the image directory under a name built from its file key.
 * Depending on the mode passed to onResult, the task either hands the paths back and finishes the
 * activity, or shows the first image as a preview until OK is pressed. Temporary files collected
 * in mDeleteList are deleted whenever the outcome is settled.
 */
package com.yy.mobile.ui.profile.takephoto;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.image.ImageConfig;
import com.yy.mobile.ui.widget.dialog.DialogManager;
import com.yy.mobile.util.BasicFileUtils;
import com.yy.mobile.util.ResolutionUtils;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.YYFileUtils;
import com.yy.mobile.util.YYImageUtils;
import com.yy.mobile.util.bitmap.BitmapUtils;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.uploadMedia.media.UrlGenerator;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TakePhotoController implements PictureTakerActivity.IController {
    /**
     * Screen height from the constructor; an image taller than this, or wider than
     * mImageScaleWidth, is recompressed at quality 75 instead of 90.
     */
    private final int mImageScaleHeight;
    private PictureTakerActivity mAct;
    private ImageView ivPhoto;
    private View mContentView;
    /**
     * When true, every non-GIF image is recompressed; when false, only photos with a positive
     * camera orientation are rewritten.
     */
    boolean mCompress;
    private DialogManager mDialogManager;
    /**
     * Last output of CompressImageAsyncTask; the OK button returns its first entry, and is null
     * when validation failed.
     */
    private String[] imageUrls;
    private String mTitleStr, mOkBtnStr;
    private final int mImageScaleWidth;

    /**
     * Temporary files to delete on OK, on cancel, or when mode 1 or 3 finishes; entries are added
     * only by copyFileToImageDir and are never removed from the list.
     */
    private List<File> mDeleteList = new ArrayList<>();

    public TakePhotoController(PictureTakerActivity act, boolean compress, String title, String okText) {
        mAct = act;
        mCompress = compress;
        mImageScaleWidth = ResolutionUtils.getScreenWidth(mAct);
        mImageScaleHeight = ResolutionUtils.getScreenHeight(mAct);
        mTitleStr = title;
        mOkBtnStr = okText;
    }

    /**
     * Copies sourcePath into the image directory, then renames it to key plus source extension,
     * where the key comes from UrlGenerator.buildFileKey using the file length and path; for
     * example /tmp/a.jpg becomes <imageDir>/<key>.jpg, and that path is returned.
     */
    private String copyFileToImageDir(String sourcePath) {
        String destPath = YYFileUtils.getYYImageFileLocalPath(sourcePath);
        // Copying only happens across directories; if the copy fails, destPath falls back to the
        // source, so the source file itself is measured and renamed in place.
        if(!StringUtils.equal(BasicFileUtils.getDirOfFilePath(sourcePath), BasicFileUtils.getDirOfFilePath(destPath))) {
            if(!YYFileUtils.copyFile(sourcePath, destPath))
                destPath = sourcePath;
        }
        File f = new File(destPath);
        String md5 = UrlGenerator.buildFileKey(f.length(), destPath);
        MLog.info("hjinw","md5 = "+md5+";destPath = "+destPath);
        // The extension is taken from sourcePath and includes the dot (the caller compares against
        // ".gif"), so the renamed file keeps its original type suffix.
        final String  path = YYFileUtils.getDirOfFilePath( destPath)+File.separator + md5 + YYFileUtils.getFileExtension(sourcePath);

        MLog.info("hjinw","path = "+path);
        f.renameTo(new File(path));
        // Only temporary inputs, such as the resize_ copies, are queued for deletion; user-chosen
        // originals are never added.
        if(YYFileUtils.isTempFile(sourcePath)) {
            mDeleteList.add(new File(sourcePath));
        }
        return path;
    }

    /**
     * Relies on showUploadDialog having created mDialogManager, which onPreExecute guarantees
     * before onPostExecute runs.
     */
    private void hideUploadDialog() {
        mDialogManager.dismissDialog();
    }

    private void removeTempFiles() {
        for(File f : mDeleteList) {
            f.delete();
        }
    }

    private void showUploadDialog() {
        if(null == mDialogManager) {
            mDialogManager = new DialogManager(mAct);
        }
        mDialogManager.showProgressDialog(mAct, mAct.getString(R.string.str_tips_processing), true);
    }

    /**
     * A single non-image rejects the whole batch; an empty array passes and yields an empty
     * result.
     */
    private boolean validateImages(String[] images) {
        for(int i = 0; i < images.length; ++i) {
            if(!YYImageUtils.isImage(images[i]))
                return false;
        }
        return true;
    }

    @Override
    public View getContentView() {
        mContentView = LayoutInflater.from(mAct).inflate(R.layout.im_take_photo, null);
        TextView title =  mContentView.findViewById(R.id.title);
        TextView okText =  mContentView.findViewById(R.id.btn_ok);
        title.setText(mTitleStr);
        okText.setText(mOkBtnStr);
        ivPhoto = mContentView.findViewById(R.id.iv_choose_icon);
        // Deletes temporary files, then returns the first processed path as a single String extra;
        // if no result exists yet or it is empty, the activity stays open.
        okText.setOnClickListener(v -> {
            removeTempFiles();
                if(imageUrls!=null&&imageUrls.length>0) {
                    String url=imageUrls[0];
                if(!TextUtils.isEmpty(url)) {
                    Intent intent=new Intent();
                    intent.putExtra("portrait_clip_key",url);
                    mAct.setResult(Activity.RESULT_OK,intent);
                    mAct.finish();
                }
                }

        });
        // Cancel marks the result as RESULT_CANCELED through onCancel before finishing.
        mContentView.findViewById(R.id.btn_cancel).setOnClickListener(v -> {
            onCancel();
            mAct.finish();
        });
        return mContentView;
    }

    @Override
    public void onCancel() {
        removeTempFiles();
        mAct.setResult(Activity.RESULT_CANCELED);
    }

    /**
     * The mode becomes the task's requestCode, which selects in onPostExecute between returning
     * the files (1 and 3) and showing a preview (anything else).
     */
    @Override
    public void onResult(String[] sourceFiles, int mode) {
        new CompressImageAsyncTask(mode).execute(sourceFiles);
    }

    private class CompressImageAsyncTask extends AsyncTask<String[], Integer, String[]> {
        private int requestCode;

        CompressImageAsyncTask(int code) {
            requestCode = code;
        }

        @Override
        protected void onPreExecute() {
            // The content stays hidden while processing and becomes visible again only in the
            // preview branch; modes 1 and 3 finish the activity instead.
            mContentView.setVisibility(View.INVISIBLE);
            showUploadDialog();
        }

        @Override
        protected String[] doInBackground(String[]... params) {
            // Only the first vararg is used; onResult always passes exactly one array.
            String[] sourceFiles = params[0];
            if(!validateImages(sourceFiles)) {
                return null;
            }
            String[] events = new String[sourceFiles.length];

            for (int i = 0; i < sourceFiles.length; i++) {
                String file = sourceFiles[i];

                String extension = YYFileUtils.getFileExtension(file);
                // GIFs bypass both compression and orientation fixing and go straight to the image
                // directory.
                if (null != extension && extension.equalsIgnoreCase(".gif")) {
                    events[i] = copyFileToImageDir(file);
                } else {
                    String path = file;
                    if (mCompress) {
                        // Works on a timestamped temp copy, with the loop index keeping names
                        // distinct within a batch, so the original file is never rewritten.
                        path = YYFileUtils.getTempFile("resize_" + System.currentTimeMillis() + "_" + i + YYFileUtils.getFileName(file)).getPath();
                        YYFileUtils.copyFile(file, path);
                        ImageConfig config = new ImageConfig(ImageConfig.ImagePrecision.Bigger, ImageConfig.ImageTransparency.ARGB_8888);
                        Rect rect = YYImageUtils.decodeBmpSize(file);
                        // With a 1080x1920 screen, a 3000x4000 image is saved at quality 75, while
                        // an 800x600 image is saved at 90.
                        if (rect.width() > mImageScaleWidth ||
                                rect.height() > mImageScaleHeight) {
                            YYImageUtils.fixPictureOrientation(path, true, config, 75);
                         } else {
                            YYImageUtils.fixPictureOrientation(path, true, config, 90);
                        }
                    } else {
                        // auto correct uploaded image orientation if it not be oriented currently.
                        if (YYImageUtils.getCameraPhotoOrientation(file) > 0) {
                            // The copy is made only when rotation is needed; otherwise the
                            // original path goes straight to copyFileToImageDir.
                            path = YYFileUtils.getTempFile("resize_" + System.currentTimeMillis() + "_" + i + YYFileUtils.getFileName(file)).getPath();
                            YYFileUtils.copyFile(file, path);
                            YYImageUtils.fixPictureOrientation(path, true, new ImageConfig(ImageConfig.ImagePrecision.Full, ImageConfig.ImageTransparency.ARGB_8888), 85);
                        }
                    }
                    events[i] = copyFileToImageDir(path);
                }
            }
            return events;
        }

        @Override
        protected void onPostExecute(String[] result) {
            hideUploadDialog();
            imageUrls=result;
            switch (requestCode) {
                case 1:
                    removeTempFiles();

                    // Mode 1 returns only the first path, wrapped in a one-element String array; a
                    // null or empty result sets no result before finishing.
                    if (result != null && result.length>0) {
                           String sdcardPath = result[0];
                        if(!TextUtils.isEmpty(sdcardPath)){
                            Intent intent=new Intent();
                            intent.putExtra("portrait_clip_key",new String[] {sdcardPath});
                            mAct.setResult(Activity.RESULT_OK,intent);
                        }else{
                            mAct.setResult(Activity.RESULT_CANCELED);
                        }
                    }

                    mAct.finish();
                    break;
                // Mode 3 returns every processed path; a failed validation (null) or an empty
                // batch reports RESULT_CANCELED.
                case 3:
                    removeTempFiles();
                    if (result != null && result.length>0) {
                        Intent intent=new Intent();
                        intent.putExtra("portrait_clip_key",result);
                        mAct.setResult(Activity.RESULT_OK,intent);
                    }else{
                        mAct.setResult(Activity.RESULT_CANCELED);
                    }
                    mAct.finish();
                    break;
                default:
                    Bitmap bitmap = null;
                    // The preview is decoded only when validation passed and at least one file
                    // was given.
                    if (result != null && result.length > 0) {
                        bitmap = BitmapUtils.decodeSampledBitmapFile(result[0], ImageConfig.defaultImageConfig(), true);
                    }
                    // A null bitmap clears the preview, so failed validation shows an empty image.
                    ivPhoto.setImageBitmap(bitmap);
                    mContentView.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }
}
