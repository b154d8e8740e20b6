/*
 * Abstract transport contract: connect, send one report and get its response, then close.
 */
package com.tortemex.tracer.shared;

abstract class CollectorClient {
    abstract c.d.a.a.i report(c.d.a.a.h report);
    abstract void connect();
    abstract void close();
}
