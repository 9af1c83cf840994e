/*
 * Supplies a newly constructed RecommendationScheduler on each a() call, passed through a_2.a with
 * a non-null @Provides message.
 */
package com.telvovia.daltania.di;

import com.a.a.a.f_2;
import com.telvovia.daltania.recommendations.RecommendationScheduler;

public final class ConfigProvider implements f_2<RecommendationScheduler> {
  @Override
  public RecommendationScheduler a() {
    return android.support.v4.a.a.a_2.a(
        new RecommendationScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
