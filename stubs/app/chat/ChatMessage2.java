// Stand-in (outside code, absent from the commit): the message a web-proxy bridge is bound to.
package app.chat;

public class ChatMessage2 {
}
