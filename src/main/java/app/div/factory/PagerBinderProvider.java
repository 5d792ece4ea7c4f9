/*
 * Creates a new DivPagerBinder for each get call. Four of its five providers are resolved
 * immediately, and the tooltip provider is passed through as is. Because this resolution happens
 * per call, whether successive binders share dependencies depends on how the injected providers
 * are scoped.
 */
package app.div.factory;

import com.yandex.div.core.view2.divs.DivPagerBinder;
import javax.inject.Provider;

public final class PagerBinderProvider implements Provider {
   public final Provider<l3.d_2> bindingProvider;
   public final Provider<r> contextProvider;
   public final Provider<j_2> stateProvider;
   public final Provider<com.yandex.div.core.view2.t_2> tooltipProvider;
   public final Provider<com.yandex.div.core.view2.p0_2> viewProvider;

   /**
    * This parameter order is the order in which the values reach DivPagerBinder, while the fields
    * are declared alphabetically instead.
    */
   public PagerBinderProvider(Provider<r> contextProvider, Provider<com.yandex.div.core.view2.p0_2> viewProvider, Provider<com.yandex.div.core.view2.t_2> tooltipProvider, Provider<l3.d_2> bindingProvider, Provider<j_2> stateProvider) {
      this.contextProvider = contextProvider;
      this.viewProvider = viewProvider;
      this.tooltipProvider = tooltipProvider;
      this.bindingProvider = bindingProvider;
      this.stateProvider = stateProvider;
   }

   @Override
   public final Object get() {
      // The tooltip provider is handed over unresolved.
      return new DivPagerBinder(this.contextProvider.get(), this.viewProvider.get(), this.tooltipProvider, this.bindingProvider.get(), this.stateProvider.get());
   }
}
