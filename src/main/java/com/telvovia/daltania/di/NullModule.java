/*
 * Empty module type; the component builder creates one when none is set.
 */
package com.telvovia.daltania.di;

public final class NullModule {
}
