package app.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.AppDriver;
import org.telegram.ui.LaunchActivity;

@RunWith(RobolectricTestRunner.class)
public class CommunityInviteSheetTest {
    @Test
    public void messageOwnerRunsTheCallbackAndCancelOnlyCloses() {
        Activity activity = AppDriver.start();
        TLRPC.Chat channel = new TLRPC.TL_chat();
        channel.id = 800;
        channel.title = "News";
        channel.broadcast = true;
        int[] runs = new int[1];

        CommunityInviteSheet sheet = new CommunityInviteSheet(activity, channel, () -> runs[0]++);
        sheet.show();
        ShadowLooper.idleMainLooper();
        assertNotNull(AppDriver.find(activity, "News"));
        assertNotNull(AppDriver.find(activity, "Only admins of the channel"));
        AppDriver.perform(activity, "tap:Message the owner");
        assertEquals(1, runs[0]);
        assertFalse(sheet.isShowing());

        CommunityInviteSheet second = new CommunityInviteSheet(activity, channel, () -> runs[0]++);
        second.show();
        ShadowLooper.idleMainLooper();
        AppDriver.perform(activity, "tap:Cancel");
        assertEquals(1, runs[0]);
        assertFalse(second.isShowing());
    }
}
