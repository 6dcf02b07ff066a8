/*
 * Turns clicks on the article editor's toolbar into editor actions. Each listener holds an
 * EditorHost and two ints. In mode 0 it hands the int value straight to the editor's
 * onToolbarItem. In any other mode it reads value as an action code: 1 builds the block-style
 * popup, 2 the list and layout popup, 4 edits the current selection or applies formatting, 7 opens
 * the math editor and 9 runs the editor's extra action. Every path reaches the fragment, its
 * editor and its resource provider through owner.toolbar.fragment, and both popup paths replace
 * whatever the fragment's popup field held.
 */
package app.article;

import android.text.TextUtils;
import android.view.View;

import app.callbacks.ActionCallback;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.R;
import org.telegram.messenger.SharedConfig;
import org.telegram.messenger.UserConfig;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.tl.TL_iv;
import org.telegram.ui.ActionBar.h6_2;
import org.telegram.ui.Components.z80;

/**
 * Its three fields are final and onClick never changes them, so one instance can serve repeated
 * clicks on the same item.
 */
public final class ArticleMenuClickListener implements View.OnClickListener {
    /**
     * Picks the dispatch path: 0 forwards to the editor, and every other number takes the
     * action-code path below.
     */
    public final int mode;
    public final EditorHost owner;
    /**
     * The action code or toolbar item id; what it means depends on mode, as traced in onClick.
     */
    public final int value;

