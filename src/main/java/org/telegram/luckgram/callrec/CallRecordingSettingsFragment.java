package org.telegram.luckgram.callrec;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.function.Consumer;

import app.ai3.AiClient;
import app.ai3.LuckgramSettings;

import org.telegram.messenger.DialogObject;
import org.telegram.messenger.MessagesStorage;
import org.telegram.messenger.UserConfig;
import org.telegram.messenger.UserObject;
import org.telegram.messenger.Utilities;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.ActionBar.ReportOptions;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Cells.CheckCell;
import org.telegram.ui.Components.ListItem;
import org.telegram.ui.Components.RowAdapter;
import org.telegram.ui.Components.BaseSettingsFragment;
import org.telegram.ui.Components.SettingsList;
import org.telegram.ui.ChatPickerFragment;

import util.CallRecordingSupport;
import util.LocalizedText;

import app.callbacks2.DismissListener;
import dialogs.ConsentClickListener;

public final class CallRecordingSettingsFragment extends BaseSettingsFragment {
    /**
     * Only the first selected chat is stored. An empty selection keeps the old target but still
     * closes the picker and refreshes.
     */
    public static void finishWithTarget(CallRecordingSettingsFragment callRecordingSettingsFragment, ChatPickerFragment chatPickerFragment, ArrayList arrayList) {
        if (!arrayList.isEmpty()) {
            CallRecordingSupport.setTarget(callRecordingSettingsFragment.currentAccount, ((MessagesStorage.TopicKey) arrayList.get(0)).dialogId);
        }
        chatPickerFragment.finishFragment();
        SettingsList listView = callRecordingSettingsFragment.listView;
        if (listView != null) {
            listView.adapter.refresh(true);
        }
    }

    public static void requestTranscriptConsent(Context context) {
        // Consent is requested only while AI transcript is on (default on) and not yet given. A
        // refusal switches the setting off.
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

    public static void showRecordingWarning(Activity activity, ReportOptions resourcesProvider, Consumer consumer) {
        // Both the positive button and the dismiss listener get this one-element array and the
        // same consumer. Cancel has no listener of its own, so only the dismiss listener sees it.
        boolean[] decided = new boolean[]{false};
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, 0, resourcesProvider);
        String title = LocalizedText.pick("录音前请注意", "Before You Record");
        builder.dialog.title = title;
        String message = LocalizedText.pick("各国和地区对通话录音的法律规定不同，录音前请先告知对方并取得同意。", "Laws on recording calls differ between countries and regions. Tell the other person and get their consent before recording.");
        builder.dialog.message = message;
        String pos = LocalizedText.pick("我知道了", "Got It");
        ConsentClickListener posListener = new ConsentClickListener(9, decided, consumer);
        builder.setPositiveButton(pos, posListener);
        String neg = LocalizedText.pick("取消", "Cancel");
        builder.setNegativeButton(neg, null);
        AlertDialog dialog = builder.dialog;
        DismissListener dismissListener = new DismissListener(1, decided, consumer);
        dialog.setOnDismissListener(dismissListener);
        dialog.show();
    }

