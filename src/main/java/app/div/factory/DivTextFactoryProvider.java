package app.div.factory;

/**
 * Builds a c1_2 from four providers; nothing is cached, so each get() yields a new instance.
 */
public final class DivTextFactoryProvider implements y5.a_2 {
   public final y5.a_2<r> contextProvider;
   public final y5.a_2<h3.t_2> fontProvider;
   public final y5.a_2<q3.a_2> imageProvider;
   public final y5.a_2<h3.v_2> textProvider;

   public DivTextFactoryProvider(y5.a_2<r> contextProvider, y5.a_2<h3.v_2> textProvider, y5.a_2<h3.t_2> fontProvider, y5.a_2<q3.a_2> imageProvider) {
      this.contextProvider = contextProvider;
      this.textProvider = textProvider;
      this.fontProvider = fontProvider;
      this.imageProvider = imageProvider;
   }

   @Override
   public final Object get() {
      return new c1_2(this.contextProvider.get(), this.textProvider.get(), this.fontProvider.get(), this.imageProvider.get());
   }
}
