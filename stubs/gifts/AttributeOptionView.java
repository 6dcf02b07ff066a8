// Stand-in for the messenger client's AttributeOptionView (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package gifts;

public class AttributeOptionView {

    public gifts.UpgradePreviewSheet sheet;
}
