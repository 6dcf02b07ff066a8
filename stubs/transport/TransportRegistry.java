// Stand-in for the messenger client's TransportRegistry (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package transport;

public class TransportRegistry {

    public static void install(transport.DefaultTransport p0) {}
}
