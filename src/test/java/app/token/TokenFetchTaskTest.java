/*
 * Serves a fixed card-token JSON reply and posts an invoice to chat 7 whose step refers to that
 * reply through {served}. The test then fills in card number, expiry and CVC and pays. It passes
 * once the token from that reply is shown, written back with a space after the comma.
 */
package app.token;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.ui.LaunchActivity;
import org.telegram.ui.RunSteps;

@RunWith(RobolectricTestRunner.class)
public class TokenFetchTaskTest {
    @Test
    public void payingAnInvoiceFetchesACardTokenFromTheProvider() throws Exception {
        LaunchActivity activity = RunSteps.run("serve:{\"type\":\"card\",\"id\":\"tok_4242\"};invoice:7:Coffee:{served};tap:Chat 7;tap:Pay;"
                + "type:4242424242424242;tap:MM/YY;type:12/30;tap:CVC;type:123;tap:Pay");
        RunSteps.waitFor(activity, "Card token: {\"type\":\"card\", \"id\":\"tok_4242\"}");
    }
}
