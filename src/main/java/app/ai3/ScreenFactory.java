/*
 * Maps an integer fixed at construction to a new object each time run is called, mostly a settings
 * or list screen. FeatureCatalog stores these factories on its entries, each index there used
 * once, and run turns that stored index into the object.
 */
package app.ai3;

import org.telegram.messenger.Utilities;
import org.telegram.ui.ThemeActivity;
import app.backup.BackupFragment;
import app.passcode.DoubleBottomFragment;
import app.core.DoubleBottomHelper;
import app.dispatch2.ProFragment;
import app.translate2.TranslateOutSettingsPage;
import app.translate.TranslationSettingsFragment;
import app.quickreplies.QuickRepliesFragment;
import org.telegram.luckgram.callrec.CallRecordingSettingsFragment;
import app.ralnedor.RalneDorSettings;
import notes.NotesListFragment;
import app.square.SquareFeedFragment;

// Builds the screen (or value) attached to a feature entry, picked by index.
public final class ScreenFactory implements Utilities.Callback0Return {
    /**
     * Values 0 to 11 hit a case; any other value, including 12 and negatives, builds the square
     * feed.
     */
    public final int screenId;

    public ScreenFactory(int screenId) {
        this.screenId = screenId;
    }

    @Override
    public final Object run() {
        switch (screenId) {
            case 0:
                return new ThemeActivity(ThemeActivity.THEME_TYPE_BASIC);
            case 1:
                return new BackupFragment(-1, false);
            case 2:
                return new DoubleBottomFragment();
            case 3:
                // Returns a Boolean rather than a screen, so callers must check the result's type
                // before showing it.
                return DoubleBottomHelper.isDoubleBottomEnabled();
            case 4:
                return new ProFragment();
            case 5:
                return new TranslateOutSettingsPage();
            case 6:
                return new TranslationSettingsFragment(0);
            case 7:
                return new TranslationSettingsFragment(1);
            case 8:
                return new QuickRepliesFragment();
            case 9:
                return new CallRecordingSettingsFragment();
            case 10:
                return new RalneDorSettings();
            case 11:
                return new NotesListFragment();
            default:
                return new SquareFeedFragment();
        }
    }
}
