/*
 * Holds the user uid and top sid tied to a draw-and-guess game state notice.
 */
package com.garvato.business.strategy.model;

import com.yy.mobile.util.DontProguardClass;

/**
 * 您画我猜状态实体类
 */
@DontProguardClass
public class StartDrawGameInfo {
    public String uid;
    public String topSid;
}
