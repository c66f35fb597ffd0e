/*
 * Unchecked base exception: it extends RuntimeException, so methods may throw it without declaring
 * it, and its constructors forward message and cause to the parent.
 */
package com.torneto.api.ciyfhx.exceptions;

public class OsuException extends RuntimeException {
    public OsuException() {
    }

    public OsuException(String message) {
        super(message);
    }

    public OsuException(String message, Throwable cause) {
        super(message, cause);
    }

    public OsuException(Throwable cause) {
        super(cause);
    }
}
