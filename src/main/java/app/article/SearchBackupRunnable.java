/*
 * Runnable that carries one of five unrelated tasks, picked by kind: moving a cursor in an article
 * text field (0), queueing a session command (1), searching contacts (2), opening the photo viewer
 * from the attach layout (3) and finishing a backup restore attempt (any other kind). Each
 * constructor stores its own arguments in the shared arg and int fields, so a field's meaning
 * depends on kind, and run casts the fields back to match. The first three constructors fix kind
 * to 2, 0 and 1. The seven-argument one takes kind from its last argument and puts its fragment in
 * arg1.
 */
package app.article;

import android.os.SystemClock;
import android.text.Editable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.ai3.AiErrorMessages;
import app.backup.AccountRestoreFragment;
import app.backup.CloudBackupFragment;
import app.folders.FolderRefreshTask;
import app.lifecycle.LifecycleCallbacks;
import app.session.ImmediateTask;
import app.session.ControllerInfo;
import app.session.SessionHost;
import app.session.SessionResult;
import app.session.SessionStub;
import app.session.SessionTask;
import app.stream.ControllerRegistry;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ContactsController;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.UserObject;
import org.telegram.messenger.d2_2;
import org.telegram.messenger.support.LongSparseIntArray;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.Cells.SelectionHelper;
import org.telegram.ui.Cells.k9_2;
import org.telegram.ui.Components.ChatAttachAlertPhotoLayout;
import org.telegram.ui.Components.bk;
import org.telegram.ui.Components.t71;
import org.telegram.ui.Components.um;
import org.telegram.ui.Components.zi_2;
import org.telegram.ui.PhotoViewer;
import org.telegram.ui.AccountFragment;

public final class SearchBackupRunnable implements Runnable {
    /**
     * Picks the branch of run; any value outside 0 to 3 goes to the backup branch.
     */
    public final int kind;
    public final Object arg0;
    public final Object arg1;
    public final int intArg;
    public final Object arg2;
    public final int intArg2;
    public final Object arg3;

    /**
     * Contact search: arg0 holds the search object, arg1 the raw query, arg2 the device contacts
     * and arg3 the server contacts. intArg is the account index and intArg2 the search id posted
     * back with the results.
     */
    public SearchBackupRunnable(bk search, String search2, ArrayList arrayList, ArrayList arrayList2, int n, int n2) {
        this.kind = 2;
        this.arg0 = search;
        this.arg1 = search2;
        this.arg2 = arrayList;
        this.arg3 = arrayList2;
        this.intArg = n;
        this.intArg2 = n2;
    }

    /**
     * Cursor move: intArg is the target cursor position, and intArg2 is passed to cell.j0 along
     * with it.
     */
    public SearchBackupRunnable(SelectionHelper selectionHelper, ArticleEditText editText, int n, k9_2 k92, PlayerOwner n0, int n2) {
        this.kind = 0;
        this.arg0 = selectionHelper;
        this.arg1 = editText;
        this.intArg = n;
        this.arg2 = k92;
        this.arg3 = n0;
        this.intArg2 = n2;
    }

    /**
     * Session command: intArg is the command code checked against the ControllerRegistry, and
     * intArg2 is passed on to sendResult or task.execute.
     */
    public SearchBackupRunnable(SessionStub handler, ControllerInfo controller, int n, SessionHost host, int n2, SessionTask task) {
        this.kind = 1;
        this.arg0 = handler;
        this.arg1 = controller;
        this.intArg = n;
        this.arg2 = host;
        this.intArg2 = n2;
        this.arg3 = task;
    }

