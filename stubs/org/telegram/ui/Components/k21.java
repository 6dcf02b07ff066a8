// Stand-in for the messenger client's TextStyleSpan.TextStyleRun (outside code, short name k21):
// a set of style flags (a): 1 bold, 2 italic, 4 monospace, 8 strike, 16 underline, 256 spoiler.
package org.telegram.ui.Components;

public class k21 {
    public int a;

    public k21(int flags) {
        this.a = flags;
    }
}
