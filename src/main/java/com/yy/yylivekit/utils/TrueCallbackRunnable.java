package com.yy.yylivekit.utils;

/**
 * Unlike the other runnables, it keeps no values of its own.
 */
class TrueCallbackRunnable implements Runnable {
    final ObservableValue.Observer2 callback;
    final ObservableValue owner;

    TrueCallbackRunnable(ObservableValue valueCome, ObservableValue.Observer2 observer2) {
        this.owner = valueCome;
        this.callback = observer2;
    }

    @Override
    public void run() {
        // Reads owner.value when it runs, not when it is constructed, and passes it as both the
        // old and the new value.
        this.callback.onValueChangedWithFlag(true, this.owner.value, this.owner.value);
    }
}
