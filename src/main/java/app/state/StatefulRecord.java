/*
 * BaseHelper subclass holding an enabled flag and one DetailState reference.
 */
package app.state;

import app.nodes.BaseHelper;

public final class StatefulRecord extends BaseHelper {
   public boolean enabled;
   public DetailState detailState;
}
