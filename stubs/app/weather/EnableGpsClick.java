// Stand-in for a messenger client class (outside code, renamed into app.weather: opens the location settings): only what the commit's merged
// result callback uses.
package app.weather;

public class EnableGpsClick implements org.telegram.ui.ActionBar.d2_2 {
    public final android.content.Context context;
    public final int kind;

    public EnableGpsClick(android.content.Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void l(org.telegram.ui.ActionBar.AlertDialog dialog, int which) {
        try {
            context.startActivity(new android.content.Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        } catch (Exception ignored) {
        }
    }
}
