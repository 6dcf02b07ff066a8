package remote;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;
import org.telegram.messenger.ApplicationLoader;

import app.ai3.AiClient;
import app.ai3.AiResultCallback;

/** Calls of People Nearby that other screens share. */
public abstract class NearbyApi {

    /**
     * Blocks a person ("don't show this person": neither sees the other in People Nearby or
     * Square). The name is kept in prefs "luckgram_blocks" under "names", keyed by id, so the
     * blocked-people list can show it.
     */
    public static void hidePerson(String id, String name, AiResultCallback callback) throws Exception {
        rememberName(id, name);
        AiClient.getInstance().runInBackground("POST", "/v1/blocks", new JSONObject().put("user", id), callback);
    }

    public static void rememberName(String id, String name) {
        if (id == null || id.isEmpty() || name == null || name.isEmpty()) {
            return;
        }
        SharedPreferences prefs = ApplicationLoader.applicationContext.getSharedPreferences("luckgram_blocks", Context.MODE_PRIVATE);
        JSONObject names;
        try {
            names = new JSONObject(prefs.getString("names", "{}"));
        } catch (Exception e) {
            names = new JSONObject();
        }
        try {
            names.put(id, name);
        } catch (Exception ignore) {
        }
        prefs.edit().putString("names", names.toString()).apply();
    }
}
