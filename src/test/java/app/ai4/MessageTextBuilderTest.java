package app.ai4;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.ui.AppDriver;
import org.telegram.ui.LaunchActivity;

@RunWith(RobolectricTestRunner.class)
public class MessageTextBuilderTest {
    @Test
    public void askAiOpensChatWithTheMessage() {
        LaunchActivity activity = AppDriver.start();
        for (String step : new String[]{"incoming:7005:Hello", "incoming:7005:Meet at the station at 5", "tap:Chat 7005",
                "hold:Meet at the station", "tap:Ask AI"}) {
            AppDriver.perform(activity, step);
        }
        AiChatFragment chat = (AiChatFragment) LaunchActivity.getLastFragment();
        assertEquals("Meet at the station at 5\n\n", chat.inputField.getText().toString());
    }
}
