/*
 * Extends Persistable without adding methods, so a Marker offers only an id and reset.
 */
package com.telvovia.daltania.model;

public interface Marker
        extends Persistable {

}
