package app.div.factory;

import javax.inject.Provider;

public final class KeyedProvider implements Provider {
   public final int id;
   public final Object source;

   public KeyedProvider(Object source, int id) {
      this.id = id;
      this.source = source;
   }

   @Override
   public final Object get() {
      // The id selects what to build; for cases 0 and 1 the source is a provider.
      switch(this.id) {
      case 0:
         return new e1_2((j_2)((Provider)this.source).get());
      case 1:
         return new c3_2((r)((Provider)this.source).get());
      // Any id other than 0 or 1 lands here and requires the source to be an h3.z_2, else the cast
      // throws.
      default:
         h3.z_2 component = (h3.z_2)this.source;
         return new r3.c_2((r3.b_2)component.c.get().c().get());
      }
   }
}
