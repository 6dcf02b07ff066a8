// Stand-in for the messenger client's ProductOption (outside code, as the commit names it): only named by the commit's
// merged helpers; it keeps what it is given.
package app.ui.extras;

public class ProductOption {
    public String storeProductId;
    public long price;
    public x4.l_2 productDetails;
    public long maxPrice;

    public String getStoreProductId() {
        return storeProductId;
    }

    public long getPrice() {
        return price;
    }
}
