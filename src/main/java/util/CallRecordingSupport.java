package util;

import app.ai3.LuckgramSettings;

import org.telegram.messenger.UserConfig;

/**
 * Call recording switch and save target.
 */
public final class CallRecordingSupport {
    private CallRecordingSupport() {
    }

    /** True when call recording is switched on (the "call_recording" feature). */
    public static boolean isSupported() {
        return LuckgramSettings.isEnabled("call_recording");
    }

    /** Stores the chat recordings are sent to; 0 means Saved Messages. */
    public static void setTarget(int account, long dialogId) {
        UserConfig.getInstance(account).getPreferences().edit()
                .putLong("luckgram_call_recording_target", dialogId).apply();
    }
}
