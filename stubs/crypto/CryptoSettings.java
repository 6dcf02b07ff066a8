// Stand-in for the messenger client's CryptoSettings (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package crypto;

public class CryptoSettings {
}
