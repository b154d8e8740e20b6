/*
 * Accepts names that are non-empty and start with the given prefix. For prefix "app", "app1.log"
 * passes and "x_app.log" does not.
 */
package com.garvato.common.logs;

import com.yy.mobile.util.FP;

import java.io.File;
import java.io.FilenameFilter;

class LogFileFilter implements FilenameFilter {
    final LogPuller.FeedbackTask callback;
    final String prefix;

    LogFileFilter(LogPuller.FeedbackTask callback2, String prefix2) {
        this.callback = callback2;
        this.prefix = prefix2;
    }

    @Override
    public boolean accept(File dir, String name) {
        return !FP.empty(name) && name.startsWith(this.prefix);
    }
}
