/*
 * Unchecked exception carrying a message plus a separate codeDesc string, readable through the
 * public field.
 */
package com.garvato.business.channel.join.exception;

public class GetConfigException extends RuntimeException {

    public String codeDesc;
    public GetConfigException(String message, String codeDesc) {
        super(message);
        this.codeDesc = codeDesc;
    }

}
