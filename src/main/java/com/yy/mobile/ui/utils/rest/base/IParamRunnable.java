package com.yy.mobile.ui.utils.rest.base;

/**
 * A runnable that reads its parameters, set just before it runs.
 */
public interface IParamRunnable<T extends IRestParam> extends Runnable {
    T getParam();

    void setParams(T t);
}
