/*
 * Drives the article editor's toolbar menus in a channel: list type and indent, a math block's
 * source, heading styles behind the rich-editor switch, and the Code menu's Edit and Add block.
 * After each change, the editor's block summary line is awaited to confirm the current block's
 * state.
 */
package app.article;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.messenger.MessagesController;
import org.telegram.ui.AppDriver;
import org.telegram.ui.LaunchActivity;
import org.telegram.ui.RunSteps;

@RunWith(RobolectricTestRunner.class)
public class ArticleMenuClickListenerTest {

    /**
     * Reads the lock flag of the IconDrawable set as the row's left compound drawable, so the row
     * must be a TextView that has one.
     */
    private static boolean locked(LaunchActivity activity, String row) {
        return ((IconDrawable) ((TextView) AppDriver.find(activity, row)).getCompoundDrawables()[0]).locked;
    }

    @Test
    public void editorMenusChangeTheCurrentBlock() throws Exception {
        // RunSteps.run starts the app and plays the steps; Bold is turned on before the List menu
        // opens.
        LaunchActivity activity = RunSteps.run("channel:5:News;incoming:-5:Hello;tap:News;tap:Write article;tap:Bold;tap:List");
        RunSteps.waitFor(activity, "Numbered list");
        // A plain paragraph: None is marked and there is nothing to indent.
        assertTrue(AppDriver.find(activity, "None").isSelected());
        assertNull(AppDriver.find(activity, "Indent"));
        RunSteps.perform(activity, "tap:Numbered list", "tap:List");
        assertTrue(AppDriver.find(activity, "Numbered list").isSelected());
        assertFalse(AppDriver.find(activity, "None").isSelected());
        RunSteps.perform(activity, "tap:Indent");
        // Indent applies to the numbered list, and bold from earlier stays on the block.
        RunSteps.waitFor(activity, "Block 1 of 1: Paragraph, numbered list, indent 1, bold");

        // Math opens with the source of a formula block.
        RunSteps.perform(activity, "tap:Math", "type:x^2", "tap:Done");
        // Done turns the block into a math block holding the typed source.
        RunSteps.waitFor(activity, "Block 1 of 1: Math x^2");
        RunSteps.perform(activity, "tap:Math");
        // Reopening Math shows the stored source, x^2, for editing.
        assertNotNull(AppDriver.find(activity, "x^2"));
        RunSteps.perform(activity, "back");

        // Heading styles are locked unless the rich editor is allowed.
        RunSteps.perform(activity, "tap:Style");
        assertTrue(locked(activity, "Heading"));
        RunSteps.perform(activity, "tap:Heading", "tap:Heading 2");
        // Even while the row shows as locked, Heading 2 is applied to the block.
        RunSteps.waitFor(activity, "Block 1 of 1: Heading2");
        // Setting richEditorEnabled on account 0's MessagesController removes the lock.
        MessagesController.getInstance(0).richEditorEnabled = true;
        RunSteps.perform(activity, "tap:Style");
        // The Heading row is marked because the block is already a Heading2.
        assertTrue(AppDriver.find(activity, "Heading").isSelected());
        assertFalse(locked(activity, "Heading"));

        // Edit with nothing selected falls back to plain paragraph formatting; Add block adds one.
        RunSteps.perform(activity, "tap:Code", "tap:Edit");
        // Edit from the Code menu with nothing selected turns the block back into a plain
        // paragraph.
        RunSteps.waitFor(activity, "Block 1 of 1: Paragraph");
        RunSteps.perform(activity, "tap:Add block");
        // Add block appends a second paragraph, and the summary now counts 2 blocks.
        RunSteps.waitFor(activity, "Block 2 of 2: Paragraph");
    }
}
