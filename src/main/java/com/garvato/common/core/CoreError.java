package com.garvato.common.core;

/**
 * Error passed to clients with a core event: the area it comes from, a code within that area, an
 * optional message, and either the exception behind it or a code from the SDK that reported it.
 */
public class CoreError {
    public enum Domain {
        Auth,
        Channel,
        Db,
        Im,
        Media,
        Sociaty
    }

    public Domain domain;
    public int code;
    public String message;
    public Throwable throwable;
    /**
     * Code given by the SDK that reported the error, beside the app's own code.
     */
    public int extCode;

    public CoreError(Domain domain, int code) {
        this(domain, code, null);
    }

    public CoreError(Domain domain, int code, String message) {
        this.domain = domain;
        this.code = code;
        this.message = message;
    }

    public CoreError(Domain domain, int code, String message, Throwable throwable) {
        this(domain, code, message);
        this.throwable = throwable;
    }

    public CoreError(Domain domain, int code, String message, int extCode) {
        this(domain, code, message);
        this.extCode = extCode;
    }

    @Override
    public String toString() {
        return "CoreError{domain=" + domain + ", code=" + code + ", extCode=" + extCode
                + ", message=" + message + ", throwable=" + throwable + "}";
    }
}
