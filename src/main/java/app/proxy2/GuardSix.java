/*
 * Holds a stateless singleton Accepter whose accept method always throws. Its static block calls
 * ClassRegistry.register once, when the class is initialized. The registered value binds
 * CitationSpan.class around five nested levels counting down from 6 to 2, with an IntFactory(1)
 * innermost. The shape matches the sibling guards and differs only in its depth.
 */
package app.proxy2;

import org.telegram.ui.ClassRegistry;
import app.field.Accepter;
import app.field.FieldValueWriter;

/**
 * accept never returns normally. Null obj throws NullPointerException, unless writer is not a
 * FieldValueWriter, which throws ClassCastException first; any other obj throws
 * ClassCastException.
 */
public final class GuardSix implements Accepter {
  /**
   * A single shared instance is enough because the class has no fields.
   */
  public static final GuardSix INSTANCE = new GuardSix();

  @Override
  public final void accept(Object obj, Object writer) {
    // The cast runs only for its side effect: a writer of the wrong type fails with
    // ClassCastException before the null is thrown.
    if (obj == null) {
      FieldValueWriter fieldWriter = (FieldValueWriter) writer;
      throw null;
    }
    throw new ClassCastException();
  }

  static {
    // These five locals all hold the same class literal, and each is used at exactly one nesting
    // level below.
    Class<CitationSpan> citationSpanClass2 = CitationSpan.class;
    Class<CitationSpan> citationSpanClass3 = CitationSpan.class;
    Class<CitationSpan> citationSpanClass4 = CitationSpan.class;
    Class<CitationSpan> citationSpanClass5 = CitationSpan.class;
    Class<CitationSpan> citationSpanClass6 = CitationSpan.class;
    // Reading from the outside in, the levels passed to nest are 6, 5, 4, 3 and 2. The chain then
    // ends with IntFactory(1), so the innermost value continues the countdown.
    ClassRegistry.register(
        ClassRegistry.bind(
            CitationSpan.class,
            ClassRegistry.nest(
                6,
                ClassRegistry.bind(
                    citationSpanClass6,
                    ClassRegistry.nest(
                        5,
                        ClassRegistry.bind(
                            citationSpanClass5,
                            ClassRegistry.nest(
                                4,
                                ClassRegistry.bind(
                                    citationSpanClass4,
                                    ClassRegistry.nest(
                                        3,
                                        ClassRegistry.bind(
                                            citationSpanClass3,
                                            ClassRegistry.nest(
                                                2,
                                                ClassRegistry.bind(
                                                    citationSpanClass2,
                                                    new IntFactory(1)))))))))))));
  }
}
