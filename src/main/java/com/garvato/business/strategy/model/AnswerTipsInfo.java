/*
 * Plain holder for a single answer tip string, null until assigned.
 */
package com.garvato.business.strategy.model;

import com.yy.mobile.util.DontProguardClass;

@DontProguardClass
public class AnswerTipsInfo {

    public String answerTip;
}
