package app.proxy2;

import org.telegram.ui.ClassRegistry;
import app.field.Accepter;
import app.field.FieldValueWriter;

/**
 * accept never returns normally. Null obj throws NullPointerException, unless writer is not a
 * FieldValueWriter, which throws ClassCastException first; any other obj throws
 * ClassCastException.
 */
public final class GuardOne implements Accepter {
  public static final GuardOne INSTANCE = new GuardOne();

  @Override
  public final void accept(Object obj, Object writer) {
    if (obj == null) {
      FieldValueWriter fieldWriter = (FieldValueWriter) writer;
      throw null;
    }
    throw new ClassCastException();
  }

  static {
    Class<CitationSpan> citationSpanClass2 = CitationSpan.class;
    Class<CitationSpan> citationSpanClass3 = CitationSpan.class;
    // Runs once on class load, nesting CitationSpan bindings at depths 3 and 2 around
    // IntFactory(1).
    ClassRegistry.register(
        ClassRegistry.bind(
            CitationSpan.class,
            ClassRegistry.nest(
                3,
                ClassRegistry.bind(
                    citationSpanClass3,
                    ClassRegistry.nest(
                        2, ClassRegistry.bind(citationSpanClass2, new IntFactory(1)))))));
  }
}
