/*
 * Wraps one provider so a component container can collect it.
 */
package app.galvinia;

import y9.a_2;

public final class ComponentDependency {
   public final a_2 provider;

   public ComponentDependency(a_2 provider) {
      this.provider = provider;
   }
}
