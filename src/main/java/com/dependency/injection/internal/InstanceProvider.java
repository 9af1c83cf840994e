package com.dependency.injection.internal;

/**
 * A provider of one dependency: each module factory hands out its value through get.
 */
public interface InstanceProvider {
    Object get();
}
