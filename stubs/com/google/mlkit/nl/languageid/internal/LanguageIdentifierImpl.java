// Stand-in for ML Kit's LanguageIdentifierImpl (library): j() is its usage-logging hook, which
// the stand-in keeps as the last outcome (no logging service here).
package com.google.mlkit.nl.languageid.internal;

import app.proxy2.ErrorCode;
import app.proxy2.ResultEnvelope;

public class LanguageIdentifierImpl {
    public volatile ErrorCode lastErrorCode;
    public volatile long lastDurationMs;

    public void j(long startElapsedRealtime, boolean flag, ResultEnvelope envelope, ErrorCode errorCode) {
        lastErrorCode = errorCode;
        lastDurationMs = android.os.SystemClock.elapsedRealtime() - startElapsedRealtime;
    }
}
