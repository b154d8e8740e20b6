package com.webank.facelight.tools;

/** Stand-in for the WeBank cloud face verification SDK (not served by any registry): its NV21 frame rotation (90 degrees clockwise). */
public final class ImageRotator {
    private ImageRotator() {
    }

    public static byte[] rotateFrame(byte[] data, int width, int height) {
        byte[] out = new byte[data.length];
        int i = 0;
        for (int x = 0; x < width; x++) {
            for (int y = height - 1; y >= 0; y--) {
                out[i++] = data[y * width + x];
            }
        }
        int size = width * height;
        i = size;
        for (int x = 0; x < width; x += 2) {
            for (int y = height / 2 - 1; y >= 0; y--) {
                out[i++] = data[size + y * width + x];
                out[i++] = data[size + y * width + x + 1];
            }
        }
        return out;
    }

    public static byte[] rotateForPicture(byte[] data, int width, int height) {
        return rotateFrame(data, width, height);
    }
}
