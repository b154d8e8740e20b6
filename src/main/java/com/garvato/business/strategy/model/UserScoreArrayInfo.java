/*
 * Holds the list of user score records.
 */
package com.garvato.business.strategy.model;

import com.yy.mobile.util.DontProguardClass;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 用户成绩列表
 */
@DontProguardClass
public class UserScoreArrayInfo implements Serializable{
    public ArrayList<UserScoreInfo> users;
}
