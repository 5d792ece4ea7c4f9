/*
 * Builds one of two objects from the same four providers, and the id given at construction chooses
 * which. For id 0 the first three providers are resolved into a p1_2. For any other id they go
 * into a d4_2 together with the flag provider's value unboxed, which throws NullPointerException
 * if that provider returns null.
 */
package app.div.factory;

import javax.inject.Provider;

public final class ConditionalProvider implements Provider {
   public final int id;
   public final Provider firstProvider;
   public final Provider flagProvider;
   public final Provider secondProvider;
   public final Provider thirdProvider;

   public ConditionalProvider(Provider firstProvider, Provider secondProvider, Provider thirdProvider, Provider flagProvider, int id) {
      this.id = id;
      this.firstProvider = firstProvider;
      this.secondProvider = secondProvider;
      this.thirdProvider = thirdProvider;
      this.flagProvider = flagProvider;
   }

   @Override
   public final Object get() {
      // Only 0 has its own case, so ids such as 1, -1 or 7 all take the default branch.
      switch(this.id) {
      case 0:
         r context = (r)this.firstProvider.get();
         l3.f_2 fragment = (l3.f_2)this.secondProvider.get();
         l3.d_2 binding = (l3.d_2)this.thirdProvider.get();
         // The fourth provider is handed over unresolved here.
         return new p1_2(context, fragment, binding, this.flagProvider);
      default:
         r divContext = (r)this.firstProvider.get();
         com.yandex.div.core.view2.f0_2 view = (com.yandex.div.core.view2.f0_2)this.secondProvider.get();
         s3.c_2 div = (s3.c_2)this.thirdProvider.get();
         return new d4_2(divContext, view, div, ((Boolean)this.flagProvider.get()).booleanValue());
      }
   }
}
