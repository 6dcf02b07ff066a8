package app.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.MessagesController;
import org.telegram.tgnet.tl.TL_iv;
import org.telegram.ui.Components.z80;

@RunWith(RobolectricTestRunner.class)
public class ArticleMenuClickListenerTest {

    private Activity activity;
    private ArticleEditorFragment fragment;
    private ArticleEditorView editor;
    private EditorHost host;
    private View anchor;

    private void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        ApplicationLoader.applicationContext = activity.getApplicationContext();
        fragment = new ArticleEditorFragment();
        editor = new ArticleEditorView(activity);
        fragment.editor = editor;
        host = new EditorHost();
        host.toolbar = new SelectionToolbar();
        host.toolbar.fragment = fragment;
        anchor = new View(activity);
    }

    private static TextView row(z80 popup, String text) {
        for (int i = 0; i < popup.layout.getChildCount(); i++) {
            View child = popup.layout.getChildAt(i);
            if (child instanceof TextView && text.contentEquals(((TextView) child).getText())) {
                return (TextView) child;
            }
        }
        return null;
    }

    @Test
    public void toolbarButtonAndListMenuChangeTheCurrentBlock() {
        setUp();
        new ArticleMenuClickListener(host, 5, 0).onClick(anchor);
        assertEquals(5, editor.lastToolbarItem);

        ArticleBlockState block = new ArticleBlockState();
        block.pageBlock = new TL_iv.pageBlockParagraph();
        editor.activeBlock = block;
        new ArticleMenuClickListener(host, 2, 1).onClick(anchor);
        z80 listMenu = fragment.popup;
        assertNotNull(listMenu);
        assertTrue(row(listMenu, "None").isSelected());
        // A plain paragraph can't be indented: no indent entry.
        assertNull(row(listMenu, "Indent"));

        row(listMenu, "Numbered list").performClick();
        assertTrue(block.isList() && block.isNumbered() && !block.isChecklist());

        new ArticleMenuClickListener(host, 2, 1).onClick(anchor);
        assertTrue(row(fragment.popup, "Numbered list").isSelected());
        assertFalse(row(fragment.popup, "None").isSelected());
        assertNotNull(row(fragment.popup, "Indent"));
    }

    @Test
    public void blockTypeMenuLocksPremiumStylesUnlessTheRichEditorIsAllowed() {
        setUp();
        ArticleBlockState block = new ArticleBlockState();
        block.pageBlock = new TL_iv.pageBlockHeading2();
        editor.activeBlock = block;
        MessagesController.getInstance(fragment.currentAccount).richEditorEnabled = false;
        new ArticleMenuClickListener(host, 1, 1).onClick(anchor);
        TextView heading = row(fragment.popup, "Heading");
        assertTrue(heading.isSelected());
        Drawable icon = heading.getCompoundDrawables()[0];
        assertTrue(((IconDrawable) icon).locked);
        assertTrue(((IconDrawable) row(fragment.popup, "Pull quote").getCompoundDrawables()[0]).locked);

        row(fragment.popup, "Text").performClick();
        assertTrue(block.pageBlock instanceof TL_iv.pageBlockParagraph);

        MessagesController.getInstance(fragment.currentAccount).richEditorEnabled = true;
        new ArticleMenuClickListener(host, 1, 1).onClick(anchor);
        assertFalse(((IconDrawable) row(fragment.popup, "Heading").getCompoundDrawables()[0]).locked);
    }

    @Test
    public void imageActionEditsTheSelectionOrFallsBackToFormatting() {
        setUp();
        new ArticleMenuClickListener(host, 4, 1).onClick(anchor);
        assertNull(editor.editingEditor);
        assertEquals(2, editor.lastFormatting.style);

        ArticleTextEditor text = new ArticleTextEditor();
        text.model = new Object();
        text.contentView = new View(activity);
        text.selectedItems.add(new TL_iv.pageBlockParagraph());
        editor.selectedEditor = text;
        editor.lastFormatting = null;
        new ArticleMenuClickListener(host, 4, 1).onClick(anchor);
        assertSame(text, editor.editingEditor);
        assertNull(editor.lastFormatting);
    }
}
