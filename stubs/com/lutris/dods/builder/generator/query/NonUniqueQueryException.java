/*
 * Stand-in for the DODS persistence library (not served by any registry): written from
 * this project's callers only.
 */
package com.lutris.dods.builder.generator.query;

public class NonUniqueQueryException extends Exception {
    public NonUniqueQueryException(String message) {
        super(message);
    }

    public NonUniqueQueryException(String message, Throwable cause) {
        super(message, cause);
    }
}
