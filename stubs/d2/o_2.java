// Stand-in for the media player library (outside code, renamed and shortened in the commit): the player builder (short name o_2); a() builds a player that keeps its listener and item (no decoding here).
package d2;

import android.content.Context;

public class o_2 {
    public static class Player {
        public Object listener;
        public Object mediaItem;
        public boolean prepared;
        public boolean released;

        public void T(Object listener) {
            this.listener = listener;
        }

        public void s(Object mediaItem) {
            this.mediaItem = mediaItem;
        }

        public void a() {
            prepared = true;
        }

        public void release() {
            released = true;
        }
    }

    public final Context context;

    public o_2(Context context) {
        this.context = context;
    }

    public Player a() {
        return new Player();
    }
}
