/*
 * Applies a progress value on the UI thread, with kind choosing one of four targets: the
 * round-video convert dialog, a MediaController helper, a popup tied to a view, or a compose
 * screen's upload footer. The single constructor stores target, payload and progress untyped, and
 * each branch casts them back.
 */
package app.zendevex;

import java.util.Locale;

import app.ai3.CompletionListener;

import org.telegram.messenger.MediaController;
import org.telegram.messenger.MessageObject;
import org.telegram.messenger.Utilities;
import org.telegram.ui.Components.z80;
import org.telegram.ui.d0_2;
import org.telegram.ui.m4_2;

import app.square.ComposePostFragment;

public final class ProgressUpdateTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;
    public final float progress;

    public ProgressUpdateTask(Object boxed, Object listener, float value, int kind) {
        this.kind = kind;
        this.target = boxed;
        this.payload = listener;
        this.progress = value;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                ConvertProgressListener holder = (ConvertProgressListener) target;
                ConvertContext context = (ConvertContext) payload;
                float convertedProgress = progress;
                // A cancel can land after this task was posted, so it is checked again here.
                if (holder.job.cancelled) {
                    return;
                }
                // Kept in 0..1 and shown as a whole percent; 0.437 shows as 43 because the int
                // cast truncates.
                float fraction = Utilities.clamp(convertedProgress, 1f, 0f);
                ZendeVexEditDialog conv = context.dialog;
                // A job that is no longer the dialog's converter must not touch the progress UI.
                if (conv.converter != context.job) break;
                conv.progress = fraction;
                conv.progressText.setText(String.format(Locale.US,
                        ZendeVexStrings.getString(5),
                        (int) (conv.progress * 100)));
                conv.overlayView.invalidate();
                break;
            }
            case 1: {
                MediaController mc = (MediaController) target;
                MediaController.i0(mc, (MessageObject) payload, progress);
                break;
            }
            case 2: {
                m4_2 view = (m4_2) target;
                z80 popup = (z80) payload;
                float f = progress;
                view.g0.L.c(0.0f, true);
                popup.p = new d0_2(view, f, 0);
                popup.Z();
                break;
            }
            default: {
                // The array's first element acts as a stop flag; once it is true, later updates
                // are ignored.
                boolean[] progressValue = (boolean[]) target;
                CompletionListener listener = (CompletionListener) payload;
                float progress = this.progress;
                if (progressValue[0]) break;
                // The value is held in 0..1 before the footer redraws with it.
                float value = Utilities.clamp(progress, 1f, 0f);
                ComposePostFragment host = (ComposePostFragment) listener.target;
                host.uploadProgress = value;
                host.refreshFooter();
                break;
            }
        }
    }
}
