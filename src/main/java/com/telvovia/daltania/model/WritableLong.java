package com.telvovia.daltania.model;

/**
 * Persistable whose id and parent id can be assigned.
 */
public interface WritableLong extends Persistable {
    void setId(Long l);

    void setParentId(Long l);
}
