// Stand-in for a Google Play services internal (outside code, renamed in the commit): only the
// members media.video.EventForwarder calls.

package playservices.recaptcha;

public class RecaptchaClient extends playservices.common.ServiceClient {
}
