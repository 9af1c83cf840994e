package com.telvovia.daltania.model.exceptions;

/**
 * An update cannot be prepared for installing, e.g. there is no directory to download it to.
 */
public final class UpdateException extends Exception {
}
