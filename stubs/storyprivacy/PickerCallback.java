// Stand-in for the messenger client's PickerCallback (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package storyprivacy;

public class PickerCallback {

    public PickerCallback(Object p0, int p1) {
    }
}
