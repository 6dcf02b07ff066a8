// Stand-in for the messenger client's PreviewAttributes (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package gifts;

public class PreviewAttributes {

    public org.telegram.tgnet.tl.TL_stars.starGiftAttributeBackdrop backdrop;
    public org.telegram.tgnet.tl.TL_stars.starGiftAttributeModel model;
    public org.telegram.tgnet.tl.TL_stars.starGiftAttributePattern pattern;

    public PreviewAttributes(Object p0, Object p1, Object p2) {
    }
}
