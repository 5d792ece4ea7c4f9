/*
 * Builds a new f3_2 on each get call from five object providers and one Boolean provider,
 * resolving all six in constructor parameter order.
 */
package app.div.factory;

import javax.inject.Provider;

public final class SeparatorProvider implements Provider {
   public final Provider<r> contextProvider;
   public final Provider<u4.a_2> dividerProvider;
   public final Provider<h3.h_2> layoutProvider;
   public final Provider<p3.c_2> sizeProvider;
   public final Provider<e4.c_2> styleProvider;
   public final Provider<Boolean> visibleProvider;

   public SeparatorProvider(Provider<r> contextProvider, Provider<h3.h_2> layoutProvider, Provider<u4.a_2> dividerProvider, Provider<p3.c_2> sizeProvider, Provider<e4.c_2> styleProvider, Provider<Boolean> visibleProvider) {
      this.contextProvider = contextProvider;
      this.layoutProvider = layoutProvider;
      this.dividerProvider = dividerProvider;
      this.sizeProvider = sizeProvider;
      this.styleProvider = styleProvider;
      this.visibleProvider = visibleProvider;
   }

   @Override
   public final Object get() {
      // The visible flag is unboxed last, so a null Boolean throws NullPointerException only after
      // the other five providers have already run.
      return new f3_2(this.contextProvider.get(), this.layoutProvider.get(), this.dividerProvider.get(), this.sizeProvider.get(), this.styleProvider.get(), this.visibleProvider.get().booleanValue());
   }
}
