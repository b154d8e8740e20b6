/*
 * Prepares a batch of picked images for sending, off the main thread. Every path must pass the
 * image check, or the whole batch yields null. Non-GIF files are copied to a temp file and
 * recompressed with their orientation fixed, while GIFs are used as they are. Each result is then
 * placed in the image directory under a name built by UrlGenerator from its length and path. The
 * background pass queues temporary sources in mDeleteList, and onPostExecute deletes them on the
 * main thread before passing the new paths to the callback. The input array is the first argument
 * given to execute.
 */
package com.yy.mobile.ui.gamevoice.miniyy;

import android.content.Context;
import android.graphics.Rect;
import android.os.AsyncTask;

import com.yy.mobile.image.ImageConfig;
import com.yy.mobile.util.BasicFileUtils;
import com.yy.mobile.util.ResolutionUtils;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.YYFileUtils;
import com.yy.mobile.util.YYImageUtils;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.uploadMedia.media.UrlGenerator;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MiniCompressTask extends AsyncTask<String[], Integer, String[]> {
    /**
     * Screen size is read once in the constructor. In doInBackground an image within it in both
     * dimensions gets the higher value passed to fixPictureOrientation.
     */
    private final int IMAGE_SCALE_WIDTH;
    private final int IMAGE_SCALE_HEIGHT;
    /**
     * Filled on the background thread by copyFileToImageDir, and only with sources that
     * YYFileUtils reports as temporary. The files are deleted in onPostExecute.
     */
    private List<File> mDeleteList = new ArrayList();
    private String[] imageUrls;
    private OnSendImgCallBack mCallBack;

    public interface OnSendImgCallBack {
        void onSendImg(String[] strArr);
    }

    @Override
    protected void onPreExecute() {
    }

    MiniCompressTask(Context context, OnSendImgCallBack callBack) {
        this.mCallBack = callBack;
        this.IMAGE_SCALE_WIDTH = ResolutionUtils.getScreenWidth(context);
        this.IMAGE_SCALE_HEIGHT = ResolutionUtils.getScreenHeight(context);
    }

    /**
     * Copies the file into the YY image directory unless it is already there, and keeps the old
     * path if the copy fails. It then renames the file to the UrlGenerator key plus the original
     * extension and returns that new path.
     */
    private String copyFileToImageDir(String strOldPath) {
        String strPath2 = YYFileUtils.getYYImageFileLocalPath(strOldPath);
        if (!StringUtils.equal(BasicFileUtils.getDirOfFilePath(strOldPath), BasicFileUtils.getDirOfFilePath(strPath2))) {
            if (!YYFileUtils.copyFile(strOldPath, strPath2)) {
                strPath2 = strOldPath;
            }
        }
        File file = new File(strPath2);
        String md5 = UrlGenerator.buildFileKey(file.length(), strPath2);
        MLog.debug("hjinw", "md5 = " + md5 + ";destPath = " + strPath2);
        String path = YYFileUtils.getDirOfFilePath(strPath2) + File.separator + md5 + YYFileUtils.getFileExtension(strOldPath);
        MLog.debug("hjinw", "path = " + path);
        file.renameTo(new File(path));
        // The temp source is only queued here, not deleted, so it still exists until the task
        // finishes.
        if (YYFileUtils.isTempFile(strOldPath)) {
            mDeleteList.add(new File(strOldPath));
        }
        return path;
    }

    private void removeTempFiles() {
        for (File delFile : mDeleteList) {
            delFile.delete();
        }
    }

    /**
     * Stops at the first path that fails YYImageUtils.isImage. An empty array passes.
     */
    private boolean validateImages(String[] strArr) {
        for (int i = 0; i < strArr.length; i++) {
            if (!YYImageUtils.isImage(strArr[i])) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected String[] doInBackground(String[]... strings) {
        String[] strsOldPathList = strings[0];
        // One non-image rejects the whole batch, and the callback then receives null.
        if (!validateImages(strsOldPathList)) {
            return null;
        }
        String[] result = new String[strsOldPathList.length];
        for (int i = 0; i < strsOldPathList.length; i++) {
            String strPath = strsOldPathList[i];
            String ext = YYFileUtils.getFileExtension(strPath);
            // GIFs are copied as they are; other images are recompressed from a temporary copy
            if (ext == null || !ext.equalsIgnoreCase(".gif")) {
                int width;
                // The timestamp and index keep temp names apart when two picked files share a name
                // in the same batch.
                File tmpFile = YYFileUtils.getTempFile("resize_" + System.currentTimeMillis() + "_" + i + YYFileUtils.getFileName(strPath));
                String tempPath = tmpFile.getPath();
                YYFileUtils.copyFile(strPath, tempPath);
                ImageConfig config = new ImageConfig(ImageConfig.ImagePrecision.Big, ImageConfig.ImageTransparency.ARGB_8888);
                // Size is read from the original file, not the temp copy. On a 1080x1920 screen a
                // 1080x1920 photo gets 90, but a 3000x4000 photo gets 75.
                Rect size = YYImageUtils.decodeBmpSize(strPath);
                if (size.width() <= this.IMAGE_SCALE_WIDTH && size.height() <= this.IMAGE_SCALE_HEIGHT) {
                    width = 90;
                } else {
                    width = 75;
                }
                YYImageUtils.fixPictureOrientation(tempPath, true, config, width);
                // The recompressed temp copy, not the original, becomes the file that is returned.
                result[i] = copyFileToImageDir(tempPath);
            } else {
                result[i] = copyFileToImageDir(strPath);
            }
        }
        return result;
    }

    @Override
    protected void onPostExecute(String[] strArr) {
        this.imageUrls = strArr;
        // Deletion waits until the background pass is over, so no queued file is removed while it
        // is still being read.
        removeTempFiles();
        this.mCallBack.onSendImg(strArr);
    }
}
