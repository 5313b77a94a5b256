/*
 * Unchecked request error whose text is kept in its own field, because super() receives no
 * message, so getMessage stays null.
 */
package com.cyrabex.honey.domain.exception;

public class RequestException extends RuntimeException {
    private String mErrorMessage;

    public RequestException(String msg) {
        super();

        mErrorMessage = msg;
    }

    public String getErrorMsg() {
        return mErrorMessage;
    }
}
