// Stand-in for a Google Play services internal (outside code, renamed in the commit): only the
// members media.video.EventForwarder calls.

package playservices.recaptcha;

public class RecaptchaService extends playservices.ipc.BinderProxy {
}
