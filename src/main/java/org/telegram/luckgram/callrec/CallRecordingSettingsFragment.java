/*
 * Call-recording settings screen built on t71. U fills the rows: an enable switch, auto-record and
 * AI-transcript switches, a save-target chooser with an optional reset row, and explanatory notes.
 * V supplies the title and W handles taps for ids 1 to 5. Choices are stored through
 * LuckgramSettings, CallRecordingSupport and per-account preferences; after a change the code
 * calls N(true) on the V2 of field a, and onResume calls N(false). The static helpers serve the
 * consumer and picker classes: showRecordingWarning gates enabling, requestTranscriptConsent
 * follows a successful enable, and finishWithTarget stores the picked chat.
 */
package org.telegram.luckgram.callrec;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.function.Consumer;

import app.ai3.AiClient;
import app.ai3.AiErrorMessages;
import app.ai3.ConsentClickListener;
import app.ai3.DismissListener;
import app.ai3.LuckgramSettings;

import org.telegram.messenger.DialogObject;
import org.telegram.messenger.MessagesStorage;
import org.telegram.messenger.UserConfig;
import org.telegram.messenger.UserObject;
import org.telegram.messenger.Utilities;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.ActionBar.h6_2;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Cells.s8_2;
import org.telegram.ui.Components.c71;
import org.telegram.ui.Components.q71;
import org.telegram.ui.Components.t71;
import org.telegram.ui.Components.z71;
import org.telegram.ui.DialogsActivity;

import util.CallRecordingSupport;


public final class CallRecordingSettingsFragment extends t71 {
    /**
     * Called from SaveTargetPickerDelegate.u. Only the first selected TopicKey's dialogId becomes
     * the target. An empty selection leaves the stored target unchanged, but the picker is still
     * closed.
     */
    public static void finishWithTarget(CallRecordingSettingsFragment callRecordingSettingsFragment, DialogsActivity chatPickerFragment, ArrayList arrayList) {
        if (!arrayList.isEmpty()) {
            CallRecordingSupport.setTarget(callRecordingSettingsFragment.currentAccount, ((MessagesStorage.TopicKey) arrayList.get(0)).dialogId);
        }
        chatPickerFragment.finishFragment();
        z71 listView = callRecordingSettingsFragment.a;
        if (listView != null) {
            listView.V2.N(true);
        }
    }

    /**
     * Returns early when the transcript setting is off (its default is on) or consent already
     * exists. Otherwise it asks for consent, and AiTranscriptDisableConsumer switches transcripts
     * off if the answer is false.
     */
    public static void requestTranscriptConsent(Context context) {
        boolean enabled = LuckgramSettings.getBoolean2("call_recording_ai_transcript", true);
        if (!enabled) {
            return;
        }
        AiClient client = AiClient.getInstance();
        boolean consentGiven = AiClient.isConsentGiven();
        if (!consentGiven) {
            Consumer consumer = new AiTranscriptDisableConsumer();
            AiClient client2 = AiClient.getInstance();
            Utilities.Callback<Boolean> cb = consumer::accept;
            AiClient.requireConsent(context, cb);
        }
    }

