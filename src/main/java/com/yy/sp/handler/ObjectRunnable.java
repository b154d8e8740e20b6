/*
 * Abstract Runnable that carries one arbitrary tag object for callers to set and read.
 */
package com.yy.sp.handler;

public abstract class ObjectRunnable implements Runnable {

    private Object tag;

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return this.tag;
    }
}
