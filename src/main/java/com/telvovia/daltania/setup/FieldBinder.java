/*
 * Copies values from an item onto a Channel through paired setter and getter bindings and returns
 * the same channel. Each applyValue call writes the item's value when it is non-null; otherwise it
 * passes the getter's result back through the setter. The second block runs only when item.v() is
 * non-null, and because it always passes null, it always takes the getter path.
 */
package com.telvovia.daltania.setup;

import android.a.b.b_2;
import android.support.v4.app.FragmentTabHost;

import com.telvovia.daltania.model.Channel;

final class FieldBinder {

    static Channel bind(final Channel channel, final b_2 item) {

        applyValue(item.s(), StringSetBinding.of(channel), ValueGetBinding.of(channel));
        applyValue(item.r(), NameSetBinding.of(channel), NameGetBinding.of(channel));
        // NoOpSetBinding3 discards whatever it receives, so this pair has no effect on the
        // channel.
        applyValue(item.t(), NoOpSetBinding3.of(), CountGetBinding.of(channel));
        applyValue(item.u(), SizeSetBinding.of(channel), SizeGetBinding.of(channel));

        // When item.x() returns null, this pair is skipped entirely and the setter is never
        // called.
        final b_2 tag = item.x();
        if (tag != null) {
            applyValue(tag.J(), PageSetBinding.of(channel), PageGetBinding.of(channel));
        }

        final FragmentTabHost.a_2 config = (FragmentTabHost.a_2) item.v();
        if (config != null) {
            applyValue(null, PathSetBinding.of(channel), PathGetBinding.of(channel));
            applyValue(null, NoOpSetBinding.of(), FirstGetBinding.of(channel));
            applyValue(null, NoOpSetBinding2.of(), SecondGetBinding.of(channel));
            applyValue(null, ThirdSetBinding.of(channel), ThirdGetBinding.of(channel));
        }

        return channel;

    }

    // Passes the value to the setter, or the getter's value when none is given.
    private static <T> void applyValue(final T value, final com.a.a.a.b_2<T> setter, final com.a.a.a.f_2<T> getter) {
        setter.a(value != null ? value : getter.a());
    }

}
