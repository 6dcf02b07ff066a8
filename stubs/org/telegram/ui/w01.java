// Stand-in for the messenger client's task run when a story caption's language was detected
// (outside code, short name w01, kind 29): records the language once.
package org.telegram.ui;

import app.tasks.StoryTextState;

public class w01 implements Runnable {
    public final boolean[] done;
    public final StoryTextState state;
    public final String language;
    public final Object target;
    public final int kind;

    public w01(boolean[] done, StoryTextState state, String language, Object target, int kind) {
        this.done = done;
        this.state = state;
        this.language = language;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (done[0]) {
            return;
        }
        done[0] = true;
        if (state != null) {
            state.detectedLanguage = language;
        }
    }
}
