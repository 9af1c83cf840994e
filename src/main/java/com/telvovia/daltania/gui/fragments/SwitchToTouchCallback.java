/*
 * Callback stored for the switch_to_touch button: each call puts MainActivity into controls mode 1
 * and returns -1, which tells onClick to send no key code.
 */
package com.telvovia.daltania.gui.fragments;

import com.a.a.a.f_2;
import com.telvovia.daltania.activities.MainActivity;

final class SwitchToTouchCallback implements f_2 {
    private final BaseButtonsFragment fragment ;

    @Override
    public final Object a() {
        ((MainActivity) fragment.t()).setControlsMode(1);
        return -1;
    }

    SwitchToTouchCallback(BaseButtonsFragment fragment) {
        this.fragment = fragment ;
    }
}
