/*
 * Produces a new j_2 on each get call from three object providers and three Boolean flag
 * providers. The flags are unboxed before they are passed, so each Boolean provider must return a
 * non-null value.
 */
package app.div.factory;

import javax.inject.Provider;

public final class ParamsProvider implements Provider {
   public final Provider<Boolean> enabledProvider;
   public final Provider<h3.h_2> layoutProvider;
   public final Provider<c_2> metricsProvider;
   public final Provider<h3.i_2> pagerProvider;
   public final Provider<Boolean> paddingProvider;
   public final Provider<Boolean> scrollProvider;

   public ParamsProvider(Provider<h3.i_2> pagerProvider, Provider<h3.h_2> layoutProvider, Provider<c_2> metricsProvider, Provider<Boolean> enabledProvider, Provider<Boolean> scrollProvider, Provider<Boolean> paddingProvider) {
      this.pagerProvider = pagerProvider;
      this.layoutProvider = layoutProvider;
      this.metricsProvider = metricsProvider;
      this.enabledProvider = enabledProvider;
      this.scrollProvider = scrollProvider;
      this.paddingProvider = paddingProvider;
   }

   @Override
   public final Object get() {
      // Arguments are evaluated left to right, so the pager, layout and metrics providers have
      // already run when the enabled, scroll and padding values are unboxed. A null from any of
      // these three throws NullPointerException and no j_2 is built.
      return new j_2(this.pagerProvider.get(), this.layoutProvider.get(), this.metricsProvider.get(), this.enabledProvider.get().booleanValue(), this.scrollProvider.get().booleanValue(), this.paddingProvider.get().booleanValue());
   }
}
