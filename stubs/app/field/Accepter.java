// Stand-in for the ML Kit / Firebase encoder interface (outside code, renamed app.field.Accepter):
// writes an object's fields to a FieldValueWriter.
package app.field;

public interface Accepter {
    void accept(Object obj, Object writer);
}
