/*
 * Helper routines for the QR screen: createImage encodes text into a QR bitmap with ZXing, crops
 * the quiet zone through deleteWhite and paints a logo scaled by getScaleLogo over its center.
 * isLightEnable switches the torch on the camera held by the CameraManager singleton, and
 * setFragmentArgs hands a layout id to a CaptureFragment through its arguments under LAYOUT_ID.
 * The RESULT_ constants and AnalyzeCallback name the outcomes of a scan.
 */
package com.yy.mobile.ui.qrcode;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.lib_zxing.camera.CameraManager;
import com.lib_zxing.activity.CaptureFragment;

import java.util.Hashtable;

public class MyQrCodeUtils {
    public static final String LAYOUT_ID = "layout_id";
    public static final String RESULT_TYPE = "result_type";
    public static final String RESULT_STRING = "result_string";
    public static final int RESULT_SUCCESS = 1;
    public static final int RESULT_FAILED = 2;

    /**
     * Receives the outcome of an analysis: the bitmap and decoded text on success, nothing on
     * failure.
     */
    public interface AnalyzeCallback {
        void onAnalyzeSuccess(Bitmap mBitmap, String result);

        void onAnalyzeFailed();
    }

    /**
     * 生成二维码，返回Bitmap对象
     * @param logo 带有透明信息的图片
     */
    public static Bitmap createImage(String content, int width, int height, Bitmap logo) {
        // Null or empty content returns null without encoding, the same result as an encoding
        // failure.
        if (TextUtils.isEmpty(content)) {
            return null;
        }

        try {
            // The logo is sized from the requested width and height before cropping, so it can
            // cover slightly more than a fifth of the final, cropped code.
            Bitmap resizedLogo = getScaleLogo(logo, width, height);

            Hashtable<EncodeHintType, Object> hints = new Hashtable<>();

            // UTF-8 lets non-ASCII text be encoded; level H keeps the most redundancy ZXing
            // offers, leaving room for modules hidden under the logo; margin 0 asks for no quiet
            // zone.
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // 纠错等级
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            // 边空距
            hints.put(EncodeHintType.MARGIN, 0);

            BitMatrix bitMatrix = new com.google.zxing.qrcode.QRCodeWriter().encode(
                    content, BarcodeFormat.QR_CODE, width, height, hints);
            // The writer can still pad the matrix up to the requested size, so cropping to the set
            // modules makes the bitmap exactly as large as the code, possibly smaller than width
            // by height.
            bitMatrix = deleteWhite(bitMatrix);

            int bitWidth = bitMatrix.getWidth();
            int bitHeight = bitMatrix.getHeight();
            int[] pixels = new int[bitWidth * bitHeight];

            //中心点
            int centerX = bitWidth / 2;
            int centerY = bitHeight / 2;
            //logo的宽高
            int logoWidth = 0;
            int logoHeight = 0;
            // With a logo, centerX and centerY become its top-left corner so it sits centered;
            // e.g. a 300-pixel code and a 60-pixel logo give 120. Without one both logo sizes stay
            // 0, so the logo branch below never matches.
            if (resizedLogo != null) {
                logoWidth = resizedLogo.getWidth();
                logoHeight = resizedLogo.getHeight();
                //logo左上角位置
                centerX = (bitWidth - logoWidth) / 2;
                centerY = (bitHeight - logoHeight) / 2;
            }

            for (int y = 0; y < bitHeight; y++) {
                for (int x = 0; x < bitWidth; x++) {
                    // Inside the logo box the logo's own pixel is used, except fully transparent
                    // ones (ARGB value 0), which fall back to the QR module underneath; partly
                    // transparent pixels are copied as they are.
                    if (x >= centerX && x < centerX + logoWidth && y >= centerY && y < centerY + logoHeight) {
                        int pixel = resizedLogo.getPixel(x - centerX, y - centerY);
                        if (pixel == 0) {
                            if (bitMatrix.get(x, y)) {
                                pixel = 0xff000000;
                            } else {
                                pixel = 0xffffffff;
                            }
                        }

                        pixels[y * bitWidth + x] = pixel;
                    }else if (bitMatrix.get(x, y)) {
                        pixels[y * bitWidth + x] = 0xff000000;
                    } else {
                        pixels[y * bitWidth + x] = 0xffffffff;
                    }
                }
            }

            // ARGB_8888 keeps the alpha of logo pixels copied into the array.
            Bitmap bitmap = Bitmap.createBitmap(bitWidth, bitHeight, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, bitWidth, 0, 0, bitWidth, bitHeight);

            return bitmap;
        } catch (WriterException e) {
            // Only encoding errors are caught and logged; the method then returns null.
            Log.e("CodeUtils", "printStackTrace", e);
        }
        return null;
    }

    /**
     * 删除白边
     */
    private static BitMatrix deleteWhite(BitMatrix matrix) {
        // The array holds left, top, width and height; width and height already span the content,
        // so the result matches that box exactly on each axis.
        int[] rec = matrix.getEnclosingRectangle();
        int resWidth = rec[2];
        int resHeight = rec[3];

        // Copies the content box, offset by (rec[0], rec[1]) in the source, into a new matrix
        // starting at the origin.
        BitMatrix resMatrix = new BitMatrix(resWidth, resHeight);
        resMatrix.clear();
        for (int i = 0; i < resWidth; i++) {
            for (int j = 0; j < resHeight; j++) {
                if (matrix.get(i + rec[0], j + rec[1]))
                    resMatrix.set(i, j);
            }
        }
        return resMatrix;
    }

    private static Bitmap getScaleLogo(Bitmap logo, int width, int height) {
        if (logo == null) {
            return null;
        }

        Matrix matrix = new Matrix();
        // Scales uniformly to fit within a fifth of each dimension; e.g. a 500×500 code and a
        // 200×100 logo give min(0.5, 1.0) = 0.5, so the logo becomes 100×50.
        float scaleFactor = Math.min(width * 1.0f / 5 / logo.getWidth(), height * 1.0f / 5 / logo.getHeight());
        matrix.postScale(scaleFactor, scaleFactor);
        Bitmap resizeBitmap = Bitmap.createBitmap(logo, 0, 0, logo.getWidth(), logo.getHeight(), matrix, true);

        return resizeBitmap;
    }

    /**
     * 开关闪光灯
     */
    public static void isLightEnable(boolean enable) {
        if (enable) {//开启
            // Acts only when the CameraManager singleton currently holds a camera; otherwise
            // turning the torch on or off does nothing.
            Camera camera = CameraManager.getInstance().getCamera();
            if (camera != null) {
                Camera.Parameters parameters = camera.getParameters();
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                camera.setParameters(parameters);
            }
        } else {//关闭
            Camera camera = CameraManager.getInstance().getCamera();
            if (camera != null) {
                Camera.Parameters parameters = camera.getParameters();
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                camera.setParameters(parameters);
            }
        }
    }

    public static void setFragmentArgs(CaptureFragment fragment, int layoutId) {
        // A layoutId of -1 means no layout and leaves the fragment's arguments untouched;
        // otherwise a new bundle replaces any arguments it had.
        if (fragment == null || layoutId == -1) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt(LAYOUT_ID, layoutId);
        fragment.setArguments(bundle);
    }
}
