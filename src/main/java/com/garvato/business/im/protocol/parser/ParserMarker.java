/*
 * Marker interface with no methods; MethodProtocolParser implements it.
 */
package com.garvato.business.im.protocol.parser;

public interface ParserMarker {
}
