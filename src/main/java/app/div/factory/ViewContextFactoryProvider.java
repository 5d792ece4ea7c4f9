package app.div.factory;

/**
 * Builds an a1_2 from six injected providers; each call to get() creates a new instance.
 */
public final class ViewContextFactoryProvider implements y5.a_2 {
   public final y5.a_2<l3.d_2> bindingProvider;
   public final y5.a_2<r> contextProvider;
   public final y5.a_2<l3.f_2> fragmentProvider;
   public final y5.a_2<e4.c_2> styleProvider;
   public final y5.a_2<com.yandex.div.core.view2.t_2> tooltipProvider;
   public final y5.a_2<com.yandex.div.core.view2.p0_2> viewProvider;

   /**
    * Arguments are only stored here; no provider is called before get().
    */
   public ViewContextFactoryProvider(y5.a_2<r> contextProvider, y5.a_2<com.yandex.div.core.view2.p0_2> viewProvider, y5.a_2<l3.f_2> fragmentProvider, y5.a_2<l3.d_2> bindingProvider, y5.a_2<com.yandex.div.core.view2.t_2> tooltipProvider, y5.a_2<e4.c_2> styleProvider) {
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
