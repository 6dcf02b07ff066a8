// Stand-in for the media player library (outside code, renamed and shortened in the commit): a DRM key request (short name p_2).
package app.media;

public class p_2 {
    public final byte[] data;
    public final String licenseServerUrl;

    public p_2(byte[] data, String licenseServerUrl) {
        this.data = data;
        this.licenseServerUrl = licenseServerUrl;
    }
}
