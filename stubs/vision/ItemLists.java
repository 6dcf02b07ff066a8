// Stand-in for the messenger client's ItemLists (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package vision;

public class ItemLists {

    public static vision.ItemList EMPTY;
}
