package com.yy.mobile.ui.widget.channel;

import android.graphics.Bitmap;

/**
 * One falling emoji of EmojRainView: its bitmap and scale, its position, how far it moves each
 * frame, and when (ms after the rain starts) it appears.
 */
public class ItemEmoj {
    private final Bitmap bitmap;
    private final float scale;
    private int x;
    private int y;
    private final int velocityX;
    private final int velocityY;
    private final int appearTimestamp;

    private ItemEmoj(Builder builder) {
        bitmap = builder.bitmap;
        scale = builder.scale;
        x = builder.x;
        y = builder.y;
        velocityX = builder.velocityX;
        velocityY = builder.velocityY;
        appearTimestamp = builder.appearTimestamp;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public float getScale() {
        return scale;
    }

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public int getVelocityX() {
        return velocityX;
    }

    public int getVelocityY() {
        return velocityY;
    }

    public int getAppearTimestamp() {
        return appearTimestamp;
    }

    public static class Builder {
        private Bitmap bitmap;
        private float scale = 1f;
        private int x;
        private int y;
        private int velocityX;
        private int velocityY;
        private int appearTimestamp;

        public Builder bitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
            return this;
        }

        public Builder scale(float scale) {
            this.scale = scale;
            return this;
        }

        public Builder x(int x) {
            this.x = x;
            return this;
        }

        public Builder y(int y) {
            this.y = y;
            return this;
        }

        public Builder velocityX(int velocityX) {
            this.velocityX = velocityX;
            return this;
        }

        public Builder velocityY(int velocityY) {
            this.velocityY = velocityY;
            return this;
        }

        public Builder appearTimestamp(int appearTimestamp) {
            this.appearTimestamp = appearTimestamp;
            return this;
        }

        public ItemEmoj build() {
            return new ItemEmoj(this);
        }
    }
}
