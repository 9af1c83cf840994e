/*
 * Holds either a fixed value or a callback. get returns the fixed value when no callback was
 * given; otherwise it calls the callback each time, so results are never cached.
 */
package com.telvovia.daltania.gui.buttons;

import com.a.a.a.f_2;
import com.telvovia.daltania.logging.Logger;

class ButtonValue<V> {

    private static Logger log = Logger.forClass(ButtonValue.class);

    private f_2<V> supplier = null;
    private V value = null;

    ButtonValue(f_2<V> sup) {
        this.supplier = sup;
    }

    ButtonValue(V val) {
        this.value = val;
    }

    public final V get() {
        if (this.supplier == null) {
            return this.value;
        }
        return this.supplier.a();
    }

}
