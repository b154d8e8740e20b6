/*
 * Returns the condition unchanged, but throws a RuntimeException when it is false in a debuggable
 * build.
 */
package com.garvato.business.assertion;

import com.yy.mobile.config.BasicConfig;

/**
 * 断言
 */

public class DebugAssert {

    public static boolean assertTrueInDebug(boolean expression) {
        if (!expression && BasicConfig.getInstance().isDebuggable()) {
            throw new RuntimeException();
        }

        return expression;
    }
}
