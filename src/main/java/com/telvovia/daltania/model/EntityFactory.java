package com.telvovia.daltania.model;

/**
 * The factory of database entities the player manager is given (database.EntityFactoryImpl).
 */
public interface EntityFactory {
}
