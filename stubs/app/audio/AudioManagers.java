// Stand-in for the media player library (outside code, renamed in the commit): only the members
// app.folders.RunnableDispatcher calls.

package app.audio;

import android.content.Context;
import android.media.AudioManager;

public class AudioManagers {
    public static AudioManager get(Context context) {
        return (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }
}
