/*
 * Unchecked exception that carries a CoreError in a public field and sets no message.
 */
package com.garvato.business.medals;

import com.garvato.common.core.CoreError;

public class MedalsException extends RuntimeException {
    public final CoreError error;

    public MedalsException(CoreError error) {
        this.error = error;
    }
}
