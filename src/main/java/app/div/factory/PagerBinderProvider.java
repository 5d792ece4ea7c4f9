package app.div.factory;

import com.yandex.div.core.view2.divs.DivPagerBinder;

/**
 * Builds a DivPagerBinder; each get() creates a new binder and calls every provider except the
 * tooltip one.
 */
public final class PagerBinderProvider implements y5.a_2 {
   public final y5.a_2<l3.d_2> bindingProvider;
   public final y5.a_2<r> contextProvider;
   public final y5.a_2<j_2> stateProvider;
   public final y5.a_2<com.yandex.div.core.view2.t_2> tooltipProvider;
   public final y5.a_2<com.yandex.div.core.view2.p0_2> viewProvider;

   /**
    * Providers are only stored; none is called until get(), and j_2 here is the same type
    * ParamsProvider builds.
    */
   public PagerBinderProvider(y5.a_2<r> contextProvider, y5.a_2<com.yandex.div.core.view2.p0_2> viewProvider, y5.a_2<com.yandex.div.core.view2.t_2> tooltipProvider, y5.a_2<l3.d_2> bindingProvider, y5.a_2<j_2> stateProvider) {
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
