package app.div.factory;

/**
 * Builds an app.div.factory r; the last argument is the separate com.yandex.div.core.view2.r type
 * despite the shared simple name.
 */
public final class ViewContextProvider implements y5.a_2 {
   public final y5.a_2<e1_2> childProvider;
   public final y5.a_2<com.yandex.div.core.view2.r> contextProvider;
   public final y5.a_2<s3.c_2> divProvider;
   public final y5.a_2<q3.a_2> expressionProvider;
   public final y5.a_2<v3.d_2> viewProvider;

   public ViewContextProvider(y5.a_2<s3.c_2> divProvider, y5.a_2<v3.d_2> viewProvider, y5.a_2<q3.a_2> expressionProvider, y5.a_2<e1_2> childProvider, y5.a_2<com.yandex.div.core.view2.r> contextProvider) {
      this.divProvider = divProvider;
      this.viewProvider = viewProvider;
      this.expressionProvider = expressionProvider;
      this.childProvider = childProvider;
      this.contextProvider = contextProvider;
   }

   @Override
   public final Object get() {
      // Each get() calls all five providers and returns a new instance.
      return new r(this.divProvider.get(), this.viewProvider.get(), this.expressionProvider.get(), this.childProvider.get(), this.contextProvider.get());
   }
}
