/*
 * Declares no methods, so implementing it adds only the Listener type.
 */
package com.telvovia.daltania.model;

public interface Listener {

}
