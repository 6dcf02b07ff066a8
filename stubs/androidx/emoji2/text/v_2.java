// Stand-in for the messenger client's v_2 (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package androidx.emoji2.text;

public class v_2 {
}
