/*
 * Holds four long counters: all-time and today totals, each as an all count and a first count.
 */
package com.garvato.business.gamevoice.channel;

import com.yy.mobile.util.DontProguardClass;

@DontProguardClass
public class SignProfileInfo {
    public long allAll;
    public long allFirst;
    public long todayAll;
    public long todayFirst;
}
