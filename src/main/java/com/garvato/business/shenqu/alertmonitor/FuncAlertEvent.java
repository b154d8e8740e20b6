/*
 * Function-category alert whose constructor fixes the category to FUNCTION and records which UGC
 * feature failed alongside the caller's error kind.
 */
package com.garvato.business.shenqu.alertmonitor;

public class FuncAlertEvent extends AlertEvent {

    public static enum UgcFunction {
        RECORD_VIDEO, PLAY_VIDEO, PRIVATE_MSG, UPLOAD_VIDEO, EDIT_VIDEO, RECORD_AUDIO
    }

    private UgcFunction function;

    public FuncAlertEvent(UgcFunction ugcFunction, AlertEventErrorType errorType) {
        super(AlertEvent.AlertEventType.FUNCTION, errorType);
        function = ugcFunction;
    }
}
