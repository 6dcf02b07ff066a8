/*
 * A Supplier subtype with no added methods, implemented by SingleCheck.
 */
package ipc;

public interface Provider extends Supplier {
}
