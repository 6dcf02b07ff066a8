// Stand-in for the messenger client's AudioSettings (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.common;

public class AudioSettings {
}
