/*
 * One Consumer whose behavior is chosen by kind, with aux1 and aux2 holding different objects for
 * each kind. Kind 0 takes a fragment and a view and shows the Boolean on the cell. Kind 1 takes a
 * Context and a further MultiActionConsumer; on true it turns recording on and asks for transcript
 * consent before passing the value on. Any other kind takes a callback and an Activity.
 * CallRecordingSettingsFragment chains kind 1 into kind 0 behind the recording warning.
 */
package org.telegram.luckgram.callrec;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.util.function.Consumer;

import app.ai3.LuckgramSettings;

import org.telegram.messenger.Utilities;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Cells.s8_2;
import org.telegram.ui.Components.z71;

public final class MultiActionConsumer implements Consumer {

    public final int kind;
    public final Object aux1;
    public final Object aux2;

    public MultiActionConsumer(int kind, Object aux1, Object aux2) {
        this.kind = kind;
        this.aux1 = aux1;
        this.aux2 = aux2;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0: {
                CallRecordingSettingsFragment fragment = (CallRecordingSettingsFragment) aux1;
                View view = (View) aux2;
                boolean granted = (Boolean) obj;
                // Only s8_2 cells get the checked state and background colour. N(true) on the V2
                // of fragment.a still runs for any view whenever a is non-null.
                if (view instanceof s8_2) {
                    s8_2 checkCell = (s8_2) view;
                    checkCell.setChecked(granted);
                    checkCell.animateBackground(Theme.resolveColor(null,
                            granted ? Theme.key_checkedBackground : Theme.key_uncheckedBackground, false), granted);
                }
                z71 listView = fragment.a;
                if (listView != null) {
                    listView.V2.N(true);
                    break;
                }
                break;
            }
            case 1: {
                boolean granted2 = (Boolean) obj;
                if (granted2) {
                    LuckgramSettings.setBooleanAndNotify("call_recording", true);
                    Context ctx = (Context) aux1;
                    CallRecordingSettingsFragment.requestTranscriptConsent(ctx);
                }
                ((MultiActionConsumer) aux2).accept(granted2);
                break;
            }
            default: {
                // Any kind other than 0 or 1 runs the callback with the value first, then asks for
                // transcript consent with the Activity only when the value is true.
                Utilities.Callback callback = (Utilities.Callback) aux1;
                Activity activity = (Activity) aux2;
                boolean recordingEnabled = (Boolean) obj;
                callback.run(recordingEnabled);
                if (recordingEnabled) {
                    CallRecordingSettingsFragment.requestTranscriptConsent(activity);
                }
                break;
            }
        }
    }
}
