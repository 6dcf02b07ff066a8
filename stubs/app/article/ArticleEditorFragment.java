// Stand-in for the messenger client's ArticleEditorFragment (outside code, as the commit names it): only the
// members the commit calls, written from its callers. Its screen: a toolbar (Bold) and the block menu
// buttons (Style, List, Edit, Math, Add block), each an ArticleMenuClickListener, over the editor.
package app.article;

public class ArticleEditorFragment extends org.telegram.ui.ActionBar.BaseFragment {

    public android.view.View anchorView;

    @Override
    public android.view.View createView(android.content.Context context) {
        actionBar.setTitle("Article");
        actionBar.setBackButtonImage(0);
        actionBar.setActionBarMenuOnItemClick(new org.telegram.ui.ActionBar.ActionBar.ActionBarMenuOnItemClick() {
            @Override
            public void onItemClick(int id) {
                if (id == -1) {
                    finishFragment();
                }
            }
        });
        EditorHost host = new EditorHost();
        host.toolbar = new SelectionToolbar();
        host.toolbar.fragment = this;
        editor = new ArticleEditorView(context);
        android.widget.LinearLayout buttons = new android.widget.LinearLayout(context);
        // Toolbar items (mode 0) pass their item id; menu buttons (mode 1) their action code.
        String[] names = {"Bold", "Style", "List", "Edit", "Math", "Add block"};
        int[][] items = {{ArticleEditorView.ITEM_BOLD, 0}, {1, 1}, {2, 1}, {4, 1}, {7, 1}, {9, 1}};
        for (int i = 0; i < names.length; i++) {
            android.widget.TextView button = new android.widget.TextView(context);
            button.setText(names[i]);
            button.setPadding(12, 24, 12, 24);
            button.setOnClickListener(new ArticleMenuClickListener(host, items[i][0], items[i][1]));
            buttons.addView(button);
        }
        android.widget.LinearLayout page = new android.widget.LinearLayout(context);
        page.setOrientation(android.widget.LinearLayout.VERTICAL);
        page.addView(buttons);
        page.addView(editor);
        fragmentView = page;
        return fragmentView;
    }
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

    /** Opens the math (formula) editor prefilled with source; Done hands the callback the edited block. */
    public static void showMathEditor(android.content.Context context, String source,
            org.telegram.messenger.Utilities.Callback callback, org.telegram.ui.ActionBar.h6_2 resourcesProvider) {
        android.widget.EditText field = new android.widget.EditText(context);
        field.setText(source);
        new org.telegram.ui.ActionBar.AlertDialog.Builder(context, resourcesProvider).setTitle("Formula").setView(field)
                .setPositiveButton("Done", (dialog, which) -> {
                    org.telegram.tgnet.tl.TL_iv.pageBlockMath math = new org.telegram.tgnet.tl.TL_iv.pageBlockMath();
                    math.source = field.getText().toString();
                    callback.run(math);
                }).show();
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
                editor.showBlock();
            }
            parentPopup.u();
        });
    }
}
