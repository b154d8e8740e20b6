/*
 * Holds a linking type, a seat and a string extension map. The constructor copies the given map
 * into a new HashMap, so later changes by the caller do not reach it. The field itself is still
 * public and mutable.
 */
package com.yy.yylivekit.model;

import com.bratevik.utils.FP;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class BuzInfo implements Serializable, Cloneable {
    public final int lianmaiType;
    public final int seat;
    public final Map<String, String> extend;

    public BuzInfo(int lianmaiType, int seat) {
        this(lianmaiType, seat, new HashMap<String, String>());
    }

    public BuzInfo(int lianmaiType, int seat, Map<String, String> ext) {
        this.lianmaiType = lianmaiType;
        this.seat = seat;
        // A fresh map every time, so a null or empty argument leaves an empty map rather than a
        // null one.
        this.extend = new HashMap<>();
        if (!FP.empty(ext)) {
            this.extend.putAll(ext);
        }
    }

    @Override public BuzInfo clone() {
        // Clone copies the entries into a new map, and the constructor copies them again.
        Map<String, String> ext = new HashMap<>();
        if (!FP.empty(extend)) {
            ext.putAll(extend);
        }
        return new BuzInfo(this.lianmaiType, this.seat, ext);
    }

    @Override
    public String toString() {
        return "BuzInfo{" +
                "lianmaiType=" + lianmaiType +
                ", seat=" + seat +
                ", extend=" + extend +
                '}';
    }
}
