/*
 * Contract for objects that fill an Engine's dependencies through inject().
 */
package com.telvovia.daltania.injection;

import com.telvovia.daltania.player.Engine;

public interface ComponentInjector {

    void inject(Engine engine);
}