    /**
     * The argument order differs from the field order: the second argument becomes value and the
     * third becomes mode, so new ArticleMenuClickListener(host, 7, 1) opens the math editor.
     */
    public ArticleMenuClickListener(EditorHost articleEditorHost, int n, int n2) {
        this.mode = n2;
        this.owner = articleEditorHost;
        this.value = n;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // Mode 0 builds no popup and looks up no block; the editor alone interprets value.
                this.owner.toolbar.fragment.editor.onToolbarItem(this.value);
                return;
            default: {
                ArticleEditorFragment articleEditorFragment = this.owner.toolbar.fragment;
                h6_2 resourcesProvider = articleEditorFragment.resourceProvider;
                ArticleEditorView articleEditorView = articleEditorFragment.editor;
                // The current block may be null. Each flag below checks for null before reading
                // its fields, while addHeadingOption and the CitationSpan constructors receive it
                // as is.
                ArticleBlockState articleBlockState = articleEditorView.getCurrentBlock();
                int n3 = this.value;
                // Action codes other than 1, 2, 4, 7 and 9 fall through every branch and do
                // nothing.
                if (n3 != 1) {
                    if (n3 != 2) {
                        // Both start null, so when the current block is not a math block the
                        // editor opens with empty text and the callback receives null.
                        TL_iv.pageBlockMath math = null;
                        TLObject object = null;
                        if (n3 != 4) {
                            if (n3 != 7) {
                                if (n3 == 9) {
                                    articleEditorView.handleExtraAction();
                                }
                            } else {
                                // Only a pageBlockMath current block is reused; object then points
                                // at that same block and is handed to the ActionCallback.
                                if (articleBlockState != null) {
                                    TL_iv.PageBlock block = articleBlockState.pageBlock;
                                    if (block instanceof TL_iv.pageBlockMath) {
                                        math = (TL_iv.pageBlockMath) block;
                                        object = math;
                                    }
                                }
                                // The initial text is the block's source only when a math block
                                // exists and its source is non-empty, otherwise "". The object !=
                                // null test also guards the read of math.source, because math is
                                // non-null exactly when object is.
                                ArticleEditorFragment.showMathEditor(articleEditorFragment.getContext(),
                                        object != null && !TextUtils.isEmpty(math.source) ? math.source : "",
                                        new ActionCallback(3, articleEditorFragment, object), resourcesProvider);
                            }
                        } else {
                            // When no editor is already in selection mode, the code tries to
                            // promote the focused editor by selecting the image under the focused
                            // view.
                            ArticleTextEditor selectedEditor = articleEditorView.selectedEditor;
                            if (selectedEditor == null) {
                                ArticleTextEditor focusedEditor = articleEditorView.getFocusedEditor();
                                // Without a focused editor that has a model, no selection is
                                // attempted and the formatting fallback below runs.
                                if (focusedEditor != null && focusedEditor.getModel() != null) {
                                    View focusedView = articleEditorView.findFocus();
                                    // Only a focused ArticleEditText can map to an image; any
                                    // other focused view leaves object null.
                                    if (focusedView instanceof ArticleEditText) {
                                        ArticleImage image = focusedEditor.findImage((ArticleEditText) focusedView);
                                        if (image != null) {
                                            object = image.value;
                                        }
                                    }
                                    // When no image was found, selectedEditor stays null and the
                                    // fallback below applies formatting instead.
                                    if (object != null) {
                                        articleEditorView.selectEditor(focusedEditor);
                                        // The repaint and the selection notification run only when
                                        // add returns true.
                                        if (focusedEditor.selectedItems.add(object)) {
                                            focusedEditor.contentView.invalidate();
                                            focusedEditor.onSelectionChanged();
                                        }
                                        // From here the focused editor is treated as if it had
                                        // been selected before the click.
                                        selectedEditor = focusedEditor;
                                    }
                                }
                            }
                            // A selection takes priority: with at least one selected item the
                            // editor edits it, and only a missing or empty selection leads to
                            // ArticleFormatting.create(2, 2).
                            if (selectedEditor != null && selectedEditor.getModel() != null
                                    && !selectedEditor.selectedItems.isEmpty()) {
                                articleEditorView.editSelection(selectedEditor);
                            } else {
                                articleEditorView.applyFormatting(ArticleFormatting.create(2, 2));
                            }
                        }
                    } else {
                        // Any popup left from an earlier click gets u() before the new one is
                        // built. The new one is stored in the same field at the end, so the field
                        // always holds the latest popup.
                        z80 previousPopup = articleEditorFragment.popup;
                        if (previousPopup != null) {
                            previousPopup.u();
                        }
                        z80 actionPopup = z80.F(articleEditorFragment, resourcesProvider, view);
                        actionPopup.Q = true;
                        // The first argument of j is true only for the entry that matches the
                        // current block: None when there is no block or it is not a list, then
                        // bulleted, numbered and to-do, split by isChecklist and isNumbered. At
                        // most one of these four is true, and a list that is both a checklist and
                        // numbered matches none of them.
                        actionPopup.j(articleBlockState == null || !articleBlockState.isList(),
                                R.drawable.field_carret_empty, null,
                                LocaleController.getString(R.string.ArticleNone),
                                new CitationSpan(articleEditorFragment, articleBlockState, 1));
                        actionPopup.j(articleBlockState != null && articleBlockState.isList()
                                        && !articleBlockState.isChecklist() && !articleBlockState.isNumbered(),
                                R.drawable.iv_list, null,
                                LocaleController.getString(R.string.ArticleListBulleted),
                                new CitationSpan(articleEditorFragment, articleBlockState, 2));
                        actionPopup.j(articleBlockState != null && articleBlockState.isList()
                                        && !articleBlockState.isChecklist() && articleBlockState.isNumbered(),
                                R.drawable.iv_ordered_list, null,
                                LocaleController.getString(R.string.ArticleListNumbered),
                                new CitationSpan(articleEditorFragment, articleBlockState, 3));
                        actionPopup.j(articleBlockState != null && articleBlockState.isList()
                                        && articleBlockState.isChecklist() && !articleBlockState.isNumbered(),
                                R.drawable.iv_todo, null,
                                LocaleController.getString(R.string.ArticleListTodo),
                                new CitationSpan(articleEditorFragment, articleBlockState, 4));
                        // Details toggling goes through DeleteDialogBuilder with 1 instead of a
                        // CitationSpan. Its flag is true only when the current block is a
                        // pageBlockDetails.
                        actionPopup.j(articleBlockState != null && articleBlockState.pageBlock instanceof TL_iv.pageBlockDetails,
                                R.drawable.iv_details, null,
                                LocaleController.getString(R.string.ArticleToggleBlock),
                                new DeleteDialogBuilder(articleEditorView, 1));
                        // Both checks run once, before any entry is added, so the k() call and the
                        // indent and outdent entries appear together or not at all.
                        boolean canIndent = articleEditorView.canIndent();
                        boolean canOutdent = articleEditorView.canOutdent();
                        if (canIndent || canOutdent) {
                            actionPopup.k();
                            if (canIndent) {
                                // FolderManager receives the fragment and this same popup, with 0
                                // for the indent entry and 1 for the outdent entry.
                                actionPopup.c(R.drawable.iv_list_tab, LocaleController.getString(R.string.ArticleIndent),
                                        new FolderManager(articleEditorFragment, actionPopup, 0), false);
                            }
                            if (canOutdent) {
                                actionPopup.c(R.drawable.iv_list_untab, LocaleController.getString(R.string.ArticleOutdent),
                                        new FolderManager(articleEditorFragment, actionPopup, 1), false);
                            }
                        }
                        // U is set before Z() runs, and the popup is stored only after Z().
                        actionPopup.U = true;
                        actionPopup.Z();
                        articleEditorFragment.popup = actionPopup;
                    }
                } else {
                    // The account index selects the MessagesController and UserConfig instances
                    // that decide the lock state below.
                    int n = articleEditorFragment.currentAccount;
                    z80 previousPopup = articleEditorFragment.popup;
                    if (previousPopup != null) {
                        previousPopup.u();
                    }
                    // Built with G and a true flag, unlike the list popup's F; J() then derives
                    // the nested heading popup from it.
                    z80 actionPopup = z80.G(articleEditorFragment, resourcesProvider, view, true);
                    actionPopup.Q = true;
                    z80 headingPopup = actionPopup.J();
                    // Premium-only styles are shown locked when the rich editor is not available
                    boolean locked = !MessagesController.getInstance(n).richEditorAllowed()
                            && !UserConfig.getInstance(n).isPremium();
                    // The nested popup's first entry is Back, wired through
                    // AddKeywordClickListener with 0 to the outer popup, and k() follows it.
                    headingPopup.c(R.drawable.ic_ab_back, LocaleController.getString(R.string.Back),
                            new AddKeywordClickListener(actionPopup, 0), false);
                    headingPopup.k();
                    // Heading sizes step down from SharedConfig.fontSize + 2 for H1 to fontSize -
                    // 3 for H6, so with fontSize 16 the six entries get 18, 17, 16, 15, 14 and 13.
                    // Each call also receives the current block and the outer popup.
                    articleEditorFragment.addHeadingOption(headingPopup, articleBlockState, new TL_iv.pageBlockHeading1(),
                            R.drawable.iv_h1, LocaleController.getString(R.string.ArticleHeading1),
                            SharedConfig.fontSize + 2, actionPopup);
                    articleEditorFragment.addHeadingOption(headingPopup, articleBlockState, new TL_iv.pageBlockHeading2(),
                            R.drawable.iv_h2, LocaleController.getString(R.string.ArticleHeading2),
                            SharedConfig.fontSize + 1, actionPopup);
                    articleEditorFragment.addHeadingOption(headingPopup, articleBlockState, new TL_iv.pageBlockHeading3(),
                            R.drawable.iv_h3, LocaleController.getString(R.string.ArticleHeading3),
                            SharedConfig.fontSize, actionPopup);
                    articleEditorFragment.addHeadingOption(headingPopup, articleBlockState, new TL_iv.pageBlockHeading4(),
                            R.drawable.iv_h4, LocaleController.getString(R.string.ArticleHeading4),
                            SharedConfig.fontSize - 1, actionPopup);
                    articleEditorFragment.addHeadingOption(headingPopup, articleBlockState, new TL_iv.pageBlockHeading5(),
                            R.drawable.iv_h5, LocaleController.getString(R.string.ArticleHeading5),
                            SharedConfig.fontSize - 2, actionPopup);
                    articleEditorFragment.addHeadingOption(headingPopup, articleBlockState, new TL_iv.pageBlockHeading6(),
                            R.drawable.iv_h6, LocaleController.getString(R.string.ArticleHeading6),
                            SharedConfig.fontSize - 3, actionPopup);
                    // The Heading entry opens the nested list through FormatRunnable with 0, which
                    // calls actionPopup.K(headingPopup). Its flag is true for any heading level,
                    // as decided by ArticleEditorView.isHeading.
                    boolean isHeading = articleBlockState != null && ArticleEditorView.isHeading(articleBlockState.pageBlock);
                    // The heading, pullquote and footer entries pass an IconDrawable that carries
                    // the lock state, with 0 as the resource id. The text, quote and code entries
                    // pass a resource id and a null drawable, so they never carry a lock.
                    IconDrawable headingIcon = new IconDrawable(articleEditorFragment.getContext(), R.drawable.iv_h1);
                    headingIcon.setLocked(locked);
                    actionPopup.j(isHeading, 0, headingIcon, LocaleController.getString(R.string.ArticleHeading),
                            new FormatRunnable(actionPopup, headingPopup, 0));
                    // The CitationSpan codes continue from the list popup: 5 text, 6 quote, 7
                    // pullquote, 8 code and 9 footer, each flagged when the current block has
                    // exactly that class.
                    actionPopup.j(articleBlockState != null && articleBlockState.pageBlock instanceof TL_iv.pageBlockParagraph,
                            R.drawable.iv_text, null, LocaleController.getString(R.string.ArticleText),
                            new CitationSpan(articleEditorFragment, articleBlockState, 5));
                    actionPopup.j(articleBlockState != null && articleBlockState.pageBlock instanceof TL_iv.pageBlockBlockquote,
                            R.drawable.iv_quote, null, LocaleController.getString(R.string.ArticleQuote),
                            new CitationSpan(articleEditorFragment, articleBlockState, 6));
                    boolean isPullquote = articleBlockState != null
                            && articleBlockState.pageBlock instanceof TL_iv.pageBlockPullquote;
                    IconDrawable pullquoteIcon = new IconDrawable(articleEditorFragment.getContext(), R.drawable.iv_pullquote);
                    pullquoteIcon.setLocked(locked);
                    actionPopup.j(isPullquote, 0, pullquoteIcon, LocaleController.getString(R.string.ArticlePullquote),
                            new CitationSpan(articleEditorFragment, articleBlockState, 7));
                    actionPopup.j(articleBlockState != null && articleBlockState.pageBlock instanceof TL_iv.pageBlockPreformatted,
                            R.drawable.iv_code, null, LocaleController.getString(R.string.ArticleCode),
                            new CitationSpan(articleEditorFragment, articleBlockState, 8));
                    boolean isFooter = articleBlockState != null
                            && articleBlockState.pageBlock instanceof TL_iv.pageBlockFooter;
                    IconDrawable footerIcon = new IconDrawable(articleEditorFragment.getContext(), R.drawable.iv_footer);
                    footerIcon.setLocked(locked);
                    actionPopup.j(isFooter, 0, footerIcon, LocaleController.getString(R.string.ArticleFooter),
                            new CitationSpan(articleEditorFragment, articleBlockState, 9));
                    // Unlike the list popup, this one gets no U flag before Z().
                    actionPopup.Z();
                    articleEditorFragment.popup = actionPopup;
                }
                // Every non-zero mode returns here, whichever action code ran.
                return;
            }
        }
    }
}
