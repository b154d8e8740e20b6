/*
 * Serializes animation Runnables on the handler's looper. One posted item runs at a time, and the
 * next is posted only after a message whose what equals AnimationMsg.finish arrives.
 */
package com.yy.mobile.ui.gamevoice.channelmsg;

import android.os.Looper;
import android.os.Message;

import com.yy.mobile.util.SafeDispatchHandler;

import java.util.ArrayList;
import java.util.List;

public class ChannelAnimationHandler extends SafeDispatchHandler {

    private List<Runnable> todoList = new ArrayList<>();
    private boolean isRuning = false;


    public interface AnimationMsg {
        int finish = 10002;
    }

    public ChannelAnimationHandler(Looper looper) {
        super(looper);
    }

    private synchronized void next() {
        if (todoList.size() > 0) {
            Runnable next = todoList.get(0);
            todoList.remove(next);
            isRuning = true;
            post(next);
        }

    }

    /**
     * Posts immediately only when idle; for example, adding A then B while idle posts A and leaves
     * B queued until the finish message.
     */
    public void addTodo(Runnable runnable) {
        todoList.add(runnable);
        if (!isRuning) {
            next();
        }
    }

    /**
     * Drops pending items and marks the handler idle so the next addTodo posts at once.
     */
    public void clean() {
        todoList.clear();
        isRuning = false;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == AnimationMsg.finish) {
            isRuning = false;
            next();
        }

    }
}
