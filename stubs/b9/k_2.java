// Stand-in for the messenger client's k_2 (outside code, as the commit names it): only the
// members the commit calls, written from its callers. A one-method function (ObjectAdapter and
// AiActionHandler implement it; MultiDelegate calls apply).
package b9;

public interface k_2 {
    Object apply(Object value);
}
