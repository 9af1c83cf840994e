// Stand-in for Retrofit 2's @FormUrlEncoded (obfuscated name used by the app; no interface that uses it is built).
package f.b;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface e_2 {
}
