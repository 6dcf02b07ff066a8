/*
 * Comparator over Delegate objects that reports every pair equal, so a stable sort with it keeps
 * the input order.
 */
package app.langid;

import java.util.Comparator;

import delegates.Delegate;

/** Ranks all delegates equal. */
public final class DelegateComparator implements Comparator {
  public static final DelegateComparator INSTANCE = new DelegateComparator();

  @Override
  public final int compare(Object obj, Object obj2) {
    // Casting and getClass reject non-Delegate or null arguments with exceptions.
    Delegate first = (Delegate) obj;
    ((Delegate) obj2).getClass();
    first.getClass();
    return 0;
  }
}
