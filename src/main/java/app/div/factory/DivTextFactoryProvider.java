/*
 * Creates a new c1_2 on each get call, resolving each of the four injected providers once per
 * call.
 */
package app.div.factory;

import javax.inject.Provider;

public final class DivTextFactoryProvider implements Provider {
   public final Provider<r> contextProvider;
   public final Provider<h3.t_2> fontProvider;
   public final Provider<q3.a_2> imageProvider;
   public final Provider<h3.v_2> textProvider;

   public DivTextFactoryProvider(Provider<r> contextProvider, Provider<h3.v_2> textProvider, Provider<h3.t_2> fontProvider, Provider<q3.a_2> imageProvider) {
      this.contextProvider = contextProvider;
      this.textProvider = textProvider;
      this.fontProvider = fontProvider;
      this.imageProvider = imageProvider;
   }

   @Override
   public final Object get() {
      // The arguments follow the constructor order (context, text, font, image), not the field
      // order. Reordering the constructor without this call would change what c1_2 receives.
      return new c1_2(this.contextProvider.get(), this.textProvider.get(), this.fontProvider.get(), this.imageProvider.get());
   }
}
