/*
 * Serves as a small task object whose int kind picks the behaviour of one of three interfaces:
 * ThrowingTask, the dialog click callback l, and the z1.h_2 listener call accept. Each constructor
 * stores its arguments in the four generic Object slots and the flag, and the matching method
 * casts those slots back to the types that constructor took. run ignores kind and expects the
 * six-argument constructor to have stored an AiClient, CancelHandle, request body and
 * AiStreamListener. It posts the chat request and hands the reply text to the listener on the UI
 * thread. Because the slots are untyped, pairing the wrong constructor with a method only fails at
 * the cast.
 */
package app.ai3;

import android.app.Activity;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.MessageObject;
import org.telegram.messenger.SendMessagesHelper;
import org.telegram.tgnet.tl.TL_account;
import org.telegram.tgnet.tl.TL_keyboard;
import org.telegram.ui.ActionBar.d2_2;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.ThemeActivity;
import org.telegram.ui.bo0;
import org.telegram.ui.AccountFragment;
import org.telegram.ui.zn;
import org.telegram.ui.Cells.u1_2;
import org.telegram.ui.Components.EditTextBoldCursor;
import org.telegram.ui.Components.NumberPicker;
import org.telegram.ui.Components.c5_2;

import app.callbacks.PickerState;
import app.callbacks.ValueCallback;

/**
 * kind is fixed per constructor: 4 for load events, 1 for the keyboard-button dialog, 3 for the
 * date picker, and any value passed to the general constructor, such as 2 for the consent toggle.
 */
