/*
 * Receives the result of one network request and forwards it according to a kind value set at
 * construction, carrying an int and two untyped objects for the follow-up. Most kinds post a
 * runnable to the UI thread with the response and the stored values. Kinds 1 and 2 call
 * VoIPService helpers directly. Kind 0 turns a vector of gift code options into store product
 * queries before replying, and kind 8 passes the int field to runOnUIThread as its delay.
 */
package app.callbacks2;

import java.util.ArrayList;
import java.util.HashSet;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.BillingController;
import org.telegram.messenger.Utilities;
import org.telegram.messenger.voip.VoIPService;
import org.telegram.tgnet.RequestDelegate;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.Vector;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.Components.QueryView;
import org.telegram.ui.Components.ResultRunnable;
import org.telegram.ui.Components.SuggestionView;
import org.telegram.ui.ProfileActivity;
import org.telegram.ui.ProfileRunnable;
import org.telegram.ui.UserActionsActivity;

import app.folders.FolderRefreshTask;
import app.folders.FolderResultTask;
import search.SearchController;

// Handles TL request responses, mostly by posting the result to the UI thread.
public final class ResponseHandler implements RequestDelegate {
    /**
     * Kinds 0 to 8 have their own branches. Values of 9 and above, and negative values, take the
     * default SearchController branch.
     */
    public final int kind;
    /**
     * Its use depends on kind: kinds 1 and 2 pass it to VoIPService, kind 8 uses it as the posting
     * delay, and the rest hand it to their runnables.
     */
    public final int ownerId;
    public final Object first;
    public final Object second;

    /**
     * Fixes kind 4, the branch that reads first as a HashSet and second as a BaseFragment.
     */
    public ResponseHandler(int ownerId, HashSet ids, BaseFragment fragment) {
        this.kind = 4;
        this.ownerId = ownerId;
        this.first = ids;
        this.second = fragment;
    }

    @Override
    public final void run(TLObject object, TLRPC.TL_error error) {
        switch (kind) {
            case 0: {
                TLRPC.Chat chat = (TLRPC.Chat) this.first;
                Utilities.Callback callback = (Utilities.Callback) this.second;
                // A response that is not a Vector, including a null object, ends this branch with
                // no reply, so callback is never invoked in that case.
                if (object instanceof Vector) {
                    Vector vector = (Vector) object;
                    ArrayList options = new ArrayList<>();
                    ArrayList<x4.o_2> products = new ArrayList<>();
                    // Every element is cast to TL_premiumGiftCodeOption and kept in options, but
                    // only those with a non-null store_product also add a product query. For
                    // example, three options where one lacks store_product give three options and
                    // two queries.
                    for (int i = 0; i < vector.objects.size(); i++) {
                        TLRPC.TL_premiumGiftCodeOption option =
                                (TLRPC.TL_premiumGiftCodeOption) vector.objects.get(i);
                        options.add(option);
                        String storeProduct = option.store_product;
                        if (storeProduct != null) {
                            // Fields c and b are set to the literal "inapp" and to the option's
                            // store_product, then a() returns the element added to products.
                            h2.u builder = new h2.u();
                            builder.c = "inapp";
                            builder.b = storeProduct;
                            products.add(builder.a());
                        }
                    }
                    boolean empty = products.isEmpty();
                    int ownerId = this.ownerId;
                    // Billing is queried only when at least one product exists and
                    // BillingSupport.isAvailable() holds. Otherwise FeedReply is posted straight
                    // to the UI thread with the same chat, ownerId, options and callback.
                    if (!empty && BillingSupport.isAvailable()) {
                        BillingController.getInstance()
                                .queryProductDetails(products, new ProductDetailsHandler(ownerId, 0, options, callback, chat));
                    } else {
                        AndroidUtilities.runOnUIThread(new FeedReply(chat, ownerId, options, callback, 0));
                    }
                }
                return;
            }
            case 1: {
                VoIPService service = (VoIPService) this.first;
                String value = (String) this.second;
                // Kinds 1 and 2 call VoIPService statics on the thread running this callback,
                // without posting; each helper receives both the response and the error.
                VoIPService.onCallRequestDone(this.ownerId, value, service, object, error);
                return;
            }
            case 2: {
                VoIPService service = (VoIPService) this.first;
                Runnable callback = (Runnable) this.second;
                VoIPService.onCallActionDone(service, this.ownerId, callback, object, error);
                return;
            }
            case 3: {
                UserActionsActivity activity = (UserActionsActivity) this.first;
                TLRPC.User user = (TLRPC.User) this.second;
                AndroidUtilities.runOnUIThread(new FolderRefreshTask(activity, object, this.ownerId, user, 11));
                return;
            }
            case 4: {
                HashSet ids = (HashSet) this.first;
                BaseFragment fragment = (BaseFragment) this.second;
                // This branch, like kinds 1, 2 and 8, passes the error onward; the other kinds
                // drop it.
                AndroidUtilities.runOnUIThread(new FolderResultTask(object, this.ownerId, ids, error, fragment, 13));
                return;
            }
            case 5: {
                BaseFragment fragment = (BaseFragment) this.first;
                Utilities.Callback callback = (Utilities.Callback) this.second;
                AndroidUtilities.runOnUIThread(new FolderRefreshTask(fragment, object, this.ownerId, callback, 19));
                return;
            }
            case 6: {
                QueryView view = (QueryView) this.first;
                String query = (String) this.second;
                AndroidUtilities.runOnUIThread(new FolderRefreshTask(view, this.ownerId, object, query, 21));
                return;
            }
            case 7: {
                SuggestionView view = (SuggestionView) this.first;
                String query = (String) this.second;
                AndroidUtilities.runOnUIThread(new FolderRefreshTask(view, this.ownerId, object, query, 23));
                return;
            }
            case 8: {
                ProfileActivity activity = (ProfileActivity) this.first;
                TLRPC.TL_channels_getParticipants request = (TLRPC.TL_channels_getParticipants) this.second;
                // The two-argument runOnUIThread posts with ownerId as its delay; the third
                // constructor fills that value from its delay parameter.
                AndroidUtilities.runOnUIThread(new ProfileRunnable(activity, error, object, request, 0), this.ownerId);
                return;
            }
            default: {
                SearchController controller = (SearchController) this.first;
                String query = (String) this.second;
                // Reached for kind 9 and for any other unmatched kind.
                AndroidUtilities.runOnUIThread(new ResultRunnable(controller, this.ownerId, object, query, 23));
                return;
            }
        }
    }

    /**
     * General constructor. kind decides how run casts first and second, so those values must match
     * that branch's types.
     */
    public ResponseHandler(Object first, int ownerId, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.ownerId = ownerId;
        this.second = second;
    }

    /**
     * Fixes kind 8 and stores delay in the ownerId field.
     */
    public ResponseHandler(ProfileActivity activity, TLRPC.TL_channels_getParticipants request, int delay) {
        this.kind = 8;
        this.first = activity;
        this.second = request;
        this.ownerId = delay;
    }
}
