/*
 * Holds an Observer2 and two values captured when built. On run it calls onValueChangedWithFlag
 * with false and exactly those values.
 */
package com.yy.yylivekit.utils;

class FalseCallbackRunnable implements Runnable {
    final ObservableValue.Observer2 callback;
    final ObservableValue owner;
    final Object t1;
    final Object t2;

    FalseCallbackRunnable(ObservableValue valueCome, ObservableValue.Observer2 observer2, Object obj, Object obj2) {
        this.owner = valueCome;
        this.callback = observer2;
        this.t1 = obj;
        this.t2 = obj2;
    }

    @Override
    public void run() {
        this.callback.onValueChangedWithFlag(false, this.t1, this.t2);
    }
}
