// Stand-in for the messenger client's gift code sheet launcher (outside code, as the commit names
// it): opens the gift code slug over a fragment; the stand-in keeps the slug it was asked to open.
package app.callbacks2;

import org.telegram.ui.ActionBar.BaseFragment;

public class GiftCodeLauncher {
    public static String lastSlug;

    public static void openGiftCode(BaseFragment fragment, String slug, Object resourcesProvider) {
        lastSlug = slug;
    }
}
