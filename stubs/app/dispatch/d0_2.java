// Stand-in for the media player library (outside code, renamed and shortened in the commit): a component's shortcuts (short name d0_2).
package app.dispatch;

public class d0_2 {
}
