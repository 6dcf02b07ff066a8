package app.util;

import app.ai3.AiErrorMessages;

/**
 * Texts of the storage screens, in Chinese or English by the device locale.
 */
public abstract class StorageStrings {

    /** "This chat uses 12 MB on this device." */
    public static String chatUsesStorage(String size) {
        return AiErrorMessages.localize("\u672c\u804a\u5929\u5728\u6b64\u8bbe\u5907\u4e0a\u5360\u7528 " + size, "This chat uses " + size + " on this device.");
    }
}
