/*
 * Holds the drawing user's uid and the round, both as strings.
 */
package com.garvato.business.strategy.model;

import com.yy.mobile.util.DontProguardClass;

@DontProguardClass
public class DrawingUserInfo {

    public String uid;
    public String round;
}
