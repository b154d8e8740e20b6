/*
 * Protocol-category alert whose constructor fixes the category to PROTOCOL and keeps the protocol
 * id and result code, both final after construction.
 */
package com.garvato.business.shenqu.alertmonitor;

public class ProtocolAlertEvent extends AlertEvent {

    private final int protocolId;
    private final int resultCode;

    public ProtocolAlertEvent(int protoId, int resultCode, AlertEventErrorType errorType) {
        super(AlertEventType.PROTOCOL, errorType);
        protocolId = protoId;
        this.resultCode = resultCode;
    }

}
