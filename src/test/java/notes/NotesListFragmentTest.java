/*
 * Walks the notes feature through RunSteps: after w_2.p is called for user 5001, a note is typed
 * on user 5002's profile. An edit of that note is then abandoned, which must raise a discard
 * prompt and keep the saved text. The notes list in the features hub, searched for "PLUMB", must
 * show exactly one entry. Deleting the Plumber entry must leave w_2.j giving null for 5001 and the
 * saved text for 5002.
 */
package notes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import androidx.emoji2.text.w_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.ui.AppDriver;
import org.telegram.ui.LaunchActivity;
import org.telegram.ui.RunSteps;

@RunWith(RobolectricTestRunner.class)
public class NotesListFragmentTest {
    @Test
    public void noteFromProfileShowsOnChatAndIsFoundAndDeletedFromList() {
        LaunchActivity activity = AppDriver.start();
        w_2.p(0, "Plumber, call after 5pm", 5001);
        RunSteps.perform(activity, "incoming:5002:Lunch at noon?", "tap:Lunch at noon", "tap:Profile",
                "tap:Add a note", "type:Met at the conference", "tap:Done", "back", "tap:Private note", "tap:Edit",
                "type:Likes tea", "back");
        assertNotNull(AppDriver.find(activity, "Discard changes?"));
        AppDriver.perform(activity, "tap:Discard");
        assertNotNull(AppDriver.find(activity, "Met at the conference"));

        RunSteps.perform(activity, "back", "tap:Luckgram features", "tap:Notes about contacts",
                "tap:Search notes or names", "type:PLUMB");
        NotesListFragment list = (NotesListFragment) LaunchActivity.getLastFragment();
        assertEquals(1, list.filteredNotes.size());
        RunSteps.perform(activity, "tap:Plumber", "tap:More options", "tap:Delete note", "tap:Delete");
        assertNull(w_2.j(0, 5001));
        assertEquals("Met at the conference", w_2.j(0, 5002));
    }
}
