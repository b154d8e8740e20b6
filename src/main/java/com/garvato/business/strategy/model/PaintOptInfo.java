/*
 * Holds one drawing board operation (redo, undo or clear) by a user in a top channel, with the
 * path it targets.
 */
package com.garvato.business.strategy.model;

import com.yy.mobile.util.DontProguardClass;

import java.io.Serializable;

/**
 * 画板操作实体
 */
@DontProguardClass
public class PaintOptInfo implements Serializable{
    /**
     * optType takes these codes: FLAG_REDO 0, FLAG_UNDO 1 and FLAG_CLEAR 2.
     */
    public static int FLAG_REDO = 0;
    public static int FLAG_UNDO = 1;
    public static int FLAG_CLEAR = 2;

    public String uid;
    public String topSid;
    public int optType;
    public String pathId;
}
