/*
 * Opens the AI summary panel on a chat with two incoming messages and checks that the summary ends
 * with clickable citations of their ids. A citation must scroll the chat to the cited message. The
 * 200-message range must bring up the upgrade sheet, and Ask AI must open an AI chat.
 */
package ai.summary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ClickableSpan;

import app.ai3.LuckgramSettings;
import app.ai4.AiChatFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.ui.AccountFragment;
import org.telegram.ui.AppDriver;
import org.telegram.ui.LaunchActivity;
import org.telegram.ui.RunSteps;

@RunWith(RobolectricTestRunner.class)
public class SummaryPanelTest {
    @Test
    public void summaryCitesMessagesAndOpensFollowUp() {
        LaunchActivity activity = AppDriver.start();
        LuckgramSettings.putBoolean2("ai_consent", true);
        RunSteps.perform(activity, "incoming:7003:Meet at noon", "incoming:7003:Bring the tickets", "tap:Chat 7003",
                "tap:AI summary", "wait");
        AccountFragment chat = (AccountFragment) LaunchActivity.getLastFragment();
        // The id at index 1 of y6 is the one the summary cites first.
        int first = chat.y6.get(1).getId();
        SummaryPanel panel = (SummaryPanel) ((android.view.ViewGroup) chat.getFragmentView()).getChildAt(0);
        // The text must end with both ids in bracket form, index 1 first and then index 0; for ids
        // 5 and 6 that is [#5, #6].
        assertTrue(panel.resultView.getText().toString().endsWith("[#" + first + ", #" + (chat.y6.get(0).getId()) + "]"));
        // Spans are read over a range reaching past the end of the text, so every citation span is
        // returned.
        ClickableSpan[] citations = ((Spanned) panel.resultView.getText()).getSpans(0, 9999, ClickableSpan.class);
        citations[0].onClick(panel.resultView);
        // Clicking the first citation must scroll the chat to the first cited id.
        assertEquals(first, chat.scrolledToMessageId);

        // More than 100 messages is for Pro: the free user gets the upgrade sheet.
        AppDriver.perform(activity, "tap:Range");
        AppDriver.perform(activity, "tap:Last 200");
        assertNotNull(AppDriver.find(activity, "Upgrade to Luckgram Pro"));
        AppDriver.perform(activity, "back");
        AppDriver.perform(activity, "tap:Ask AI");
        // Ask AI from the panel puts an AI chat fragment on top.
        assertTrue(LaunchActivity.getLastFragment() instanceof AiChatFragment);
    }
}
