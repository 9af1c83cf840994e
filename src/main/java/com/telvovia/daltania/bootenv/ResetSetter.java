/*
 * One shared instance whose a(Object) ignores its argument and only calls BootEnvConfig.noOp().
 */
package com.telvovia.daltania.bootenv;

import com.a.a.a.b_2;

final class ResetSetter implements b_2 {
    static final b_2 INSTANCE = new ResetSetter();

    private ResetSetter() {

    }

    @Override
    public final void a(Object string) {
        BootEnvConfig.noOp();
    }
}
