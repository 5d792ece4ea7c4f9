package app.div.factory;

/**
 * Builds a b4_2 from nine providers; every get() calls them again and returns a new instance.
 */
public final class DivStateFactoryProvider implements y5.a_2 {
   public final y5.a_2<j_2> actionProvider;
   public final y5.a_2<r> contextProvider;
   public final y5.a_2<u3.e_2> expressionProvider;
   public final y5.a_2<h3.h_2> pagerProvider;
   public final y5.a_2<com.yandex.div.core.view2.u0_2> stateProvider;
   public final y5.a_2<e4.c_2> styleProvider;
   public final y5.a_2<com.yandex.div.core.view2.t_2> tooltipProvider;
   public final y5.a_2<d5.a_2> variableProvider;
   public final y5.a_2<com.yandex.div.core.view2.p0_2> viewProvider;

   /**
    * Parameter order differs from field order, so match this signature, not the field list, when
    * adding a dependency.
    */
   public DivStateFactoryProvider(y5.a_2<r> contextProvider, y5.a_2<com.yandex.div.core.view2.p0_2> viewProvider, y5.a_2<com.yandex.div.core.view2.t_2> tooltipProvider, y5.a_2<d5.a_2> variableProvider, y5.a_2<u3.e_2> expressionProvider, y5.a_2<j_2> actionProvider, y5.a_2<h3.h_2> pagerProvider, y5.a_2<com.yandex.div.core.view2.u0_2> stateProvider, y5.a_2<e4.c_2> styleProvider) {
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

   /**
    * Argument order follows b4_2's parameters; every provider except the tooltip one is called
    * once per get().
    */
   @Override
   public final Object get() {
      // The tooltip provider is handed over unresolved.
      return new b4_2(this.contextProvider.get(), this.viewProvider.get(), this.tooltipProvider, this.variableProvider.get(), this.expressionProvider.get(), this.actionProvider.get(), this.pagerProvider.get(), this.stateProvider.get(), this.styleProvider.get());
   }
}
