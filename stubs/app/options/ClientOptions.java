// Stand-in for a library client's options (outside code, renamed into app.options in the commit):
// app.util.ClientFactory only builds the defaults.
package app.options;

public class ClientOptions {
    public ClientOptions() {
    }
}
