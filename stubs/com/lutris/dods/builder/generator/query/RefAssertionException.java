/*
 * Stand-in for the DODS persistence library (not served by any registry): written from
 * this project's callers only.
 */
package com.lutris.dods.builder.generator.query;

public class RefAssertionException extends Exception {
    public RefAssertionException(String message) {
        super(message);
    }

    public RefAssertionException(String message, Throwable cause) {
        super(message, cause);
    }
}
