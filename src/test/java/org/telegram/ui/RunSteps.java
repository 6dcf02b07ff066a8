package org.telegram.ui;

import static org.junit.Assert.assertNotNull;

import org.robolectric.shadows.ShadowLooper;

/** Tests that run the program as the start command does: steps, then waiting for a text. */
public final class RunSteps {
    private RunSteps() {
    }

    /** Starts the program with AI consent given and performs the steps. */
    public static LaunchActivity run(String steps) {
        AppDriver.start();
        app.ai3.LuckgramSettings.putBoolean2("ai_consent", true);
        perform(LaunchActivity.instance, steps);
        return LaunchActivity.instance;
    }

    /**
     * Performs the steps on the running program; each argument may hold several, split by ";".
     * After a restart step the steps go on in the new start.
     */
    public static void perform(LaunchActivity activity, String... steps) {
        for (String group : steps) {
            for (String step : group.split(";")) {
                AppDriver.perform(activity, step);
                activity = LaunchActivity.instance;
            }
        }
    }

    public static void waitFor(LaunchActivity activity, String text) throws InterruptedException {
        waitUntil(() -> AppDriver.find(activity, text) != null);
        assertNotNull("not on screen: " + text + " in " + AppDriver.texts(activity), AppDriver.find(activity, text));
    }

    /** Waits, running the main thread, until it holds; up to 2 min, which a busy machine meets. */
    public static boolean waitUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (long limit = System.currentTimeMillis() + 120_000; System.currentTimeMillis() < limit && !done.getAsBoolean(); ) {
            Thread.sleep(30);
            ShadowLooper.idleMainLooper();
        }
        return done.getAsBoolean();
    }
}
