// Stand-in for the messenger client's CodecList (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package codec;

public interface CodecList {
    default boolean isFeatureRequired(String feature, android.media.MediaCodecInfo.CodecCapabilities capabilities) { return false; }
    default drm.DrmKeyRequest getKeyRequest(byte[] scope, java.util.List schemeDatas, int keyType, java.util.HashMap optionalParameters) { return null; }
    default android.media.MediaCodecInfo getCodecInfoAt(int index) { return null; }
    default void onGroupItemsSelected(org.telegram.ui.Cells.MessageCell cell, java.util.ArrayList list, int first, int second, int third) { }
    default boolean isFeatureSupported(String feature, String mimeType, android.media.MediaCodecInfo.CodecCapabilities capabilities) { return false; }
}
