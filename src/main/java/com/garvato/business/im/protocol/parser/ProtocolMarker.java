package com.garvato.business.im.protocol.parser;

/**
 * @Description: 继承自此类的，应该都对 im 的 gvp 协议有所了解。
 */
public interface ProtocolMarker {
}
