/*
 * Starts the app and checks that it opens on a DialogsActivity showing "Chats". It then checks the
 * screen stack: presenting a second fragment puts it on top, one back press returns to the first,
 * and another back press finishes the activity.
 */
package org.telegram.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.ui.ActionBar.BaseFragment;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {
    @Test
    public void startShowsChatListAndBackClosesTopScreen() {
        LaunchActivity activity = AppDriver.start();
        assertNotNull(ApplicationLoader.applicationContext);
        BaseFragment main = LaunchActivity.getLastFragment();
        assertTrue(main instanceof DialogsActivity);
        assertNotNull(AppDriver.find(activity, "Chats"));

        // A second DialogsActivity serves only as a distinct fragment instance, so the equality
        // checks tell the two apart.
        DialogsActivity next = new DialogsActivity();
        main.presentFragment(next);
        assertEquals(next, LaunchActivity.getLastFragment());
        activity.onBackPressed();
        assertEquals(main, LaunchActivity.getLastFragment());
        activity.onBackPressed();
        // With only the chat list left, back finishes the activity instead of popping a fragment.
        assertTrue(activity.isFinishing());
    }
}
