/*
 * Logging hooks with a tag and a message for three log levels.
 */
package com.yy.patch.api;

public interface PatchLogger {
    void debug(String tag, String msg);

    void error(String tag, String msg);

    void info(String tag, String msg);
}
