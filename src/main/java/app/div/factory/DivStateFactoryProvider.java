/*
 * Builds a new b4_2 on every get call from nine injected providers. Eight are resolved on the
 * spot, left to right in constructor order. The tooltip dependency is passed as its provider, so
 * it is not obtained while the b4_2 is being built. Nothing is cached here: whether calls share
 * dependencies depends only on how the injected providers are scoped.
 */
package app.div.factory;

import javax.inject.Provider;

public final class DivStateFactoryProvider implements Provider {
   public final Provider<j_2> actionProvider;
   public final Provider<r> contextProvider;
   public final Provider<u3.e_2> expressionProvider;
   public final Provider<h3.h_2> pagerProvider;
   public final Provider<com.yandex.div.core.view2.u0_2> stateProvider;
   public final Provider<e4.c_2> styleProvider;
   public final Provider<com.yandex.div.core.view2.t_2> tooltipProvider;
   public final Provider<solrobex.CardStateContract> variableProvider;
   public final Provider<com.yandex.div.core.view2.p0_2> viewProvider;

   /**
    * Fields are declared alphabetically, but this parameter order is the order in which get passes
    * the values to b4_2. Reordering these parameters without changing the call would feed b4_2
    * different arguments.
    */
   public DivStateFactoryProvider(Provider<r> contextProvider, Provider<com.yandex.div.core.view2.p0_2> viewProvider, Provider<com.yandex.div.core.view2.t_2> tooltipProvider, Provider<solrobex.CardStateContract> variableProvider, Provider<u3.e_2> expressionProvider, Provider<j_2> actionProvider, Provider<h3.h_2> pagerProvider, Provider<com.yandex.div.core.view2.u0_2> stateProvider, Provider<e4.c_2> styleProvider) {
      this.contextProvider = contextProvider;
      this.viewProvider = viewProvider;
      this.tooltipProvider = tooltipProvider;
      this.variableProvider = variableProvider;
      this.expressionProvider = expressionProvider;
      this.actionProvider = actionProvider;
      this.pagerProvider = pagerProvider;
      this.stateProvider = stateProvider;
      this.styleProvider = styleProvider;
   }

   @Override
   public final Object get() {
      // The tooltip provider is handed over unresolved.
      return new b4_2(this.contextProvider.get(), this.viewProvider.get(), this.tooltipProvider, this.variableProvider.get(), this.expressionProvider.get(), this.actionProvider.get(), this.pagerProvider.get(), this.stateProvider.get(), this.styleProvider.get());
   }
}
