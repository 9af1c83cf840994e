// Stand-in for RxJava 2's Functions (obfuscated name used by the app): the default callbacks.
package b.b.d.b;

import com.telvovia.daltania.setup.Helpers.ConfirmCallback;
import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class a_2 {
    /** ON_ERROR_MISSING */
    public static final com.a.a.a.b_2<Throwable> c =
            error -> RxJavaPlugins.onError(new OnErrorNotImplementedException(error));
    /** EMPTY_ACTION */
    public static final ConfirmCallback b_4 = () -> { };

    private a_2() {
    }
}
