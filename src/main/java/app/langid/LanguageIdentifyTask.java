/*
 * Callable that identifies the language of a string with LocalLanguageIdentifier, reports the
 * outcome to a LanguageIdentifierImpl through j with the start time and flag, and returns the tag.
 * Success sends a result envelope with NO_ERROR; a RuntimeException sends null with UNKNOWN_ERROR
 * and is rethrown.
 */
package app.langid;

import android.os.SystemClock;

import com.google.mlkit.nl.languageid.internal.LanguageIdentifierImpl;

import payloads.StringPayload;

import java.util.concurrent.Callable;

import app.dispatch2.TypedCallback;

import errors.ModelException;

import app.proxy2.ErrorCode;
import app.proxy2.Result;
import app.proxy2.ResultEnvelope;

public final class LanguageIdentifyTask implements Callable {
  public final LanguageIdentifierImpl identifier;
  public final LocalLanguageIdentifier languageId;
  public final boolean flag;
  public final String text;

  public LanguageIdentifyTask(LanguageIdentifierImpl identifier, LocalLanguageIdentifier languageId, String text, boolean flag) {
    this.identifier = identifier;
    this.languageId = languageId;
    this.text = text;
    this.flag = flag;
  }

  @Override
  public final Object call() throws ModelException {
    LanguageIdentifierImpl identifier = this.identifier;
    LocalLanguageIdentifier languageId = this.languageId;
    String text = this.text;
    boolean flag = this.flag;
    // Read before identifying so the success and failure reports get the same start time.
    long elapsedRealtime = SystemClock.elapsedRealtime();
    try {
      // Only the first 200 characters are identified.
      String result = languageId.identify(text.substring(0, Math.min(text.length(), 200)));
      // The tag is nested StringPayload, Result, TypedCallback, ResultEnvelope before reporting.
      TypedCallback callback = new TypedCallback(19, false);
      StringPayload payload = new StringPayload();
      payload.text = result;
      callback.target = new Result(payload);
      identifier.j(elapsedRealtime, flag, new ResultEnvelope(callback), ErrorCode.NO_ERROR);
      return result;
    } catch (RuntimeException e) {
      // No envelope on failure; rethrowing keeps the exception visible to the caller.
      identifier.j(elapsedRealtime, flag, null, ErrorCode.UNKNOWN_ERROR);
      throw e;
    }
  }
}
