// Stand-in for the messenger client's ServiceHandle (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package services;

public class ServiceHandle {
}
