/*
 * Wraps a bundled ThickLanguageIdentifier kept in a nullable field: load creates it, release drops
 * it, and identify loads it when the field is null. load and release require the thread held in
 * queue.ownerThread, and identify reduces the candidate list to one tag.
 */
package app.langid;

import android.content.Context;

import com.google.mlkit.nl.languageid.IdentifiedLanguage;
import com.google.mlkit.nl.languageid.bundled.internal.ThickLanguageIdentifier;

import common.Checks;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import errors.ModelException;

import models.BaseIdentifier;

import delegates.Delegate;

public final class LocalLanguageIdentifier extends BaseIdentifier {
  public final Context context;
  public final Delegate delegate;
  public ThickLanguageIdentifier identifier;
  public final boolean available;

  public LocalLanguageIdentifier(Context context, Delegate delegate2) {
    this.context = context;
    this.delegate = delegate2;
    // getClass makes a null delegate fail here.
    delegate2.getClass();
    this.available = true;
  }

  @Override
  public final void load() throws ModelException {
    AtomicReference<Thread> thread = ((AtomicReference<Thread>) queue.ownerThread);
    // Throws unless the caller is the owning thread.
    Checks.checkState(Thread.currentThread().equals(thread.get()));
    if (this.identifier == null) {
      this.delegate.getClass();
      ThickLanguageIdentifier identifier1 = new ThickLanguageIdentifier(this.context);
      this.identifier = identifier1;
      identifier1.b();
    }
  }

  @Override
  public final void release() {
    AtomicReference<Thread> thread = ((AtomicReference<Thread>) queue.ownerThread);
    Checks.checkState(Thread.currentThread().equals(thread.get()));
    ThickLanguageIdentifier identifier = this.identifier;
    // The null check lets release run before load or twice; clearing the field makes the next
    // identify load again.
    if (identifier != null) {
      identifier.c();
      this.identifier = null;
    }
  }

  /**
   * Returns the first known language tag, mapping "iw" to "he", or "und" when none is found.
   */
  public final String identify(String text) throws ModelException {
    if (this.identifier == null) {
      // Goes through load's thread check, so a first call off the owning thread fails.
      this.load();
    }
    if (!text.isEmpty()) {
      ThickLanguageIdentifier identifier = this.identifier;
      Checks.checkNotNull(identifier);
      ArrayList result = identifier.a(text);
      int size = result.size();
      String language = "";
      for (int index = 0; index < size; index++) {
        IdentifiedLanguage identifiedLanguage = (IdentifiedLanguage)result.get(index);
        // Skips unknown entries and keeps the first other tag, e.g. [unknown, iw, en] gives iw,
        // returned as he.
        if ("unknown".equals(identifiedLanguage.a)) continue;
        language = identifiedLanguage.a;
        break;
      }
      // An empty list or one with only unknown entries leaves language empty, giving und.
      return language.isEmpty() ? "und" : ("iw".equals(language) ? "he" : language);
    }
    return "und";
  }
}
