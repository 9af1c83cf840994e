package com.telvovia.daltania.errors;

/**
 * A file the update download needs cannot be written.
 */
public final class MissingPathException extends Exception {

    public MissingPathException(String message) {
        super(message);
    }
}
