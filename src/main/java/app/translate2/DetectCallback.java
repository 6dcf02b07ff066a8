/*
 * Turns the two outcomes of a language detector into tasks posted to the UI thread. A detected
 * language code, or an exception, each posts a runnable that carries the shared done array, the
 * StoryTextState and the target. The result is therefore always handled on the main thread,
 * whichever thread the detector reports from.
 */
package app.translate2;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LanguageDetector;
import org.telegram.ui.Components.nd_2;
import org.telegram.ui.w01;

import app.tasks.DetectErrorTask;
import app.tasks.StoryTextState;

public final class DetectCallback implements LanguageDetector.StringCallback, LanguageDetector.ExceptionCallback {
	public final boolean[] done;
	public final StoryTextState callback;
	public final nd_2 target;

	public DetectCallback (boolean[] done, StoryTextState callback, nd_2 target) {
		this.done = done;
		this.callback = callback;
		this.target = target;
	}

	@Override
	public void run (String lng) {
		AndroidUtilities.runOnUIThread(new w01(done, callback, lng, target, 29));
	}

	@Override
	public void run (Exception e) {
		AndroidUtilities.runOnUIThread(new DetectErrorTask(done, callback, target, 6));
	}
}
