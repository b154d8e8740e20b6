package com.yy.gslbsdk.thread;

/** A named background task that hands its name to its callback when it runs. */
public class UpdateTask implements Runnable {
    public interface TaskCallback {
        void onResponse(String response);
    }

    private final String name;
    private TaskCallback callback;

    public UpdateTask(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setCallback(TaskCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback != null) {
            callback.onResponse(name);
        }
    }
}
