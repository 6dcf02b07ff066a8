// Stand-in for a Google Play services internal (outside code, renamed in the commit): only the
// members media.video.EventForwarder calls.

package playservices.recaptchaparams;

import android.os.Parcel;

public class RequestConfig {
    public String siteKey;

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(siteKey);
    }
}
