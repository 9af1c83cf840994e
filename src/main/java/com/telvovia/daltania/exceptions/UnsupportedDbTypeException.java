package com.telvovia.daltania.exceptions;

/**
 * A column default whose Java type has no SQL column type.
 */
public class UnsupportedDbTypeException extends Exception {

    public UnsupportedDbTypeException(String message) {
        super(message);
    }
}
