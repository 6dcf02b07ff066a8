// Stand-in for the messenger client's ArticleEditorFragment (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.article;

public class ArticleEditorFragment extends org.telegram.ui.ActionBar.BaseFragment {

    public android.view.View anchorView;
    public static void setOverlayVisible(app.article.ArticleEditorFragment p0, boolean p1, boolean p2) {}
    public ChangeIndicator changeIndicator;

    /** The unsaved-changes mark of the editor's action bar. */
    public static class ChangeIndicator extends android.view.View {
        public boolean active;

        public ChangeIndicator(android.content.Context context) {
            super(context);
        }

        public void setActive(boolean active) {
            this.active = active;
        }
    }
    public ArticleEditorView editor;
    public boolean hasChanges;
    public void updateState() {}
    public Runnable delayedUpdate;
    public void updateViews() {}
    public void applySetting(int p0, int p1) {}
    public void setMode(int p0, boolean p1) {}
    public void updateButtons() {}
    public void updateToolbar() {}
    public int savedMode;
    public int currentMode;
    public Object activePopup;
    public org.telegram.ui.Components.ActionPopup actionPopup;
    public org.telegram.ui.ActionBar.h6_2 resourceProvider;

    @Override
    public org.telegram.ui.ActionBar.h6_2 getResourceProvider() {
        return resourceProvider;
    }
    public app.formatting.FormattingPopup formattingPopup;

    /** The open menu popup of the editor's toolbar (one at a time). */
    public org.telegram.ui.Components.z80 popup;

    /** The last math editor opened: its starting source and the callback that gets the result. */
    public static String mathSource;
    public static org.telegram.messenger.Utilities.Callback mathCallback;

    /** Opens the math (formula) editor prefilled with source; the callback receives the edited block. */
    public static void showMathEditor(android.content.Context context, String source,
            org.telegram.messenger.Utilities.Callback callback, org.telegram.ui.ActionBar.h6_2 resourcesProvider) {
        mathSource = source;
        mathCallback = callback;
    }

    /**
     * Adds a heading row to the heading submenu: checked when the current block is of that kind; a
     * tap turns the current block into it and closes the menu.
     */
    public void addHeadingOption(org.telegram.ui.Components.z80 headingPopup, ArticleBlockState state,
            org.telegram.tgnet.tl.TL_iv.PageBlock block, int iconRes, CharSequence text, int textSize,
            org.telegram.ui.Components.z80 parentPopup) {
        boolean checked = state != null && state.pageBlock != null && state.pageBlock.getClass() == block.getClass();
        headingPopup.j(checked, iconRes, null, text, () -> {
            if (state != null) {
                state.pageBlock = block;
            }
            parentPopup.u();
        });
    }
}
