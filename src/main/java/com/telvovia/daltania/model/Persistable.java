/*
 * Base for stored records: a Long id and a deprecated reset, and Serializable.
 */
package com.telvovia.daltania.model;

import java.io.Serializable;

public interface Persistable extends Serializable {
    Long getId();

    @Deprecated
    void reset();
}
