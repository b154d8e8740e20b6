package com.yy.pushsvc.log;

/** Where the push service's log lines go. */
public interface ILogHandler {
    void i(String log);
}
