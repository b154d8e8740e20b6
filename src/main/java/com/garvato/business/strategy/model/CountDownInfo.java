/*
 * Holds a countdown value kept as a string, null until assigned.
 */
package com.garvato.business.strategy.model;

import com.yy.mobile.util.DontProguardClass;

@DontProguardClass
public class CountDownInfo {
    public String countDown;
}
