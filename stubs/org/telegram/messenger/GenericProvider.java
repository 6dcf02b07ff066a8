// Stand-in for the messenger client's GenericProvider (outside code): provide(value) maps a value.
package org.telegram.messenger;

public interface GenericProvider {
    Object provide(Object value);
}
