package app.div.factory;

/**
 * Builds a j_2 from three object providers and three Boolean flags.
 */
public final class ParamsProvider implements y5.a_2 {
   public final y5.a_2<Boolean> enabledProvider;
   public final y5.a_2<h3.h_2> layoutProvider;
   public final y5.a_2<c_2> metricsProvider;
   public final y5.a_2<h3.i_2> pagerProvider;
   public final y5.a_2<Boolean> paddingProvider;
   public final y5.a_2<Boolean> scrollProvider;

   public ParamsProvider(y5.a_2<h3.i_2> pagerProvider, y5.a_2<h3.h_2> layoutProvider, y5.a_2<c_2> metricsProvider, y5.a_2<Boolean> enabledProvider, y5.a_2<Boolean> scrollProvider, y5.a_2<Boolean> paddingProvider) {
      this.pagerProvider = pagerProvider;
      this.layoutProvider = layoutProvider;
      this.metricsProvider = metricsProvider;
      this.enabledProvider = enabledProvider;
      this.scrollProvider = scrollProvider;
      this.paddingProvider = paddingProvider;
   }

   @Override
   public final Object get() {
      // Each flag is unboxed here, so a provider yielding null throws NullPointerException;
      // arguments follow j_2's order, not the field order.
      return new j_2(this.pagerProvider.get(), this.layoutProvider.get(), this.metricsProvider.get(), this.enabledProvider.get().booleanValue(), this.scrollProvider.get().booleanValue(), this.paddingProvider.get().booleanValue());
   }
}
