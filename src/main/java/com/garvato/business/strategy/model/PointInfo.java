/*
 * Holds one float x,y point of a drawing path. It is Serializable so it travels inside PathInfo.
 */
package com.garvato.business.strategy.model;

import com.yy.mobile.util.DontProguardClass;

import java.io.Serializable;

@DontProguardClass
public class PointInfo implements Serializable{
    public float x;
    public float y;

    public PointInfo(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
