/*
 * Builds a new a1_2 on each get call. Four providers are resolved right away. The view and tooltip
 * dependencies stay wrapped in their providers, so neither is obtained while the a1_2 is
 * constructed.
 */
package app.div.factory;

import javax.inject.Provider;

public final class ViewContextFactoryProvider implements Provider {
   public final Provider<l3.d_2> bindingProvider;
   public final Provider<r> contextProvider;
   public final Provider<l3.f_2> fragmentProvider;
   public final Provider<e4.c_2> styleProvider;
   public final Provider<com.yandex.div.core.view2.t_2> tooltipProvider;
   public final Provider<com.yandex.div.core.view2.p0_2> viewProvider;

   /**
    * The parameter order is context, view, fragment, binding, tooltip, style. This matches the
    * argument order of a1_2 in get rather than the alphabetical field order.
    */
   public ViewContextFactoryProvider(Provider<r> contextProvider, Provider<com.yandex.div.core.view2.p0_2> viewProvider, Provider<l3.f_2> fragmentProvider, Provider<l3.d_2> bindingProvider, Provider<com.yandex.div.core.view2.t_2> tooltipProvider, Provider<e4.c_2> styleProvider) {
      this.contextProvider = contextProvider;
      this.viewProvider = viewProvider;
      this.fragmentProvider = fragmentProvider;
      this.bindingProvider = bindingProvider;
      this.tooltipProvider = tooltipProvider;
      this.styleProvider = styleProvider;
   }

   @Override
   public final Object get() {
      // The view and tooltip providers are handed over unresolved.
      return new a1_2(this.contextProvider.get(), this.viewProvider, this.fragmentProvider.get(), this.bindingProvider.get(), this.tooltipProvider, this.styleProvider.get());
   }
}
