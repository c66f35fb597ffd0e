/*
 * Marks a narrower, unchecked kind of OsuException; each constructor hands its message and cause
 * unchanged to the matching parent constructor, so catching OsuException also catches this.
 */
package com.torneto.api.ciyfhx.exceptions;

public class OsuConnectionException extends OsuException {
    public OsuConnectionException() {
        super();
    }

    public OsuConnectionException(String message) {
        super(message);
    }

    public OsuConnectionException(String message, Throwable cause) {
        super(message, cause);
    }

    public OsuConnectionException(Throwable cause) {
        super(cause);
    }
}