    /**
     * Builds a localized warning dialog. The positive button's ConsentClickListener and the
     * dialog's DismissListener share one decided array and the same consumer, while Cancel has no
     * listener of its own.
     */
    public static void showRecordingWarning(Activity activity, h6_2 resourcesProvider, Consumer consumer) {
        boolean[] decided = new boolean[]{false};
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, 0, resourcesProvider);
        String title = AiErrorMessages.localize("录音前请注意", "Before You Record");
        builder.a.setTitle(title);
        String message = AiErrorMessages.localize("各国和地区对通话录音的法律规定不同，录音前请先告知对方并取得同意。", "Laws on recording calls differ between countries and regions. Tell the other person and get their consent before recording.");
        builder.a.setMessage(message);
        String pos = AiErrorMessages.localize("我知道了", "Got It");
        ConsentClickListener posListener = new ConsentClickListener(decided, consumer::accept, 4);
        builder.setPositiveButton(pos, posListener);
        String neg = AiErrorMessages.localize("取消", "Cancel");
        builder.setNegativeButton(neg, null);
        AlertDialog dialog = builder.a;
        DismissListener dismissListener = new DismissListener(decided, consumer::accept, 1);
        dialog.setOnDismissListener(dismissListener);
        dialog.show();
    }

    @Override // org.telegram.ui.Components.t71
    public final void U(ArrayList items, q71 adapter) {
        boolean supported = CallRecordingSupport.isSupported();

        c71 enableItem = c71.G(1, AiErrorMessages.localize("启用通话录音", "Enable Call Recording"));
        enableItem.M(supported);
        items.add(enableItem);

        String blurb = AiErrorMessages.localize("开启后，一对一语音和视频通话界面会出现「录音」按钮。群组通话和直播不支持录音。",
                "Adds a Record button to one-on-one voice and video calls. Group calls and live streams can't be recorded.");
        String riskNote = AiErrorMessages.localize("各国和地区对通话录音的法律规定不同，录音前请先告知对方并取得同意。",
                "Laws on recording calls differ between countries and regions. Tell the other person and get their consent before recording.");
        items.add(c71.D(blurb + "\n\n" + riskNote));

        if (!supported) {
            return;
        }

        c71 autoItem = c71.j(2, AiErrorMessages.localize("通话接通后自动录音", "Record Automatically"));
        autoItem.M(LuckgramSettings.getBoolean2("call_recording_auto", false));
        items.add(autoItem);
        items.add(c71.D(AiErrorMessages.localize(
                "一对一通话接通后自动开始录音，随时可以点按钮停止。",
                "Starts recording as soon as a one-on-one call connects. Tap the button to stop at any time.")));

        c71 transcriptItem = c71.j(3, AiErrorMessages.localize("AI 文字稿", "AI Transcript"));
        transcriptItem.M(LuckgramSettings.getBoolean2("call_recording_ai_transcript", true));
        items.add(transcriptItem);
        items.add(c71.D(AiErrorMessages.localize(
                "挂断后生成文字稿和 3–6 条要点总结，回复在录音下面。录音会发送到 Luckgram 的 AI 服务处理。",
                "After the call, a transcript and a 3–6 point summary are posted as a reply to the recording. The audio is sent to the Luckgram AI service for processing.")));

        c71 headerItem = c71.u(AiErrorMessages.localize("保存到", "Save To"));
        items.add(headerItem);
        // The target is read directly from this account's preferences. A value of 0, or the
        // account's own user id, is shown as Saved Messages.
        SharedPreferences prefs = UserConfig.getInstance(currentAccount).getPreferences();
        long targetId = prefs.getLong("luckgram_call_recording_target", 0L);
        String targetName;
        if (targetId == 0 || targetId == UserConfig.getInstance(currentAccount).getClientUserId()) {
            targetName = AiErrorMessages.localize("收藏夹", "Saved Messages");
        } else if (DialogObject.isUserDialog(targetId)) {
            TLRPC.User user = getMessagesController().getUser(Long.valueOf(targetId));
            targetName = user != null ? UserObject.getUserName(user) : AiErrorMessages.localize("收藏夹", "Saved Messages");
        } else {
            TLRPC.Chat chat = getMessagesController().getChat(-targetId);
            targetName = chat != null ? chat.title : AiErrorMessages.localize("收藏夹", "Saved Messages");
        }

        String chooseLabel = AiErrorMessages.localize("选择聊天", "Choose a Chat");
        c71 chooseItem = c71.f(chooseLabel, targetName, 4);
        items.add(chooseItem);

        // The reset row is added for any stored target other than 0, including the account's own
        // id, which is already labelled Saved Messages.
        if (targetId != 0) {
            String resetLabel = AiErrorMessages.localize("改回收藏夹", "Use Saved Messages");
            c71 resetItem = c71.e(5, resetLabel);
            resetItem.q = true;
            items.add(resetItem);
        }

        String storageNote = AiErrorMessages.localize(
                "录音只保存在你自己的 Telegram 云端（收藏夹或你选的聊天），上传完成后删除本机临时文件。",
                "Recordings are kept only in your own Telegram cloud (Saved Messages or the chat you pick). The temporary file on this device is deleted once the upload finishes.");
        items.add(c71.D(storageNote));
    }

    @Override // org.telegram.ui.Components.t71
    public final CharSequence V() {
        return AiErrorMessages.localize("通话录音", "Call Recording");
    }

    @Override // org.telegram.ui.Components.t71
    public final void W(c71 item, View view, float f) {
        boolean nextOn;
        int itemId = item.d;
        if (itemId == 1) {
            if (CallRecordingSupport.isSupported()) {
                LuckgramSettings.setBooleanAndNotify("call_recording", false);
                if (view instanceof s8_2) {
                    s8_2 checkCell = (s8_2) view;
                    checkCell.setChecked(false);
                    checkCell.animateBackground(Theme.resolveColor(null, Theme.key_uncheckedBackground, false), false);
                }
                z71 listView = this.a;
                listView.V2.N(true);
                return;
            }
            Activity parentActivity = getParentActivity();
            h6_2 resourceProvider = getResourceProvider();
            MultiActionConsumer consumerEnableActs = new MultiActionConsumer(0, this, view);
            if (CallRecordingSupport.isSupported()) {
                Boolean trueGranted = true;
                consumerEnableActs.accept(trueGranted);
                return;
            } else {
                // Recording is only enabled after the legal warning is acknowledged
                showRecordingWarning(parentActivity, resourceProvider, new MultiActionConsumer(1, parentActivity, consumerEnableActs));
                return;
            }
        }

        if (itemId == 2) {
            // Row 2 flips call_recording_auto and mirrors the new value in the cell. view is cast
            // to s8_2 without a check, so this row must be rendered by that cell type.
            boolean current = LuckgramSettings.getBoolean2("call_recording_auto", false);
            nextOn = !current;
            LuckgramSettings.putBoolean2("call_recording_auto", nextOn);
            ((s8_2) view).setChecked(nextOn);
            return;
        }

        if (itemId == 3) {
            // The transcript flag is flipped before any consent check. Consent is requested only
            // when the flag goes from off to on and none was given, and a refusal turns it back
            // off through AiTranscriptRevokedConsumer.
            boolean enabledBefore = LuckgramSettings.getBoolean2("call_recording_ai_transcript", true);
            nextOn = !enabledBefore;
            LuckgramSettings.putBoolean2("call_recording_ai_transcript", nextOn);
            ((s8_2) view).setChecked(nextOn);
            if (!enabledBefore) {
                AiClient client = AiClient.getInstance();
                boolean consentGiven = AiClient.isConsentGiven();
                if (!consentGiven) {
                    Activity parentActivity2 = getParentActivity();
                    Consumer revokedConsumer = new AiTranscriptRevokedConsumer(this);
                    AiClient client2 = AiClient.getInstance();
                    Utilities.Callback<Boolean> rcb = revokedConsumer::accept;
                    AiClient.requireConsent(parentActivity2, rcb);
                }
            }
            return;
        }

        if (itemId == 4) {
            // Opens DialogsActivity with onlySelect and checkCanWrite set and global search off.
            // The SaveTargetPickerDelegate placed in C2 receives the selection and passes it to
            // finishWithTarget.
            Bundle args = new Bundle();
            args.putBoolean("onlySelect", true);
            args.putBoolean("checkCanWrite", true);
            args.putBoolean("allowGlobalSearch", false);
            DialogsActivity picker = new DialogsActivity(args);
            picker.C2 = new SaveTargetPickerDelegate(this);
            presentFragment(picker);
            return;
        }

        if (itemId == 5) {
            // Storing 0 means the next U run labels the target Saved Messages and leaves out the
            // reset row.
            CallRecordingSupport.setTarget(this.currentAccount, 0L);
            z71 listView2 = this.a;
            listView2.V2.N(true);
        }
    }

    @Override
    public final boolean X(c71 item, View view) {
        return false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        z71 listView = this.a;
        if (listView == null) {
            return;
        }
        q71 adapter = listView.V2;
        if (adapter == null) {
            return;
        }
        adapter.N(false);
    }
}
