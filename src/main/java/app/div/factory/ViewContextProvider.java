/*
 * Creates a new r on every get call by resolving five injected providers in constructor order. Two
 * different types share the name r here. The one constructed belongs to this package, while
 * contextProvider yields the r from the view2 package.
 */
package app.div.factory;

import javax.inject.Provider;

public final class ViewContextProvider implements Provider {
   public final Provider<e1_2> childProvider;
   public final Provider<com.yandex.div.core.view2.r> contextProvider;
   public final Provider<s3.c_2> divProvider;
   public final Provider<q3.a_2> expressionProvider;
   public final Provider<v3.d_2> viewProvider;

   public ViewContextProvider(Provider<s3.c_2> divProvider, Provider<v3.d_2> viewProvider, Provider<q3.a_2> expressionProvider, Provider<e1_2> childProvider, Provider<com.yandex.div.core.view2.r> contextProvider) {
      this.divProvider = divProvider;
      this.viewProvider = viewProvider;
      this.expressionProvider = expressionProvider;
      this.childProvider = childProvider;
      this.contextProvider = contextProvider;
   }

   @Override
   public final Object get() {
      return new r(this.divProvider.get(), this.viewProvider.get(), this.expressionProvider.get(), this.childProvider.get(), this.contextProvider.get());
   }
}
