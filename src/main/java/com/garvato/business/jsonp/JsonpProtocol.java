/*
 * Declares the single method through which a protocol class supplies its uri.
 */
package com.garvato.business.jsonp;

public interface JsonpProtocol {

    String getUri();
}
