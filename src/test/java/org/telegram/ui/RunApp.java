package org.telegram.ui;

import android.graphics.Bitmap;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;

/**
 * The start command: runs the app under Robolectric and performs the steps given in the system
 * property "steps", separated by ';': "tap:TEXT" taps the view showing TEXT, "type:TEXT" types
 * into the focused (or first) field, "hold:TEXT" long-presses it, "wait" lets background work
 * finish (and moves the clock on by as much), "back" presses back, "incoming:DIALOG_ID:TEXT"
 * delivers an incoming message through the server stand-in, "channel:ID:TITLE" makes a
 * channel the user owns (its dialog id is -ID), "press:TEXT", "slide:left|right|down"
 * and "release" hold, move and lift a finger. Prints the texts on screen (and the latest toast)
 * after each step and writes target/screen.png of the last screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {
    @Test
    public void run() throws Exception {
        LaunchActivity activity = AppDriver.start();
        // -Dai.quota=N: the mock's AI chat quota (calls past it fail with quota_exceeded).
        app.ai3.AiClient.getInstance().mockClient.chatLimit = Integer.getInteger("ai.quota", 50);
        ShadowLooper.idleMainLooper();
        print("start", activity);
        String steps = System.getProperty("steps", "");
        for (String step : steps.split(";")) {
            if (step.isBlank()) {
                continue;
            }
            AppDriver.perform(activity, step.trim());
            activity = LaunchActivity.instance;
            print(step.trim(), activity);
        }
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = AppDriver.snapshot(root);
        View top = AppDriver.root(activity);
        if (top != root) {
            // An open dialog or sheet is drawn over the dimmed screen, at its own size, centred.
            android.graphics.Canvas canvas = new android.graphics.Canvas(bitmap);
            canvas.drawColor(0x99000000);
            top.measure(View.MeasureSpec.makeMeasureSpec(bitmap.getWidth(), View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(bitmap.getHeight(), View.MeasureSpec.AT_MOST));
            top.layout(0, 0, top.getMeasuredWidth(), top.getMeasuredHeight());
            canvas.translate((bitmap.getWidth() - top.getMeasuredWidth()) / 2f, (bitmap.getHeight() - top.getMeasuredHeight()) / 2f);
            top.draw(canvas);
        }
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/screen.png");
    }

    private static final java.util.Set<Object> alarmsShown = java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>());

    private static void print(String step, LaunchActivity activity) {
        System.out.println("== " + step);
        for (String text : AppDriver.texts(activity)) {
            System.out.println("  " + text);
        }
        // A link handed to another screen or app (browser, in-app link) shows as the opened address.
        android.content.Intent opened;
        while ((opened = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity()) != null) {
            System.out.println("  [opened] " + opened.getData() + (opened.getPackage() != null ? " (in this app)" : "")
                    + (opened.getType() != null ? " (" + opened.getType() + ")" : ""));
        }
        // An alarm that the app set in this step shows with the time it goes off.
        for (org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm alarm : org.robolectric.Shadows.shadowOf(
                (android.app.AlarmManager) activity.getSystemService(android.content.Context.ALARM_SERVICE)).getScheduledAlarms()) {
            if (alarmsShown.add(alarm)) {
                System.out.println("  [alarm] " + new java.util.Date(alarm.triggerAtTime));
            }
        }
        if (org.robolectric.shadows.ShadowToast.getLatestToast() != null) {
            System.out.println("  toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            org.robolectric.shadows.ShadowToast.reset();
        }
    }
}
