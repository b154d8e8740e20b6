package com.yy.yycloud.bs2;

/** The storage service answered with an error (or could not be reached). */
public class BS2ServiceException extends BS2ClientException {
    private static final long serialVersionUID = 1L;

    public enum ErrorType {
        Client,
        Service,
        Unknown
    }

    private ErrorType errorType = ErrorType.Unknown;
    private int statusCode;
    private String errorCode;
    private String rawResponseContent;

    public BS2ServiceException(String message) {
        super(message);
    }

    public BS2ServiceException(String message, Throwable cause) {
        super(message, cause);
    }

    public ErrorType getErrorType() {
        return errorType;
    }

    public void setErrorType(ErrorType errorType) {
        this.errorType = errorType;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getRawResponseContent() {
        return rawResponseContent;
    }

    public void setRawResponseContent(String rawResponseContent) {
        this.rawResponseContent = rawResponseContent;
    }
}
