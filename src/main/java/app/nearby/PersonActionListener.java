/*
 * Handles a dialog choice about one nearby person, with the action picked by type. Any type other
 * than 0, 1 or 2 shows a confirmation whose button is a type-0 listener. Type 0 sends
 * NearbyApi.hidePerson with a BlockCallback, which later removes the person from the list. Type 2
 * opens a report-reason picker handled by DeleteDialogBuilder, and type 1 passes the username to
 * openByUserName. The which index is not read.
 */
package app.nearby;

import app.bitstream.LocalizedStrings;
import remote.NearbyApi;

import org.telegram.messenger.FileLog;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.ActionBar.d2_2;

public final class PersonActionListener implements d2_2 {

    public final int type;
    public final NearbyFragment owner;
    public final NearbyPerson person;

    public PersonActionListener(NearbyFragment owner, NearbyPerson person, int type) {
        this.type = type;
        this.owner = owner;
        this.person = person;
    }

    @Override
    public final void l(AlertDialog dialog, int which) {
        // English fallback label for the cancel button in both dialogs below.
        String cn = "Cancel";
        NearbyFragment owner = this.owner;
        NearbyPerson person = this.person;
        switch (this.type) {
            case 0:
                // A failure while starting the request is only logged, and the user sees no
                // message. Server errors arrive in BlockCallback.onError2 instead.
                try {
                    NearbyApi.hidePerson(person.id, person.displayName, new BlockCallback(owner, person));
                } catch (Exception exc) {
                    FileLog.e(exc);
                }
                break;
            case 1:
                owner.getMessagesController().openByUserName(person.username, owner, 1);
                break;
            case 2:
                LocalizedStrings L = owner.strings;
                // A detached fragment has no activity to host a dialog, so nothing is shown.
                if (owner.getParentActivity() == null) {
                    break;
                }
                CharSequence[] items = new CharSequence[5];
                // Position i in the list shows REPORT_REASONS[i], so the array must hold at least
                // five entries. A reason without its own case is labelled Other.
                for (int i = 0; i < 5; i++) {
                    String reason = ProfileHelper.REPORT_REASONS[i];
                    boolean cjk = L.chinese;
                    String label;
                    switch (reason) {
                        case "porn":
                            label = cjk ? "色情" : "Pornography";
                            break;
                        case "spam":
                            label = cjk ? "垃圾信息" : "Spam";
                            break;
                        case "scam":
                            label = cjk ? "诈骗" : "Scam";
                            break;
                        case "impersonation":
                            label = cjk ? "冒充他人" : "Impersonation";
                            break;
                        default:
                            label = cjk ? "其他" : "Other";
                            break;
                    }
                    items[i] = label;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(owner.getParentActivity());
                String titleKw = L.chinese ? "举报原因" : "Reason";
                builder.a.Q = titleKw;
                DeleteDialogBuilder listener = new DeleteDialogBuilder(0, owner, person);
                builder.f(items, listener);
                builder.h(L.chinese ? "取消" : cn, null);
                builder.q();
                break;
            default:
                LocalizedStrings L2 = owner.strings;
                if (owner.getParentActivity() == null) {
                    break;
                }
                AlertDialog.Builder builder2 = new AlertDialog.Builder(owner.getParentActivity());
                boolean cjk2 = L2.chinese;
                boolean cjk3 = L2.chinese;
                String titleKw2 = cjk2 ? "不再显示此人" : "Don't show this person";
                builder2.a.Q = titleKw2;
                String face = person.displayName;
                // The display name is inserted unchanged into both language variants; only the
                // language flag decides which one becomes the message.
                String bodyCn = "不再显示后，你和 " + face + " 在「附近的人」和「广场」里互相看不到对方。";
                String bodyEn = "You and " + face + " will no longer see each other in People Nearby and Square.";
                builder2.a.S = !cjk3 ? bodyEn : bodyCn;
                // The confirm button reuses this class with type 0, so accepting runs the hide
                // request.
                PersonActionListener blockListener = new PersonActionListener(owner, person, 0);
                String dontShow = cjk3 ? "不再显示此人" : "Don't show this person";
                builder2.l(dontShow, blockListener);
                builder2.h(cjk3 ? "取消" : cn, null);
                builder2.q();
                break;
        }
    }
}
