/*
 * Reacts to a choice made in a dialog. The kind field picks which of four flows runs, and target,
 * payload and extra carry that flow's objects, cast to the types the branch expects. Kind 0
 * switches a conversation between the standard and premium model, gated on Pro status and monthly
 * credits read from ProStatusCache. Kind 1 runs a picker option, including a front-camera video
 * capture. Kind 2 exports backup bytes through a document picker or directly, and any other kind
 * picks a summary length, with lengths above 100 reserved for Pro.
 */
package app.pro;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import app.ai3.AiErrorMessages;
import app.ai4.AiChatFragment;
import app.ai4.Conversation;
import app.backup.BackupFiles;
import app.backup.BackupFragment;
import app.backup.CloudBackupFragment;
import app.bitstream.LocalizedStrings;
import ai.summary.SummaryPanel;

import java.io.File;
import java.util.ArrayList;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.FileLog;
import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.Components.BulletinFactory;
import org.telegram.ui.Components.y50;

public final class ClickHandler implements DialogInterface.OnClickListener {
    /**
     * Chooses the branch in onClick: any value other than 0, 1 or 2 runs the summary branch.
     */
    public final int kind;
    /**
     * Depending on kind, the conversation, the picker, the backup fragment or the summary panel.
     */
    public final Object target;
    /**
     * Depending on kind, the chat fragment, the option code list, the backup bytes or the list of
     * message limits.
     */
    public final Object payload;
    /**
     * Depending on kind, the localized strings, the fallback runnable, the activity or the list of
     * labels.
     */
    public final Object extra;