    /**
     * Used for kind 3 and for the backup branch. arg0 is the attach layout or the dialog, arg2 the
     * photo list or the backup bytes, and arg3 the chat fragment or the account list. intArg is
     * the open type or the status code.
     */
    public SearchBackupRunnable(Object object, int n, BaseFragment fragment, Object object2, int n2, Object object3, int n3) {
        this.kind = n3;
        this.arg0 = object;
        this.intArg = n;
        this.arg1 = fragment;
        this.arg2 = object2;
        this.intArg2 = n2;
        this.arg3 = object3;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                SelectionHelper selectionHelper = (SelectionHelper) this.arg0;
                ArticleEditText editText = (ArticleEditText) this.arg1;
                k9_2 cell = (k9_2) this.arg2;
                PlayerOwner playerOwner = (PlayerOwner) this.arg3;
                PlayerController playerController = (PlayerController) selectionHelper.controller;
                // The cursor moves only if the text can hold position intArg, a range is currently
                // selected, and cell.j0 accepts the player content with intArg2 and intArg. With
                // 10 characters and intArg 12, nothing happens.
                if (editText.length() >= this.intArg && editText.getSelectionStart() != editText.getSelectionEnd()
                        && cell.j0(playerOwner.getContent(), 0, this.intArg2, this.intArg)) {
                    // ignoreSelectionChange is true only for this one setSelection call and is
                    // reset right after it.
                    playerController.ignoreSelectionChange = true;
                    editText.setSelection(this.intArg);
                    playerController.ignoreSelectionChange = false;
                }
                return;
            }
            case 1: {
                SessionStub handler = (SessionStub) this.arg0;
                ControllerInfo controller = (ControllerInfo) this.arg1;
                SessionHost host = (SessionHost) this.arg2;
                SessionTask task = (SessionTask) this.arg3;
                ControllerRegistry commandManager = handler.controllers;
                // An unavailable command is answered at once with SessionResult(-4), and nothing
                // is queued.
                if (!commandManager.isCommandAvailable(controller, this.intArg)) {
                    SessionStub.sendResult(host, controller, this.intArg2, new SessionResult(-4));
                } else {
                    LifecycleCallbacks callbacks = host.callbacks;
                    // callbacks is read before notifyCommand runs but checked only after it, so a
                    // null value throws NullPointerException after the notification has already
                    // happened.
                    host.notifyCommand(controller);
                    Objects.requireNonNull(callbacks);
                    // Command 27 runs the task right away on this thread and queues an
                    // ImmediateTask in its place. Every other command instead queues a lambda that
                    // calls task.execute with the same host, controller and intArg2.
                    if (this.intArg == 27) {
                        task.execute(host, controller, this.intArg2);
                        commandManager.addToQueue(controller, this.intArg, new ImmediateTask());
                    } else {
                        commandManager.addToQueue(controller, this.intArg,
                                () -> task.execute(host, controller, this.intArg2));
                    }
                }
                return;
            }
            case 2: {
                bk search = (bk) this.arg0;
                String query = (String) this.arg1;
                ArrayList contacts = (ArrayList) this.arg2;
                ArrayList serverContacts = (ArrayList) this.arg3;
                Objects.requireNonNull(search);
                // The query is trimmed and lower-cased once, so "  Anna " becomes "anna".
                String normalized = query.trim().toLowerCase();
                // An empty query sets search.h to -1 and posts empty result and name lists under
                // that id.
                if (normalized.length() == 0) {
                    search.h = -1;
                    ArrayList results = new ArrayList<>();
                    ArrayList names = new ArrayList<>();
                    int searchId = search.h;
                    AndroidUtilities.runOnUIThread(new FolderRefreshTask(search, searchId, results, names, 15));
                } else {
                    String translitString = LocaleController.getInstance().getTranslitString(normalized);
                    // A transliteration that is empty or equal to the query is dropped, so count
                    // is 1 or 2 and queries[0] always holds the normalized text.
                    if (normalized.equals(translitString) || translitString.length() == 0) {
                        translitString = null;
                    }
                    int count = (translitString != null ? 1 : 0) + 1;
                    String[] queries = new String[count];
                    queries[0] = normalized;
                    if (translitString != null) {
                        queries[1] = translitString;
                    }
                    ArrayList results = new ArrayList<>();
                    ArrayList names = new ArrayList<>();
                    LongSparseIntArray foundUsers = new LongSparseIntArray();
                    // Each device contact is added at most once, at the first query that matches,
                    // and only if it has a phone or a short phone.
                    for (int i = 0; i < contacts.size(); i++) {
                        ContactsController.Contact contact = (ContactsController.Contact) contacts.get(i);
                        String name = ContactsController.formatName(contact.first_name, contact.last_name)
                                .toLowerCase();
                        String translitName = LocaleController.getInstance().getTranslitString(name);
                        TLRPC.User user = contact.user;
                        String userTranslitName;
                        String userName;
                        if (user != null) {
                            userName = ContactsController.formatName(user.first_name, user.last_name).toLowerCase();
                            userTranslitName = LocaleController.getInstance().getTranslitString(userName);
                        } else {
                            userName = null;
                            userTranslitName = null;
                        }
                        // As with the query, a transliterated name equal to the name itself is not
                        // tried a second time.
                        if (name.equals(translitName)) {
                            translitName = null;
                        }
                        int j = 0;
                        // 1 = user name matched, 2 = public username matched, 3 = contact name matched
                        int found = 0;
                        // For each query the checks run in the order user name, public username,
                        // contact name, so a match on the linked user's name wins over the other
                        // two.
                        while (j < count) {
                            String q = queries[j];
                            if (userName != null && (userName.startsWith(q) || d2_2.v(" ", q, userName))
                                    || userTranslitName != null && (userTranslitName.startsWith(q)
                                    || d2_2.v(" ", q, userTranslitName))) {
                                found = 1;
                            } else {
                                TLRPC.User contactUser = contact.user;
                                String publicUsername;
                                if (contactUser != null && (publicUsername = UserObject.getPublicUsername(contactUser)) != null
                                        && publicUsername.startsWith(q)) {
                                    found = 2;
                                } else if (name.startsWith(q) || d2_2.v(" ", q, name)
                                        || translitName != null && (translitName.startsWith(q)
                                        || d2_2.v(" ", q, translitName))) {
                                    found = 3;
                                }
                            }
                            // A match on a contact with neither phones nor shortPhones does not
                            // count, and the next query is tried.
                            if (found == 0 || contact.phones.isEmpty() && contact.shortPhones.isEmpty()) {
                                j++;
                                continue;
                            }
                            // The shown name comes from whichever field matched. A username match
                            // puts "@" before both the username and the query: query "ann" with
                            // username "anna" gives ("@anna", null, "@ann").
                            if (found == 3) {
                                names.add(AndroidUtilities.generateSearchName(contact.first_name, contact.last_name, q));
                            } else if (found == 1) {
                                TLRPC.User contactUser = contact.user;
                                names.add(AndroidUtilities.generateSearchName(contactUser.first_name,
                                        contactUser.last_name, q));
                            } else {
                                names.add(AndroidUtilities.generateSearchName("@"
                                        + UserObject.getPublicUsername(contact.user), null, "@" + q));
                            }
                            TLRPC.User contactUser = contact.user;
                            if (contactUser != null) {
                                // Recording the user id lets the server-contact pass below skip
                                // users already found among device contacts.
                                foundUsers.put(contactUser.id, 1);
                            }
                            // break stops at the first qualifying query, so a contact that matches
                            // both the original and the transliterated text is added only once.
                            results.add(contact);
                            break;
                        }
                    }
                    // Server contacts are searched only for users not already found on the device.
                    for (int i = 0; i < serverContacts.size(); i++) {
                        TLRPC.TL_contact tlContact = (TLRPC.TL_contact) serverContacts.get(i);
                        if (foundUsers.indexOfKey(tlContact.user_id) < 0) {
                            TLRPC.User user = MessagesController.getInstance(this.intArg)
                                    .getUser(Long.valueOf(tlContact.user_id));
                            String name = ContactsController.formatName(user.first_name, user.last_name).toLowerCase();
                            String translitName = LocaleController.getInstance().getTranslitString(name);
                            if (name.equals(translitName)) {
                                translitName = null;
                            }
                            int found = 0;
                            // Only the user's name, its transliteration and the public username
                            // are tried here; there is no separate contact-name case.
                            for (int j = 0; j < count; j++) {
                                String q = queries[j];
                                if (!name.startsWith(q) && !d2_2.v(" ", q, name)
                                        && (translitName == null || !translitName.startsWith(q)
                                        && !d2_2.v(" ", q, translitName))) {
                                    String publicUsername = UserObject.getPublicUsername(user);
                                    if (publicUsername != null && publicUsername.startsWith(q)) {
                                        found = 2;
                                    }
                                } else {
                                    found = 1;
                                }
                                // A server user is listed only when its phone is non-null.
                                if (found != 0 && user.phone != null) {
                                    if (found == 1) {
                                        names.add(AndroidUtilities.generateSearchName(user.first_name,
                                                user.last_name, q));
                                    } else {
                                        names.add(AndroidUtilities.generateSearchName("@"
                                                + UserObject.getPublicUsername(user), null, "@" + q));
                                    }
                                    results.add(user);
                                    break;
                                }
                            }
                        }
                    }
                    // results and names are parallel lists, because every add to one is paired
                    // with an add to the other, so index i of names labels index i of results.
                    AndroidUtilities.runOnUIThread(new FolderRefreshTask(search, this.intArg2, results, names, 15));
                }
                return;
            }
            case 3: {
                ChatAttachAlertPhotoLayout layout = (ChatAttachAlertPhotoLayout) this.arg0;
                BaseFragment fragment = (BaseFragment) this.arg1;
                ArrayList photos = (ArrayList) this.arg2;
                AccountFragment chatActivity = (AccountFragment) this.arg3;
                boolean isPhotoPicker = ChatAttachAlertPhotoLayout.q1;
                zi_2 photoAttachAdapter = layout.b;
                int type = this.intArg;
                // When E is set and F is not, the shared PhotoViewer gets O2 with this fragment, h
                // = 0 and n = false, and the open type is forced to 3.
                if (photoAttachAdapter.E && !photoAttachAdapter.F) {
                    PhotoViewer.u1().O2(null, fragment, null);
                    PhotoViewer viewer = PhotoViewer.u1();
                    viewer.h = 0;
                    viewer.n = false;
                    type = 3;
                }
                // G overrides the type with 13 and also passes null instead of the chat fragment
                // to k2; type 0 with G set opens as 13 without a chat.
                int openType = photoAttachAdapter.G ? 13 : type;
                PhotoViewer viewer = PhotoViewer.u1();
                um placeProvider = layout.h1;
                AccountFragment parentChat = photoAttachAdapter.G ? null : chatActivity;
                viewer.k2(photos, this.intArg2, openType, false, placeProvider, parentChat);
                PhotoViewer.u1().B2(photoAttachAdapter.P);
                // N becomes false in that E-without-F case. Otherwise N is set true only when S0
                // is non-zero, with O true when T0 is present, and both are left unchanged when S0
                // is zero.
                if (photoAttachAdapter.E && !photoAttachAdapter.F) {
                    PhotoViewer.u1().N = false;
                } else if (photoAttachAdapter.S0 != 0) {
                    PhotoViewer.u1().N = true;
                    PhotoViewer.u1().O = photoAttachAdapter.T0 != null;
                }
                if (photoAttachAdapter.F) {
                    PhotoViewer.u1().Y0(null, null, false, photoAttachAdapter.I);
                }
                // When T() holds, the adapter's current caption text goes to the viewer: r7 is set
                // true, s7_3 takes the same Editable, then E2 and x3 are called.
                if (ChatAttachAlertPhotoLayout.T()) {
                    PhotoViewer captionViewer = PhotoViewer.u1();
                    Editable text = photoAttachAdapter.o1().getText();
                    captionViewer.r7 = true;
                    captionViewer.s7_3 = text;
                    captionViewer.E2(null, text, false, false);
                    captionViewer.x3(null);
                }
                return;
            }
            default: {
                AlertDialog alertDialog = (AlertDialog) this.arg0;
                t71 settingsFragment = (t71) this.arg1;
                byte[] arrby = (byte[]) this.arg2;
                List list = (List) this.arg3;
                // dismissDialog runs first on every path, before the status is examined.
                CloudBackupFragment.dismissDialog(alertDialog);
                if (this.intArg == 1) {
                    // pendingRequests is raised before the delay is computed, so the first wrong
                    // password waits 1000 << 0 = 1000 ms, the third 4000 ms, and from the eleventh
                    // on 1000 << 10 = 1024000 ms.
                    CloudBackupFragment.pendingRequests++;
                    // Exponential back-off after each wrong password, capped at 2^10 seconds
                    CloudBackupFragment.lastRequestTime = SystemClock.elapsedRealtime()
                            + (1000L << Math.min(CloudBackupFragment.pendingRequests - 1, 10));
                    CloudBackupFragment.showToast(settingsFragment.getParentActivity(),
                            AiErrorMessages.localize("\u5bc6\u7801\u4e0d\u6b63\u786e", "Incorrect password"));
                    // The password prompt is shown again with the same backup bytes and intArg2.
                    CloudBackupFragment.askRestorePassword(settingsFragment, arrby, this.intArg2);
                } else if (this.intArg != 2 && list != null) {
                    CloudBackupFragment.pendingRequests = 0;
                    CloudBackupFragment.lastRequestTime = 0L;
                    settingsFragment.presentFragment(new AccountRestoreFragment(this.intArg2, list));
                } else {
                    // Status 2, or a null account list, shows the damaged-file message and leaves
                    // the counters as they were.
                    CloudBackupFragment.showToast(settingsFragment.getParentActivity(),
                            AiErrorMessages.localize("\u8fd9\u4e0d\u662f Corvid \u5907\u4efd\u6587\u4ef6\uff0c\u6216\u6587\u4ef6\u5df2\u635f\u574f",
                            "This isn't a Corvid backup file, or the file is damaged"));
                }
                return;
            }
        }
    }
}
