/*
 * Holds a web app request as an id, an access hash, a url and nested settings. readParams and
 * serializeToStream handle these fields in the same order, and that order must stay matched.
 */
package org.telegram.ui.web;

import org.telegram.tgnet.InputSerializedData;
import org.telegram.tgnet.OutputSerializedData;
import org.telegram.tgnet.TLObject;

public final class WebAppRequest extends TLObject {

    public long id;
    public long accessHash;
    public String url;
    public WebAppSettings settings;

    @Override
    public final void readParams(InputSerializedData data, boolean peerUserMissing) {
        id = data.readInt64(peerUserMissing);
        accessHash = data.readInt64(peerUserMissing);
        url = data.readString(peerUserMissing);
        settings = new WebAppSettings();
        settings.readParams(data, peerUserMissing);
    }

    @Override
    public final void serializeToStream(OutputSerializedData data) {
        data.writeInt64(id);
        data.writeInt64(accessHash);
        // A null url is written as an empty string, so it reads back as "" rather than null.
        data.writeString(url == null ? "" : url);
        // settings is written without a null check, so it must be set before serializing.
        settings.serializeToStream(data);
    }
}
