/*
 * Holds one drawing stroke sent to a channel: sender uid, top sid, path id and the full PathInfo,
 * which is Serializable along with its points.
 */
package com.garvato.business.strategy.model;

import com.yy.mobile.util.DontProguardClass;

import java.io.Serializable;

@DontProguardClass
public class PaintInfo implements Serializable{
    public String uid;
    public String topSid;
    public String pathId;
    public PathInfo path;
}
