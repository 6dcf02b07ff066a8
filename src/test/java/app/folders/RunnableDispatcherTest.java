/*
 * Checks when the privacy prompt appears. It does not appear at a start with no account signed in,
 * then shows at each start after sign-in until Accept is tapped. After that a restart no longer
 * shows it.
 */
package app.folders;

import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.ui.AppDriver;
import org.telegram.ui.RunSteps;

import static org.telegram.ui.LaunchActivity.instance;

@RunWith(RobolectricTestRunner.class)
public class RunnableDispatcherTest {
    @Test
    public void privacyPromptShowsAtASignedInStartUntilTheServedVersionIsAccepted() throws Exception {
        // No account signed in: no prompt, though the served version was never accepted.
        assertNull(AppDriver.find(RunSteps.run("wait;restart"), "Privacy Policy updated"));
        // From here the static LaunchActivity.instance is used, because each restart makes a new
        // activity.
        AppDriver.perform(instance, "login:1:Ann");
        AppDriver.perform(instance, "restart");
        RunSteps.waitFor(instance, "Privacy Policy updated");
        AppDriver.perform(instance, "tap:Accept");
        AppDriver.perform(instance, "restart");
        assertNull(AppDriver.find(instance, "Privacy Policy updated"));
    }
}
