/*
 * Completes a request to hide one person from the nearby screen. On success it takes that person
 * out of the fragment's people list, rebuilds the rows and shows a localized confirmation; on
 * failure it passes the error to NearbyFragment.showError.
 */
package app.nearby;

import java.util.ArrayList;

import org.json.JSONObject;
import org.telegram.messenger.R;
import org.telegram.ui.Components.BulletinFactory;

import app.ai3.AiResultCallback;
import app.ai3.LuckgramAiError;

public final class BlockCallback implements AiResultCallback {

    public final NearbyFragment owner;
    public final NearbyPerson person;

    public BlockCallback(NearbyFragment owner, NearbyPerson person) {
        this.owner = owner;
        this.person = person;
    }

    @Override
    public final void onResult(Object obj) {
        JSONObject result = (JSONObject) obj;
        NearbyFragment owner = this.owner;
        NearbyPerson person = this.person;
        if (owner.people != null) {
            // Builds a new list instead of editing in place, so anything still holding the old
            // list keeps its contents. remove drops only the first equal entry and changes nothing
            // if the person is absent.
            ArrayList updated = new ArrayList(owner.people);
            updated.remove(person);
            owner.people = updated;
        }
        owner.updateRows();
        String msg = owner.strings.chinese ? "已不再显示此人" : "You won't see this person again";
        BulletinFactory.b0(owner).R(R.raw.done, 36, msg).j();
    }

    @Override
    public final void onError2(LuckgramAiError err) {
        NearbyFragment.showError(this.owner, err);
    }
}
