// Stand-in for Play Services' KeepName annotation (a shrinker hint; no effect here).
package com.google.android.gms.common.annotation;

import java.lang.annotation.Documented;

@Documented
public @interface KeepName {
}
