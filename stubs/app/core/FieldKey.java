// Stand-in for an encoder library's field-key annotation (outside code, renamed app.core.FieldKey
// in the commit): the registry classes use its Class object as a key.
package app.core;

public @interface FieldKey {
}
