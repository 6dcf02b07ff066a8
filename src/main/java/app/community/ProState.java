package app.community;

import app.ai3.AiErrorMessages;
import app.ai3.CancelHandle;
import app.bitstream.LocalizedStrings;

/**
 * Shared state of the Pro screens: the texts in the app language and the running community
 * invite request (null when none).
 */
public abstract class ProState {
    public static final LocalizedStrings strings = new LocalizedStrings(AiErrorMessages.isChineseLocale());
    public static CancelHandle inviteRequest;
}
