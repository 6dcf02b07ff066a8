package org.telegram.ui;

import android.app.Application;
import android.media.MediaMetadataRetriever;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.LinkedHashMap;

import app.ai3.AiClient;
import app.ai3.HttpResponse;
import app.ai3.LuckgramSettings;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;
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
        // The device's player fetches its source through the app's transport (in runs the in-app
        // mock, which serves its uploads) and knows its length as the media framework stand-in reads it.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            try (HttpResponse response = AiClient.getInstance().rateLimiter.execute("GET", ReflectionHelpers.getField(source, "dataSource"), new LinkedHashMap(), null)) {
                File file = File.createTempFile("media", ".mp4");
                file.deleteOnExit();
                Files.copy(response.body, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                retriever.setDataSource(file.getPath());
                return new ShadowMediaPlayer.MediaInfo(Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)), 0);
            } catch (Exception e) {
                return null;
            }
        });
    }
}
