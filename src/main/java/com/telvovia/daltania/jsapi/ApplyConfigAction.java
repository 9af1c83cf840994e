/*
 * Callback that ignores its argument and calls showSmbServersProgress on the held bridge with the
 * group info fixed at construction.
 */
package com.telvovia.daltania.jsapi;

import com.a.a.a.b_2;
import com.telvovia.protocol.dto.GroupInfo;

final class ApplyConfigAction implements b_2 {
    private final StbApiBridge helper;
    private final GroupInfo config;

    ApplyConfigAction(StbApiBridge bridge, GroupInfo groupInfo) {
        this.helper = bridge;
        this.config = groupInfo;
    }

    @Override
    public final void a(Object o) {
        try {
            this.helper.showSmbServersProgress(this.config);
        } catch (Throwable thrown) {
            // The throwable keeps its own type, checked ones included; the throw statement only
            // lets the compiler see that the block ends here.
            throw rethrow(thrown);
        }
    }

    // Passes checked exceptions through the unchecked callback interface.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
