/*
 * Holds an Observer2 and two values fixed at construction, and on run passes them unchanged to
 * onValueChanged, so a change notification can be queued as a Runnable.
 */
package com.yy.yylivekit.utils;

class CallbackRunnable implements Runnable {
    final ObservableValue.Observer2 callback;
    final ObservableValue owner;
    final Object t1;
    final Object t2;

    CallbackRunnable(ObservableValue valueCome, ObservableValue.Observer2 observer2, Object obj, Object obj2) {
        this.owner = valueCome;
        this.callback = observer2;
        this.t1 = obj;
        this.t2 = obj2;
    }

    @Override
    public void run() {
        this.callback.onValueChanged(this.t1, this.t2);
    }
}
