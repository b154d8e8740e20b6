/*
 * Decodes a Base64 captcha image off the main thread and shows it in the picture verify fragment.
 * If no bitmap comes out, it shows a toast and a placeholder shape instead.
 */
package com.yy.udbauth.ui.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Base64;

import com.yy.android.udbauth_ui.R;

class DecodeCaptchaTask extends AsyncTask<String, Integer, Bitmap> {
    final PictureVerifyFragment fragment;

    DecodeCaptchaTask(PictureVerifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected Bitmap doInBackground(String... voids) {
        Bitmap capt = null;
        try {
            // Only the first argument is read, and flag 0 is Base64.DEFAULT. A malformed string
            // throws, the exception is caught below, and null is returned.
            byte[] imageData = Base64.decode(voids[0], 0);
            capt = BitmapFactory.decodeByteArray(imageData, 0, imageData.length);
            return capt;
        } catch (Exception e) {
            e.printStackTrace();
            return capt;
        }
    }

    @Override
    protected void onPostExecute(Bitmap decoded) {
        // BitmapFactory returns null for bytes that are not an image, so valid Base64 holding
        // other data also lands in the fallback branch.
        if (decoded != null) {
            this.fragment.pictureImg.setImageBitmap(decoded);
        } else {
            this.fragment.showToast(R.string.ua_refresh_picture_failed_when_decode);
            this.fragment.pictureImg.setImageResource(R.drawable.ua_shape_rectangle);
        }
        super.onPostExecute(decoded);
    }
}
