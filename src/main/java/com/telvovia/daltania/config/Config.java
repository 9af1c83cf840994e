package com.telvovia.daltania.config;

/**
 * The settings ConfigLoader reads from a YAML file. Nothing reads a setting from it, so it has no
 * fields and only an empty mapping loads; any key is rejected as unknown.
 */
public class Config {
}
