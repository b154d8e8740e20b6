/*
 * Holds a mix layout: a style and a list of per-stream Params. The constructor keeps the given
 * list without copying it. clone copies each Params, so the copy does not share elements with the
 * original. equals compares the style by identity and the lists element by element, in order,
 * through Params.equals.
 */
package com.yy.yylivekit.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 合流布局
 */
public final class MixVideoLayout implements Serializable, Cloneable {

    public final Style style;
    public final List<Params> params;

    public MixVideoLayout(Style style, List<Params> params) {
        this.style = style;
        this.params = params;
    }

    @Override public String toString() {
        return "MixVideoLayout{" +
                "style=" + style +
                ", params=" + params +
                '}';
    }

    @Override public MixVideoLayout clone() throws CloneNotSupportedException {
        List<Params> clone = new ArrayList<>();
        // A null params list throws here, even though equals and hashCode accept null.
        for (Params p : params) {
            clone.add(p.clone());
        }
        return new MixVideoLayout(style, clone);
    }

    @Override public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || o.getClass() != MixVideoLayout.class) {
            return false;
        }

        MixVideoLayout ml = (MixVideoLayout) o;
        if (this.style != ml.style) {
            return false;
        }
        // List equality depends on order, so the same Params in a different order are not equal.
        return this.params != null ? this.params.equals(ml.params) : ml.params == null;
    }

    @Override public int hashCode() {
        int result = style != null ? style.hashCode() : 0;
        result = 31 * result + (this.params != null ? this.params.hashCode() : 0);
        return result;
    }

    public enum Style {HP, PIP, NA}


    public static class Params implements Serializable, Cloneable {
        public final int h;
        public final int w;
        public final int x;
        public final int y;
        public final int mic;
        public final long uid;

        public Params(int h, int w, int x, int y, int mic, long uid) {
            this.h = h;
            this.w = w;
            this.x = x;
            this.y = y;
            this.mic = mic;
            this.uid = uid;
        }

        @Override public String toString() {
            return "Params{" +
                    "h=" + h + ", w=" + w + ", x=" + x + ", y=" + y + ", mic=" + mic + ", uid="
                    + uid + '}';
        }

        /**
         * Params are compared on all six fields, in the order they are declared.
         */
        @Override public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || o.getClass() != Params.class) {
                return false;
            }
            Params yp = (Params) o;
            if (h != yp.h) {
                return false;
            }
            if (w != yp.w) {
                return false;
            }
            if (x != yp.x) {
                return false;
            }
            if (y != yp.y) {
                return false;
            }
            if (mic != yp.mic) {
                return false;
            }
            return uid == yp.uid;
        }

        @Override public int hashCode() {
            int result = h;
            result = 31 * result + w;
            result = 31 * result + x;
            result = 31 * result + y;
            result = 31 * result + mic;
            // Folds the long into an int: uid 4294967298 (high word 1, low word 2) gives 2 ^ 1 =
            // 3.
            result = 31 * result + (int) (uid ^ (uid >>> 32));
            return result;
        }

        /**
         * Copying the six primitive fields is a full copy.
         */
        @Override public Params clone() {return new Params(h, w, x, y, mic, uid); }
    }
}
