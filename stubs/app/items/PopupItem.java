// Stand-in for an item of the messenger client's popup host (outside code).
package app.items;

public class PopupItem {
    public CharSequence text;
}
