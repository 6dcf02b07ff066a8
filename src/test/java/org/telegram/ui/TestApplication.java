package org.telegram.ui;

import android.app.Application;

import app.ai3.LuckgramSettings;

import org.telegram.messenger.ApplicationLoader;

/**
 * The application of tests and runs: onboarding counts as done (the app's own stored flag), so
 * the app starts at the chat list as on any start after the first. A run with -DfirstStart=true
 * starts as on a fresh install, at the welcome screen.
 */
public class TestApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        ApplicationLoader.init(this);
        // A new process: no settings that an earlier test in this JVM left.
        LuckgramSettings.prefs = null;
        LuckgramSettings.getPrefs().edit().putBoolean("onboarding_done", !Boolean.getBoolean("firstStart")).commit();
    }
}
