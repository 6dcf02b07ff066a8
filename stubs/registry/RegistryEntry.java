// Stand-in for the messenger client's RegistryEntry (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package registry;

public class RegistryEntry {
}
