/*
 * Opens chat 102, picks French for translating before sending, types a message and taps Send.
 * Instead of sending right away, a preview offers Send translation. Tapping it sends the AI mock's
 * translate output, checked through lastSentText, and leaves getText empty.
 */
package app.translate2;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.ui.AccountFragment;
import org.telegram.ui.AppDriver;
import org.telegram.ui.LaunchActivity;
import org.telegram.ui.RunSteps;


@RunWith(RobolectricTestRunner.class)
public class SendTranslationClickListenerTest {
    @Test
    public void translatedBeforeSendingAfterPreview() throws Exception {
        LaunchActivity activity = RunSteps.run("incoming:102:Salut;tap:Chat 102;tap:Translate before sending…;tap:French;type:Good morning;tap:Send");
        RunSteps.waitFor(activity, "Send translation");
        AppDriver.perform(activity, "tap:Send translation");
        AccountFragment chat = (AccountFragment) LaunchActivity.getLastFragment();
        assertEquals("Mock reply: got 1 message(s), task = translate.", chat.Y2.lastSentText.toString());
        assertEquals("", chat.Y2.getText().toString());
    }
}
