// Stand-in for a library defaults holder (outside code, renamed app.ui.callback.CallbackHolder):
// three optional values; app.util.defaults.SharedDefaults keeps an empty one.
package app.ui.callback;

public final class CallbackHolder {
    public final Object first;
    public final Object second;
    public final Object third;

    public CallbackHolder(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
