package app.token;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.ui.AuthTokenCallback;
import org.telegram.ui.AuthTokenScreen;

import app.access.AccessRequest;
import app.error.ApiException;

@RunWith(RobolectricTestRunner.class)
public class TokenFetchTaskTest {
    @Test
    public void refusedCardTokenReachesThePaymentScreenAsAnError() {
        AuthTokenScreen screen = new AuthTokenScreen();
        AuthTokenCallback callback = new AuthTokenCallback(screen);
        TokenFetchTask task = new TokenFetchTask(null, "client-1", new AccessRequest("pk_test"), callback);
        task.onPostExecute(task.doInBackground());
        assertEquals(ApiException.class, callback.lastError.getClass());
        assertNull(screen.tokenJson);
    }
}
