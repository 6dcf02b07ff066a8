/*
 * Creates language-identification components from a ComponentLookup according to kind: a
 * LocalLanguageIdentifier from the lookup's Context and one chosen Delegate, or a KeywordFolder
 * from the lookup's LocalLanguageIdentifier and Registry.
 */
package app.langid;

import android.content.Context;

import common.Checks;

import java.util.ArrayList;
import java.util.Collections;

import components.ComponentFactory;
import components.ComponentLookup;

import models.Registry;

import delegates.Delegate;

/** Kind 0 builds the local language identifier, any other kind a {@link KeywordFolder}. */
public final class IdentifierFactory implements ComponentFactory {
  public static final IdentifierFactory localIdentifierFactory = new IdentifierFactory(0);
  /**
   * Kind 1 falls to the default branch; any nonzero kind builds the same KeywordFolder.
   */
  public static final IdentifierFactory taskFactory = new IdentifierFactory(1);
  public final int kind;

  public IdentifierFactory(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object create(ComponentLookup componentLookup) {
    switch (this.kind) {
      case 0:
        ArrayList<Delegate> initializers = new ArrayList<>(componentLookup.getAll(Delegate.class));
        // Guards get(0) below against an empty delegate list.
        Checks.checkArgument("No delegate creator registered.", !initializers.isEmpty());
        // All delegates compare equal, so the stable sort keeps getAll's order and the first one
        // returned is used.
        Collections.sort(initializers, DelegateComparator.INSTANCE);
        return new LocalLanguageIdentifier(
            (Context) componentLookup.get(Context.class), initializers.get(0));
      default:
        return new KeywordFolder(
            (LocalLanguageIdentifier) componentLookup.get(LocalLanguageIdentifier.class),
            (Registry) componentLookup.get(Registry.class));
    }
  }
}
