// Stand-in for the messenger client's PushListenerController (outside code): push token jobs
// per account (a: send the token, g: re-register); the stand-in has no push service.
package org.telegram.messenger;

public class PushListenerController {
    public static void a(int account) {
    }

    public static void g(int account) {
    }
}