    @Override // org.telegram.ui.Components.BaseSettingsFragment
    public final void fillItems(ArrayList items, RowAdapter adapter) {
        boolean supported = CallRecordingSupport.isSupported();

        ListItem enableItem = ListItem.createCheck(1, LocalizedText.pick("启用通话录音", "Enable Call Recording"));
        // The enable row mirrors isSupported. When recording is unsupported, every row after the
        // description is left out.
        enableItem.setChecked(supported);
        items.add(enableItem);

        String blurb = LocalizedText.pick("开启后，一对一语音和视频通话界面会出现「录音」按钮。群组通话和直播不支持录音。",
                "Adds a Record button to one-on-one voice and video calls. Group calls and live streams can't be recorded.");
        String riskNote = LocalizedText.pick("各国和地区对通话录音的法律规定不同，录音前请先告知对方并取得同意。",
                "Laws on recording calls differ between countries and regions. Tell the other person and get their consent before recording.");
        items.add(ListItem.createDescription(blurb + "\n\n" + riskNote));

        if (!supported) {
            return;
        }

        ListItem autoItem = ListItem.createSwitch(2, LocalizedText.pick("通话接通后自动录音", "Record Automatically"));
        autoItem.setChecked(LuckgramSettings.getBoolean2("call_recording_auto", false));
        items.add(autoItem);
        items.add(ListItem.createDescription(LocalizedText.pick(
                "一对一通话接通后自动开始录音，随时可以点按钮停止。",
                "Starts recording as soon as a one-on-one call connects. Tap the button to stop at any time.")));

        ListItem transcriptItem = ListItem.createSwitch(3, LocalizedText.pick("AI 文字稿", "AI Transcript"));
        transcriptItem.setChecked(LuckgramSettings.getBoolean2("call_recording_ai_transcript", true));
        items.add(transcriptItem);
        items.add(ListItem.createDescription(LocalizedText.pick(
                "挂断后生成文字稿和 3–6 条要点总结，回复在录音下面。录音会发送到 Luckgram 的 AI 服务处理。",
                "After the call, a transcript and a 3–6 point summary are posted as a reply to the recording. The audio is sent to the Luckgram AI service for processing.")));

        ListItem headerItem = ListItem.createHeader(LocalizedText.pick("保存到", "Save To"));
        items.add(headerItem);
        SharedPreferences prefs = UserConfig.getInstance(currentAccount).getPreferences();
        // 0 or the account's own user id means Saved Messages. User dialogs are looked up by id,
        // and chats by the negated id. An unknown user or chat is shown as Saved Messages, but the
        // stored id stays unchanged.
        long targetId = prefs.getLong("luckgram_call_recording_target", 0L);
        String targetName;
        if (targetId == 0 || targetId == UserConfig.getInstance(currentAccount).getClientUserId()) {
            targetName = LocalizedText.pick("收藏夹", "Saved Messages");
        } else if (DialogObject.isUserDialog(targetId)) {
            TLRPC.User user = getMessagesController().getUser(Long.valueOf(targetId));
            targetName = user != null ? UserObject.getUserName(user) : LocalizedText.pick("收藏夹", "Saved Messages");
        } else {
            TLRPC.Chat chat = getMessagesController().getChat(-targetId);
            targetName = chat != null ? chat.title : LocalizedText.pick("收藏夹", "Saved Messages");
        }

        String chooseLabel = LocalizedText.pick("选择聊天", "Choose a Chat");
        ListItem chooseItem = ListItem.createValue(chooseLabel, targetName, 4);
        items.add(chooseItem);

        // The reset row appears whenever any id is stored, including the account's own id.
        if (targetId != 0) {
            String resetLabel = LocalizedText.pick("改回收藏夹", "Use Saved Messages");
            ListItem resetItem = ListItem.createAction(5, resetLabel);
            resetItem.highlighted = true;
            items.add(resetItem);
        }

        String storageNote = LocalizedText.pick(
                "录音只保存在你自己的 Telegram 云端（收藏夹或你选的聊天），上传完成后删除本机临时文件。",
                "Recordings are kept only in your own Telegram cloud (Saved Messages or the chat you pick). The temporary file on this device is deleted once the upload finishes.");
        items.add(ListItem.createDescription(storageNote));
    }

    @Override // org.telegram.ui.Components.BaseSettingsFragment
    public final CharSequence getTitle() {
        return LocalizedText.pick("通话录音", "Call Recording");
    }

    @Override // org.telegram.ui.Components.BaseSettingsFragment
    public final void onItemClick(ListItem item, View view, float f) {
        boolean nextOn;
        // Row ids: 1 enable, 2 automatic recording, 3 AI transcript, 4 choose chat, 5 reset to
        // Saved Messages.
        int itemId = item.id;
        if (itemId == 1) {
            // Turning recording off takes effect at once, while turning it on goes through the
            // legal warning first.
            if (CallRecordingSupport.isSupported()) {
                LuckgramSettings.setBooleanAndNotify("call_recording", false);
                if (view instanceof CheckCell) {
                    CheckCell checkCell = (CheckCell) view;
                    checkCell.setChecked(false);
                    checkCell.animateBackground(Theme.resolveColor(null, Theme.key_uncheckedBackground, false), false);
                }
                SettingsList listView = this.listView;
                listView.adapter.refresh(true);
                return;
            }
            Activity parentActivity = getParentActivity();
            ReportOptions resourceProvider = getResourceProvider();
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
            boolean current = LuckgramSettings.getBoolean2("call_recording_auto", false);
            nextOn = !current;
            LuckgramSettings.putBoolean2("call_recording_auto", nextOn);
            ((CheckCell) view).setChecked(nextOn);
            return;
        }

        if (itemId == 3) {
            // The switch flips first. Consent is asked only when turning it on, and
            // AiTranscriptRevokedConsumer flips it back if consent is refused.
            boolean enabledBefore = LuckgramSettings.getBoolean2("call_recording_ai_transcript", true);
            nextOn = !enabledBefore;
            LuckgramSettings.putBoolean2("call_recording_ai_transcript", nextOn);
            ((CheckCell) view).setChecked(nextOn);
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
            Bundle args = new Bundle();
            // The picker only selects, lists only chats the user can write to, and has no global
            // search.
            args.putBoolean("onlySelect", true);
            args.putBoolean("checkCanWrite", true);
            args.putBoolean("allowGlobalSearch", false);
            ChatPickerFragment picker = new ChatPickerFragment(args);
            picker.delegate = new SaveTargetPickerDelegate(this);
            presentFragment(picker);
            return;
        }

        if (itemId == 5) {
            // A stored 0 means Saved Messages.
            CallRecordingSupport.setTarget(this.currentAccount, 0L);
            SettingsList listView2 = this.listView;
            listView2.adapter.refresh(true);
        }
    }

    @Override
    public final boolean onItemLongClick(ListItem item, View view) {
        return false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        SettingsList listView = this.listView;
        if (listView == null) {
            return;
        }
        RowAdapter adapter = listView.adapter;
        if (adapter == null) {
            return;
        }
        // Redraws the list on return, so a target picked in the chat picker shows up.
        adapter.refresh(false);
    }
}
