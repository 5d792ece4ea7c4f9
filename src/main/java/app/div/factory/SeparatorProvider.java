package app.div.factory;

/**
 * Builds an f3_2 from five object providers and one Boolean flag, anew on each get().
 */
public final class SeparatorProvider implements y5.a_2 {
   public final y5.a_2<r> contextProvider;
   public final y5.a_2<u4.a_2> dividerProvider;
   public final y5.a_2<h3.h_2> layoutProvider;
   public final y5.a_2<p3.c_2> sizeProvider;
   public final y5.a_2<e4.c_2> styleProvider;
   public final y5.a_2<Boolean> visibleProvider;

   public SeparatorProvider(y5.a_2<r> contextProvider, y5.a_2<h3.h_2> layoutProvider, y5.a_2<u4.a_2> dividerProvider, y5.a_2<p3.c_2> sizeProvider, y5.a_2<e4.c_2> styleProvider, y5.a_2<Boolean> visibleProvider) {
      this.contextProvider = contextProvider;
      this.layoutProvider = layoutProvider;
      this.dividerProvider = dividerProvider;
      this.sizeProvider = sizeProvider;
      this.styleProvider = styleProvider;
      this.visibleProvider = visibleProvider;
   }

   @Override
   public final Object get() {
      // The flag is unboxed last; a null from visibleProvider throws NullPointerException after
      // the other providers have already been called.
      return new f3_2(this.contextProvider.get(), this.layoutProvider.get(), this.dividerProvider.get(), this.sizeProvider.get(), this.styleProvider.get(), this.visibleProvider.get().booleanValue());
   }
}