    // ClickHandler
    public ClickHandler(Object target, Object payload, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                Conversation conversation = (Conversation) this.target;
                AiChatFragment fr = (AiChatFragment) this.payload;
                LocalizedStrings s = (LocalizedStrings) this.extra;

                // Row 0 is the standard model, so clearing localTag needs no Pro check.
                if (which == 0) {
                    conversation.localTag = null;
                    break;
                }

                // Without active Pro the premium model is refused: the tag is cleared first so the
                // conversation does not keep premium, then the upgrade sheet opens with reason 5.
                if (!ProStatusCache.isProActive()) {
                    conversation.localTag = null;
                    ProUpgradeDialog.show(5, fr);
                    break;
                }

                ProStatus ps = ProStatusCache.getInstance().state;
                // Credits count only while the status is active at this instant, so an inactive
                // status gives 0 even if creditsRemaining is positive: 12 credits on an inactive
                // status gives rem 0 and the fallback below.
                int rem = ps.isActiveAt(System.currentTimeMillis()) ? ps.creditsRemaining : 0;
                if (rem <= 0) {
                    conversation.localTag = null;
                    BulletinFactory.b0(fr)
                            .R(R.raw.info, 36,
                                    s.chinese
                                            ? "本月 AI 点数已用完，已切回标准模型。"
                                            : "You've used all AI credits for this month. Switched back to the standard model.")
                            .j();
                    // Asks for a fresh status after showing the notice, because the cached credit
                    // count may be stale; refresh returns at once if a request is already running.
                    ProStatusCache.getInstance().refresh();
                    break;
                }

                // Reached only with Pro active and at least one credit left.
                conversation.localTag = "premium";
                break;
            case 1:
                y50 picker = (y50) this.target;
                ArrayList options = (ArrayList) this.payload;
                Runnable fallback = (Runnable) this.extra;

                // The options list maps the clicked row to an option code, so row order and code
                // are independent: with options [3, 0], row 0 runs the fallback.
                int option = (Integer) options.get(which);

                if (option == 0) {
                    picker.l();
                    break;
                }

                if (option == 1) {
                    picker.m();
                    break;
                }

                if (option == 2) {
                    picker.q();
                    break;
                }

                // Code 3 runs the caller's fallback instead of a picker action.
                if (option == 3) {
                    fallback.run();
                    break;
                }

                // Code 4 records a short front-camera video, and any code above 4 does nothing.
                if (option == 4) {
                    BaseFragment fragment = picker.a;
                    if (fragment != null && fragment.getParentActivity() != null) {
                        try {
                            int sdk = Build.VERSION.SDK_INT;
                            // A result other than 0 means the camera permission is not granted, so
                            // only the request with code 19 is made and no capture starts on this
                            // click.
                            if (picker.a.getParentActivity().checkSelfPermission("android.permission.CAMERA") != 0) {
                                picker.a.getParentActivity()
                                        .requestPermissions(new String[]{"android.permission.CAMERA"}, 19);
                            } else {
                                Intent intent = new Intent("android.media.action.VIDEO_CAPTURE");
                                File file = AndroidUtilities.generateVideoPath();

                                // When no file path can be made, the intent still launches but
                                // without an output target, and picker.f keeps its old value.
                                if (file != null) {
                                    // From API 24 a file Uri may not be handed to another app, so
                                    // the file is shared through the FileProvider authority built
                                    // from the application id. Flags 2 and 1 grant the receiving
                                    // app write and read access.
                                    if (sdk >= 24) {
                                        Uri photoURI = FileProvider.getUriForFile(picker.a.getParentActivity(),
                                                ApplicationLoader.getApplicationId() + ".provider", file);
                                        intent.putExtra("output", photoURI);
                                        intent.addFlags(2);
                                        intent.addFlags(1);
                                    } else {
                                        intent.putExtra("output", Uri.fromFile(file));
                                    }

                                    // Asks for the front camera under three different extra keys.
                                    intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
                                    intent.putExtra("android.intent.extras.LENS_FACING_FRONT", 1);
                                    intent.putExtra("android.intent.extra.USE_FRONT_CAMERA", true);

                                    // The duration-limit extra is in seconds, so recording is
                                    // capped at 10 seconds.
                                    intent.putExtra("android.intent.extra.durationLimit", 10);
                                    // Stores the absolute path on the picker before the capture
                                    // starts.
                                    picker.f = file.getAbsolutePath();
                                }

                                picker.a.startActivityForResult(intent, 15);
                            }
                        } catch (Exception e) {
                            // Any failure, such as no app handling the capture intent, is logged
                            // and the click ends quietly.
                            FileLog.e(e);
                        }
                    }
                }

                break;
            case 2:
                BackupFragment ctx = (BackupFragment) this.target;
                byte[] data = (byte[]) this.payload;
                Activity ca = (Activity) this.extra;

                // Row 0 lets the user choose a destination through the system document creator.
                if (which == 0) {
                    try {
                        Intent intent = new Intent("android.intent.action.CREATE_DOCUMENT");
                        intent.addCategory("android.intent.category.OPENABLE");
                        intent.setType("application/octet-stream");
                        intent.putExtra("android.intent.extra.TITLE", BackupFiles.backupFileName());
                        // The bytes are parked on the fragment before launching, because the
                        // picker returns only a location; request code 8411 marks that result.
                        ctx.pendingBackupData = data;
                        ctx.startActivityForResult(intent, 8411);
                    } catch (Throwable t) {
                        // If the picker cannot be started, the parked bytes are dropped and the
                        // export falls back to exportToFile, with a toast only when that returns
                        // false.
                        ctx.pendingBackupData = null;

                        if (!BackupFiles.exportToFile(ctx.getParentActivity(), data)) {
                            CloudBackupFragment.showToast(ctx.getParentActivity(),
                                    AiErrorMessages.localize("导出失败", "Export failed"));
                        }
                    }

                    break;
                }

                // Any other row exports straight away, using the activity passed as extra.
                if (!BackupFiles.exportToFile(ca, data)) {
                    CloudBackupFragment.showToast(ca, AiErrorMessages.localize("导出失败", "Export failed"));
                }

                break;
            default:
                SummaryPanel messageHelper = (SummaryPanel) this.target;
                ArrayList opt = (ArrayList) this.payload;
                ArrayList ls = (ArrayList) this.extra;

                // The two lists are parallel and indexed by the clicked row: opt holds the message
                // limit and ls the label shown with the summary.
                int limit = (Integer) opt.get(which);

                // Limits above 100 need Pro: without it, 200 opens the upgrade sheet with reason
                // 3, while 100 is still summarized.
                if (!ProStatusCache.isProActive() && limit > 100) {
                    ProUpgradeDialog.show(3, messageHelper.fragment);
                } else {
                    messageHelper.showSummary(limit, (String) ls.get(which));
                }

                break;
        }
    }
}
