/*
 * Holds one brush path: id, brush size, reference, color, brush type and an ordered list of
 * points. Size and color are kept as strings.
 */
package com.garvato.business.strategy.model;

import java.io.Serializable;
import java.util.ArrayList;

public class PathInfo implements Serializable{
    public String pathId;
    public String size; // 笔刷大小
    public String refer; // 外部参照
    public String color; // 颜色
    public int type; // 笔刷类型
    public ArrayList<PointInfo> points; // 点集合

    @Override
    public String toString() {
        // The label printed for pathId is spelled "panthId", so log searches must use that
        // spelling.
        return "PathInfo{" +
                "panthId='" + pathId + '\'' +
                ", size='" + size + '\'' +
                ", color='" + color + '\'' +
                ", type=" + type +
                ", refer='" + refer + '\'' +
                ", points=" + points +
                '}';
    }

    /**
     * This leaves every reference field null and type 0, so points must be set before use.
     */
    public PathInfo() {

    }

    /**
     * The parameter order (id, refer, size, color, type, points) differs from the field order. The
     * caller's list is stored by reference, not copied.
     */
    public PathInfo(String pathId, String refer, String size, String color, int type, ArrayList<PointInfo> points) {
        this.pathId = pathId;
        this.refer = refer;
        this.size = size;
        this.color = color;
        this.type = type;
        this.points = points;
    }
}
