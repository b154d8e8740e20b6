/*
 * Holds one parameter object per API instance: it is set before a run and read back through
 * getParam.
 */
package com.yy.mobile.ui.utils.rest.base;

public abstract class AbsRestApi<T extends IRestParam> implements IRestApi<T> {

    private T mParam;

    @Override
    public T getParam() {
        return mParam;
    }

    @Override
    public void setParams(T t) {
        mParam = t;
    }


}
