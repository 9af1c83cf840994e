package com.telvovia.daltania.database;

import com.telvovia.daltania.model.EntityFactory;

/**
 * The EntityFactory the player graph hands to the Engine.
 */
public class EntityFactoryImpl implements EntityFactory {
}