public final class ChatTask implements ThrowingTask, d2_2, z1.h_2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final boolean flag;

    public ChatTask(b9.u first, p2.t_2 second, p2.b0_2 third, IOException fourth, boolean flag) {
        this.kind = 4;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.flag = flag;
    }

    /**
     * General constructor; the caller chooses kind. run reads first through fourth as client,
     * cancel handle, body and listener, and flag as the streaming switch.
     */
    public ChatTask(Object first, Object second, Object third, boolean flag, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flag = flag;
        this.fourth = fourth;
    }

    public ChatTask(SendMessagesHelper helper, boolean flag, MessageObject messageObject, TL_keyboard.KeyboardButtonProto button, AccountFragment fragment) {
        this.kind = 1;
        this.first = helper;
        this.flag = flag;
        this.second = messageObject;
        this.third = button;
        this.fourth = fragment;
    }

    public ChatTask(boolean flag, NumberPicker dayPicker, NumberPicker monthPicker, NumberPicker yearPicker, PickerState pickerState) {
        this.kind = 3;
        this.flag = flag;
        this.first = dayPicker;
        this.second = monthPicker;
        this.third = yearPicker;
        this.fourth = pickerState;
    }

    @Override
    public void accept(Object listener) {
        // The switch has only a default branch, so every kind forwards the stored target, load
        // info, media data, IOException and flag to the listener's h.
        switch (kind) {
            default: {
                b9.u target = (b9.u) first;
                p2.t_2 loadInfo = (p2.t_2) second;
                p2.b0_2 mediaLoadData = (p2.b0_2) third;
                IOException error = (IOException) fourth;
                ((p2.j0_2) listener).h(target.b, (p2.f0_2) target.c, loadInfo, mediaLoadData, error, flag);
                break;
            }
        }
    }

    @Override
    public void l(AlertDialog dialog, int which) {
        // Kind 2 and kind 1 are handled below; any other kind, including 3, is treated as the
        // date-picker confirm.
        switch (kind) {
            default: {
                NumberPicker dayPicker = (NumberPicker) first;
                NumberPicker monthPicker = (NumberPicker) second;
                NumberPicker yearPicker = (NumberPicker) third;
                PickerState pickerState = (PickerState) fourth;
                // When flag is set, c5_2.c runs on the three pickers before their values are read.
                if (flag) {
                    c5_2.c(dayPicker, monthPicker, yearPicker);
                }
                int year = yearPicker.getValue();
                int month = monthPicker.getValue();
                int day = dayPicker.getValue();
                bo0 target = (bo0) pickerState.target;
                int mode = pickerState.mode;
                EditTextBoldCursor dateView = (EditTextBoldCursor) pickerState.view;
                // Only mode 8 copies the date into target.x, as year, then month plus one, then
                // day; other modes just update the text.
                if (mode == 8) {
                    int[] date = target.x;
                    date[0] = year;
                    date[1] = month + 1;
                    date[2] = day;
                } else {
                    target.getClass();
                }
                // The month picker value is stored plus one, and day and month are padded to two
                // digits. For example, day 5 with month value 2 shows "05.03." followed by the
                // year, which is not padded.
                dateView.setText(String.format(Locale.US, "%02d.%02d.%d", day, month + 1, year));
                break;
            }
            case 2: {
                zn consentPage = (zn) first;
                u1_2 consentCell = (u1_2) second;
                boolean[] checked = (boolean[]) third;
                TL_account.contentSettings contentSettings = (TL_account.contentSettings) fourth;
                AccountFragment accountFragment = consentPage.a;
                ValueCallback valueCallback = new ValueCallback(25, consentPage, consentCell);
                // When checked[0] is true, the value TRUE goes straight to the callback only if
                // flag is false and the settings are missing or have sensitive_can_change off.
                // Otherwise ThemeActivity.C0 is shown, and its result reaches valueCallback
                // through the wrapping callback. When checked[0] is false, FALSE is delivered
                // directly.
                if (checked[0]) {
                    if (!flag && (contentSettings == null || !contentSettings.sensitive_can_change)) {
                        valueCallback.run(Boolean.TRUE);
                    } else {
                        Activity parentActivity = accountFragment.getParentActivity();
                        ThemeActivity.C0(AccountFragment.S5(accountFragment), parentActivity, new ValueCallback(26, consentPage, valueCallback), accountFragment.getResourceProvider());
                    }
                } else {
                    valueCallback.run(Boolean.FALSE);
                }
                break;
            }
            case 1: {
                // Kind 1 passes every stored value, plus the dialog and the button index, to
                // SendMessagesHelper.T0.
                SendMessagesHelper.T0((SendMessagesHelper) first, flag, (MessageObject) second, (TL_keyboard.KeyboardButtonProto) third, (AccountFragment) fourth, dialog, which);
            }
        }
    }

    @Override
    public void run() throws IOException, AiApiException, JSONException {
        AiClient aiClient = (AiClient) this.first;
        CancelHandle cancelHandle = (CancelHandle) this.second;
        byte[] body = (byte[]) this.third;
        AiStreamListener listener = (AiStreamListener) this.fourth;
        boolean stream = this.flag;
        // The Accept type follows the stream flag. The auth-retry request wrapper is given the
        // cancel handle so the caller can stop it.
        HttpResponse response = aiClient.requestWithAuthRetry(cancelHandle, "POST", "/v1/ai/chat", "application/json", body, stream ? "text/event-stream" : "application/json", null);
        InputStream inputStream = response.body;
        try {
            // Any status of 300 or above is turned into an AiApiException built from the body that
            // readError parses, so listeners never see a non-2xx reply as text.
            if (response.statusCode >= 300) {
                throw new AiApiException(AiClient.readError(response));
            }
            // Both conditions are needed: a streaming request whose server answers with plain JSON
            // still falls through to the JSON branch.
            if (stream && response.contentType.startsWith("text/event-stream")) {
                String streamedText = AiClient.readSseStream(cancelHandle, inputStream, listener);
                // When readSseStream returns null, no final text is posted from here.
                if (streamedText != null) {
                    AndroidUtilities.runOnUIThread(new StringDispatchTask(listener, streamedText, 0));
                }
            } else {
                JSONObject json = new JSONObject(AiClient.readAll(inputStream));
                // The reply text comes from "text", then from "content", and is empty if neither
                // is present. StringDispatchTask gets mode 1 here and mode 0 for a stream.
                String text = json.optString("text", json.optString("content", ""));
                AndroidUtilities.runOnUIThread(new StringDispatchTask(listener, text, 1));
            }
        }
        catch (Throwable error) {
            try {
                response.close();
            }
            catch (Throwable closeError) {
                error.addSuppressed(closeError);
            }
            throw error;
        }
        // The success path closes the response separately, because the catch block only covers
        // failures.
        response.close();
    }
}
