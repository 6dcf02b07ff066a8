// Stand-in for the messenger client's inline video view (short name zl0): n the player, f the play button, x the progress runnable.
package org.telegram.ui.Components;

public class zl0 {
    public Player n = new Player();
    public boolean w;
    public PlayButton f = new PlayButton();
    public Runnable x = () -> {
    };

    public static class Player {
        public long position = -1;

        public long n() {
            return position;
        }
    }

    public static class PlayButton {
        public boolean playing;

        public void a(boolean playing, boolean animated) {
            this.playing = playing;
        }
    }
}
