/*
 * Holds the list of users entering and leaving, plus the game status.
 */
package com.garvato.business.strategy.model;

import com.yy.mobile.util.DontProguardClass;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 用户出入数据列表
 */
@DontProguardClass
public class UserInOutArrayInfo implements Serializable{
    public ArrayList<UserInOutInfo> users;
    /**
     * false means the game is preparing, and true means it has started.
     */
    public boolean gameStatus; // false:准备  true：开启
}
