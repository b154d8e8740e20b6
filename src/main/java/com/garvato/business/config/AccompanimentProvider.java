/*
 * Transport-independent accompaniment query, implemented by both the HTTP and protobuf handlers.
 */
package com.garvato.business.config;

public interface AccompanimentProvider {
    
    io.reactivex.Maybe<Integer> queryAccompaniment();
}
