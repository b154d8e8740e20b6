package com.yy.mobile.image;

import android.graphics.Bitmap;

/**
 * How big a decoded image may be and which pixel format it uses.
 */
public class ImageConfig {

    /** The largest width and height an image is decoded to. */
    public enum ImagePrecision {
        Big(480, 800),
        Bigger(720, 1280),
        Full(1080, 1920);

        private final int width;
        private final int height;

        ImagePrecision(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }

    public enum ImageTransparency {
        RGB_565(Bitmap.Config.RGB_565),
        ARGB_8888(Bitmap.Config.ARGB_8888);

        private final Bitmap.Config bitmapConfig;

        ImageTransparency(Bitmap.Config bitmapConfig) {
            this.bitmapConfig = bitmapConfig;
        }

        public Bitmap.Config getBitmapConfig() {
            return bitmapConfig;
        }
    }

    private final ImagePrecision imagePrecision;
    private final ImageTransparency imageTransparency;

    public ImageConfig(ImagePrecision imagePrecision, ImageTransparency imageTransparency) {
        this.imagePrecision = imagePrecision;
        this.imageTransparency = imageTransparency;
    }

    public ImagePrecision getImagePrecision() {
        return imagePrecision;
    }

    public ImageTransparency getImageTransparency() {
        return imageTransparency;
    }

    public static ImageConfig defaultImageConfig() {
        return new ImageConfig(ImagePrecision.Big, ImageTransparency.ARGB_8888);
    }

    public static ImageConfig bigImageConfig() {
        return new ImageConfig(ImagePrecision.Bigger, ImageTransparency.ARGB_8888);
    }
}
