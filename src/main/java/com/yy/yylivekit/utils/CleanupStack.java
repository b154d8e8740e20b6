/*
 * Collects named cleanup actions under a tag and runs them in one flush, logging each one and
 * reporting each action it runs to an optional callback. push checks only the action, so null
 * names and duplicate names are accepted and each pushed entry runs separately. After a flush that
 * completes, the stack is empty and the cancelled set is cleared.
 */
package com.yy.yylivekit.utils;

import com.duowan.mobile.utils.YYSdkLogger;
import com.bratevik.utils.FP;

import java.util.HashSet;
import java.util.Set;
import java.util.Stack;

import junit.framework.Assert;

/**
 * Cleanup tasks are stored on a stack, so flush runs them last-pushed first.
 */
public class CleanupStack {
    private final Set<String> cancelled = new HashSet<>();
    private final String tag;
    private final Stack<CleanupTask> tasks = new Stack<>();

    /**
     * Equality and hash use only the name, so two tasks with the same name but different actions
     * compare equal.
     */
    private class CleanupTask {
        private final Runnable action;
        private final String name;

        CleanupTask(String str, Runnable runnable) {
            this.name = str;
            this.action = runnable;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj != null && CleanupTask.class == obj.getClass()) {
                return this.name.equals(((CleanupTask) obj).name);
            }
            return false;
        }

        @Override
        public int hashCode() {
            return this.name.hashCode();
        }
    }

    public interface CleanupCallback {
        void onCleaned(String str);
    }

    public CleanupStack(String str) {
        this.tag = str;
    }

    public void push(String str, Runnable runnable) {
        // junit's assertNotNull throws AssertionFailedError for a null action, so that failure
        // shows up at push time rather than partway through a flush.
        Assert.assertNotNull(runnable);
        this.tasks.push(new CleanupTask(str, runnable));
    }

    // Runs the pushed tasks in reverse order, skipping cancelled names
    public void flush(CleanupCallback cleanupCallback) {
        YYSdkLogger.info("Cleanup", "flush() called with: cleanings = [" + FP.size(this.tasks) + "]");
        try {
            while (!this.tasks.isEmpty()) {
                CleanupTask cleanupTask = this.tasks.pop();
                String str = cleanupTask.name;
                // A null name is logged and checked as an empty string, but the callback still
                // receives the original null.
                if (cleanupTask.name == null) {
                    str = "";
                }
                String str2 = this.tag;
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(str2);
                stringBuilder.append(" | ");
                stringBuilder.append(str);
                YYSdkLogger.info("YLK", stringBuilder.toString());
                if (!this.cancelled.contains(str)) {
                    cleanupTask.action.run();
                    if (cleanupCallback != null) {
                        cleanupCallback.onCleaned(cleanupTask.name);
                    }
                }
            }
            this.cancelled.clear();
        } catch (Exception e) {
            // An exception from any task ends the loop. Tasks pushed before it stay on the stack
            // for a later flush, and the cancelled set is not cleared. Errors are not caught here.
            YYSdkLogger.errorWithCause("Cleanup", "flush crash", e);
        }
    }
}
