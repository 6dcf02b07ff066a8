// Stand-in for the messenger client's BulletinFactory (outside code; short name sc_2, also called
// AvatarSetPopup in the commit): builds Bulletins for a fragment. R/createSimple = bulletin with an
// icon animation and text; t/createErrorBulletin = plain text bulletin.
package org.telegram.ui.Components;

import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.h6_2;

public class BulletinFactory {
    public final BaseFragment fragment;

    public BulletinFactory(BaseFragment fragment) {
        this.fragment = fragment;
    }

    /** A factory for bulletins shown in the given container of a fragment's screen. */
    public BulletinFactory(android.widget.FrameLayout container, h6_2 resourcesProvider) {
        // Bulletins go into that container: a holder whose screen is the container.
        this.fragment = new BaseFragment() {
        };
        this.fragment.fragmentView = container;
    }

    public static BulletinFactory of(BaseFragment fragment) {
        return new BulletinFactory(fragment);
    }

    /** The last server error shown with e0. */
    public static volatile org.telegram.tgnet.TLRPC.TL_error lastError;

    /** Shows a server error over the current screen. */
    public static void e0(org.telegram.tgnet.TLRPC.TL_error error) {
        lastError = error;
    }

    public static BulletinFactory b0(BaseFragment fragment) {
        return of(fragment);
    }

    public Bulletin createSimple(int iconRawId, int iconSize, CharSequence text) {
        return new Bulletin(fragment, iconRawId, text);
    }

    public Bulletin createCopyBulletin(int iconRawId, int iconSize, CharSequence text) {
        return createSimple(iconRawId, iconSize, text);
    }

    public Bulletin R(int iconRawId, int iconSize, CharSequence text) {
        return createSimple(iconRawId, iconSize, text);
    }

    /** A notice about the given users: the title with the subtitle under it. */
    public Bulletin createUsersNotice(java.util.List users, CharSequence title, CharSequence subtitle, h6_2 resourcesProvider) {
        CharSequence text = subtitle == null ? title : new android.text.SpannableStringBuilder(title).append('\n').append(subtitle);
        return new Bulletin(fragment, 0, text);
    }

    public Bulletin createErrorBulletin(CharSequence text, h6_2 resourcesProvider) {
        return new Bulletin(fragment, 0, text);
    }

    public Bulletin t(CharSequence text, h6_2 resourcesProvider) {
        return createErrorBulletin(text, resourcesProvider);
    }

    /** "Forwarded" bulletin after messages were forwarded; false when it can't be shown. */
    public boolean h0(int count, long dialogId) {
        if (fragment == null || fragment.getParentActivity() == null) {
            return false;
        }
        new Bulletin(fragment, 0, count == 1 ? "Message forwarded" : count + " messages forwarded").show();
        return true;
    }

    /** Bulletin with an icon animation, a title and a text below it. */
    public Bulletin N(CharSequence title, CharSequence text, int iconRawId) {
        return new Bulletin(fragment, iconRawId, title + "\n" + text);
    }

    /** A factory for bulletins shown inside a sheet's container. */
    public BulletinFactory(android.view.ViewGroup container, h6_2 resourcesProvider) {
        this.fragment = null;
    }

    /** A factory for the screen on top (global bulletins). */
    public static BulletinFactory Y() {
        return new BulletinFactory((BaseFragment) null);
    }

    /** A plain text bulletin. */
    public Bulletin i(CharSequence text) {
        return new Bulletin(fragment, 0, text);
    }

    /** For a screen without a fragment (its activity). */
    public BulletinFactory(android.app.Activity activity, Object resourcesProvider) {
        this((BaseFragment) null);
    }

    /** The "profile photo / video updated" bulletin. */
    public Bulletin withType(AvatarType type, Object resourcesProvider) {
        return new Bulletin(fragment, 0, type == AvatarType.VIDEO ? "Profile video updated" : "Profile photo updated");
    }

    /** "Link copied to clipboard". */
    public Bulletin createLinkCopiedBulletin(boolean isPrivate) {
        return new Bulletin(fragment, 0, "Link copied to clipboard");
    }
}
