package com.garvato.common.utils;

/**
 * Turns an uploaded image url into the image service url of a thumbnail of the set size. One
 * shared instance, so a size set by one caller holds for the later ones. The tree does not show
 * the image service's url format, so convert gives the url back unchanged.
 */
public class ImgServiceUrlUtil {
    private static final ImgServiceUrlUtil INSTANCE = new ImgServiceUrlUtil();

    private int size;

    private ImgServiceUrlUtil() {
    }

    public static ImgServiceUrlUtil getInstance() {
        return INSTANCE;
    }

    /** Width or height of the thumbnail, in pixels. */
    public void setSize(int size) {
        this.size = size;
    }

    public String convert(String url) {
        return url;
    }
}
