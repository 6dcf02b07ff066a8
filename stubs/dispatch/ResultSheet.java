// Stand-in for a result sheet of the messenger client (outside code, renamed in the commit).
package dispatch;

public class ResultSheet {
}
