/*
 * Serializable record of one answer: uid and topSid as strings, isAnswer as an int.
 */
package com.garvato.business.strategy.model;

import com.yy.mobile.util.DontProguardClass;

import java.io.Serializable;

@DontProguardClass
public class DrawAnswerInfo implements Serializable {

    public String answer;
    public String uid;
    public String topSid;
    public int isAnswer;
}
