// Stand-in for the messenger client's caption input (short name vi.l_2): f its emoji field.
package vi;

public class l_2 {
    public org.telegram.ui.Components.EmojiField f;
}
