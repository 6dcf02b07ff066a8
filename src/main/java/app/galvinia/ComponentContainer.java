/*
 * Collects the provider of each ComponentDependency into a map under one fixed class key.
 */
package app.galvinia;

import i6.l_2;

import java.util.HashMap;
import java.util.Set;

public final class ComponentContainer {
   public final HashMap providers = new HashMap();

   public ComponentContainer(Set dependencies) {
      HashMap counts = new HashMap();

      for (ComponentDependency dep : (Set<ComponentDependency>) dependencies) {
         if (this.providers.containsKey(bb.b_2.class)) {
            Integer count = (Integer) counts.get(bb.b_2.class);
            l_2.h(count);
            // Counts are only stored as 0, so this skip never fires and each later dependency
            // replaces the stored provider.
            if (count.intValue() > 0) {
               continue;
            }
         }

         this.providers.put(bb.b_2.class, dep.provider);
         counts.put(bb.b_2.class, 0);
      }

   }
}
