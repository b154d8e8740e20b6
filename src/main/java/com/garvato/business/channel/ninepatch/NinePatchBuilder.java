/*
 * Turns a plain Bitmap into a stretchable NinePatch or NinePatchDrawable by building the
 * nine-patch chunk bytes in code. Callers may first mark a centered stretch band on each axis with
 * stretchX and stretchY, then call toChunkBytes, toNinePatch or toDrawable. The x and y div lists
 * are state shared by these calls: the stretch methods append to them, and toChunkBytes fills in
 * defaults when they are empty.
 */
package com.garvato.business.channel.ninepatch;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.NinePatch;
import android.graphics.drawable.NinePatchDrawable;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;

public class NinePatchBuilder {
    Bitmap bitmap;
    Resources resources;
    int width, height;

    private ArrayList<Integer> xDivs = new ArrayList<>();
    private ArrayList<Integer> yDivs = new ArrayList<>();

    public NinePatchBuilder(Resources resources, Bitmap bitmap) {
        this.width = bitmap.getWidth();
        this.height = bitmap.getHeight();

        this.bitmap = bitmap;
        this.resources = resources;
    }


    /**
     * Adds a centered band covering the given fraction of the width; for example, width 100 and
     * 0.5 give a central 50 and sides of 25, so the divs are 25 and 75. Each call appends another
     * pair.
     */
    public NinePatchBuilder stretchX(float fraction) {
        int centralWidth = (int) (fraction * width);
        int sideWidth = (width - centralWidth) / 2;

        xDivs.add(sideWidth);
        xDivs.add(sideWidth + centralWidth);

        return this;
    }

    public NinePatchBuilder stretchY(float fraction) {
        int centralHeight = (int) (fraction * height);
        int sideHeight = (height - centralHeight) / 2;

        yDivs.add(sideHeight);
        yDivs.add(sideHeight + centralHeight);

        return this;
    }

    public NinePatch toNinePatch() {
        byte[] chunk = toChunkBytes();

        if (bitmap != null) {
            return new NinePatch(bitmap, chunk, null);
        }

        return null;
    }

    public NinePatchDrawable toDrawable() {
        NinePatch ninePatch = toNinePatch();

        if (ninePatch != null) {
            return new NinePatchDrawable(resources, ninePatch);
        }

        return null;
    }

    public byte[] toChunkBytes() {
        // With no divs the whole axis, 0 to width, stretches; these defaults are stored in the
        // lists, so later stretch calls append after them.
        if (xDivs.size() == 0) {
            xDivs.add(0);
            xDivs.add(width);
        }

        if (yDivs.size() == 0) {
            yDivs.add(0);
            yDivs.add(height);
        }

        // 4 header bytes + 7 ints + div ints + 9 color ints
        ByteBuffer buffer = ByteBuffer.allocate((xDivs.size() + 8 + yDivs.size() + 9) * 4).order(ByteOrder.nativeOrder());

        // The div counts are cast to single bytes, so each list must stay under 256 entries; with
        // two divs per axis the buffer totals (2+8+2+9)*4 = 84 bytes.
        buffer.put((byte) 0x01);
        buffer.put((byte) xDivs.size());
        buffer.put((byte) yDivs.size());
        buffer.put((byte) 9);

        buffer.putInt(0);
        buffer.putInt(0);
        buffer.putInt(0);
        buffer.putInt(0);

        buffer.putInt(0);
        buffer.putInt(0);
        buffer.putInt(0);

        for (Integer xDiv : xDivs) {
            buffer.putInt(xDiv);
        }

        for (Integer yDiv : yDivs) {
            buffer.putInt(yDiv);
        }

        for (int i = 0; i < 9; i++) {
            buffer.putInt(1);
        }

        return buffer.array();
    }
}
