// Stand-in for the messenger client's answer handler of a store product query (outside code, as
// the commit names it): keeps what it is given; billing is unpaid here, so the answer is only kept.
package app.callbacks2;

import java.util.List;

import org.telegram.messenger.BillingController;

public class ProductDetailsHandler implements BillingController.ProductDetailsResponseListenerLegacy {
    public final Object[] args;
    public List list;

    public ProductDetailsHandler(Object... args) {
        this.args = args;
    }

    @Override
    public void onProductDetailsResponse(x4.g result, List list) {
        this.list = list;
    }
}
