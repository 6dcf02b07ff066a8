// Stand-in for a translated-text view of the messenger client (outside code, renamed in the commit).
package translation;

public class TranslationView {
}
