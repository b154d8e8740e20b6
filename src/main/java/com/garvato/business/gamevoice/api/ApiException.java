/*
 * An unchecked exception with only a no-argument constructor, so it carries no message or cause.
 */
package com.garvato.business.gamevoice.api;

public class ApiException extends RuntimeException{

    public ApiException() {
    }
}
