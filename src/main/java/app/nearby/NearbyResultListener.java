/*
 * Takes the answer from a link check and continues loading one of two screens, chosen by type.
 * Type 0 casts the source to NearbyFragment and any other type casts it to BlockedUsersFragment,
 * so the source must match the type or the cast fails. A linked answer leads to a background
 * request; an unlinked one only updates the screen's state.
 */
package app.nearby;

import java.net.URLEncoder;

import app.adapter.ObjectAdapter;
import app.ai3.AiClient;
import app.ai3.TypedDelegate;
import app.discover.BlockedUsersFragment;
import media.video.EventForwarder;
import app.dispatch2.LinkResultCallback;

import org.telegram.ui.Components.BulletinFactory;
import org.telegram.ui.Components.t71;

public final class NearbyResultListener implements LinkResultCallback {

    public final int type;
    public final t71 source;

    public NearbyResultListener(t71 owner, int type) {
        this.type = type;
        this.source = owner;
    }

    @Override
    public final void onResult(boolean linked) {
        switch (this.type) {
            case 0:
                NearbyFragment self = (NearbyFragment) this.source;
                self.loading = false;
                Boolean bool = linked;
                self.nearbyEnabled = bool;
                self.updateRows();
                // Only a linked account goes on to load the user's own card from /v1/nearby/me and
                // refresh the location. Unlinked just shows the disabled state.
                if (bool) {
                    AiClient.getInstance().runInBackground("GET", "/v1/nearby/me", null, new ObjectAdapter(self, 6));
                    self.refreshLocation();
                }
                break;
            default:
                BlockedUsersFragment self2 = (BlockedUsersFragment) this.source;
                if (!linked) {
                    self2.loading = false;
                    self2.loadFailed = true;
                    self2.refreshList();
                    // Skipped when the fragment is detached, since there is no screen to show the
                    // message on.
                    if (self2.getParentActivity() != null) {
                        boolean cn = self2.strings.chinese;
                        String message = cn ? "暂时无法连接服务，请稍后再试" : "The service isn't reachable right now. Please try again later.";
                        BulletinFactory.b0(self2).t(message, null).j();
                    }
                } else {
                    String cursor = self2.nextCursor;
                    EventForwarder d = new EventForwarder(self2, 1);
                    AiClient client2 = AiClient.getInstance();
                    String path2 = "/v1/blocks";
                    // A stored cursor asks for the next page. If encoding throws, path2 stays
                    // /v1/blocks and the first page is requested. The returned handle is kept in
                    // pendingRequest.
                    if (cursor != null && !cursor.isEmpty()) {
                        try {
                            path2 = "/v1/blocks?cursor=" + URLEncoder.encode(cursor, "UTF-8");
                        } catch (Exception exc) {
                        }
                    }
                    self2.pendingRequest = client2.runInBackground("GET", path2, null, new TypedDelegate(d, 29));
                }
                break;
        }
    }
}
