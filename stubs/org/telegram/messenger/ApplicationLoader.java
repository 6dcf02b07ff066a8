// Stand-in for the messenger client's ApplicationLoader (outside code): holds the application
// context that LaunchActivity hands in, loads the native library and the app-wide settings
// (SharedConfig), has the device's key store (stubs/keystore) installed, and answers the few questions the fork asks about it.
package org.telegram.messenger;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.File;

public class ApplicationLoader {
    public static volatile Context applicationContext;
    public static volatile boolean mainInterfacePausedStageQueue = true;
    public static volatile long mainInterfacePausedStageQueueTime;

    public static void init(Context context) {
        applicationContext = context.getApplicationContext();
        // The client loads its native library at start; here it holds the call recorder's Opus/Ogg
        // writer (stubs/native, built by the build into java.library.path).
        try {
            System.loadLibrary("callrec_opus");
        } catch (UnsatisfiedLinkError e) {
            FileLog.e(e);
        }
        SharedConfig.loadConfig();
        // The system installs its "AndroidKeyStore" provider in every app process.
        keystore.AndroidKeyStoreProvider.install();
    }

    public static String getApplicationId() {
        return applicationContext.getPackageName();
    }

    public static File getFilesDirFixed() {
        File dir = applicationContext.getFilesDir();
        dir.mkdirs();
        return dir;
    }

    public static boolean isNetworkOnline() {
        ConnectivityManager manager = (ConnectivityManager) applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
