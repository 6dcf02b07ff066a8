/*
 * One class serves several unrelated callbacks and picks its behaviour from which interface method
 * is called, and for dialog buttons from the kind code. The target and extra fields are untyped
 * slots whose real types depend on the use the instance was built for. Each method casts them, so
 * a caller must pair the right objects with the right use or a ClassCastException follows. The
 * uses cover a translation result, a menu click, dialog buttons, a toggle for a chat's translation
 * target, and sending a translated image to chosen chats.
 */
package app.translate2;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import java.io.File;
import java.util.ArrayList;

import app.ai3.AiErrorMessages;
import app.ai3.LuckgramAiError;

import org.telegram.messenger.AccountInstance;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.FileLog;
import org.telegram.messenger.MessagesStorage;
import org.telegram.messenger.R;
import org.telegram.messenger.SendMessagesHelper;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.tl.TL_payments;
import org.telegram.ui.ActionBar.d2_2;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.Components.BulletinFactory;
import org.telegram.ui.Components.sm0;
import org.telegram.ui.Components.vd_2;
import org.telegram.ui.bz;
import org.telegram.ui.ch1;
import org.telegram.ui.DialogsActivity;

import app.ai4.AiChatFragment;
import app.core.TranslateTargets;
import app.core.UpdateDialogs;
import app.velvavio.VelvaVioFragment;
import app.velvavio.TextRegion;
import app.translate.BooleanCallback;
import app.update.UpdateInfo;
import app.update.UpdateManager;

import app.bots.BotMenuHelper;

import app.stories.StoryFragment;

public final class TranslationDispatcher implements TranslateCallback, d2_2, sm0,
		bz, BooleanCallback {

	/**
	 * Chooses the branch in l: only 1, 4, 5 and 6 are distinct, and every other value runs the
	 * story refresh branch.
	 */
	public final int kind;
	/**
	 * The main object for the callback, such as a view, fragment, file, helper or Activity, cast
	 * inside each method.
	 */
	public final Object target;
	public final Object extra;

	public TranslationDispatcher(int type, Object method, Object callback) {
		super();
		this.kind = type;
		this.target = method;
		this.extra = callback;
	}

	@Override
	public boolean K(DialogsActivity host) {
		return false;
	}

	@Override
	public boolean D() {
		return false;
	}

	@Override
	public boolean a(int id, View view) {
		// The click is handed to the helper held in target, with the Context held in extra, and
		// its handled result is returned.
		return BotMenuHelper.handleMenuClick((BotMenuHelper) this.target,(Context) this.extra, view, id);
	}

	@Override
	public void onResult(String translated, LuckgramAiError error) {
		vd_2 view = (vd_2) this.target;
		Paint.FontMetricsInt fontInfo = (Paint.FontMetricsInt) this.extra;
		// A null text means failure, and the error code is mapped to a localized message that is
		// shown instead of any text.
		if (translated == null) {
			view.a(null, TranslationManager.errorMessage(error));
			return;
		}
		// No entities are added, so buildFormattedText returns the plain text without spans.
		TLRPC.TL_textWithEntities textWithEntities = new TLRPC.TL_textWithEntities();
		textWithEntities.text = translated;
		try {
			view.a(TranslationUtils.buildFormattedText(textWithEntities, fontInfo), null);
		} catch (Exception e) {
			// Any formatting failure is logged and shown as a generic localized failure message,
			// so it never reaches the caller.
			FileLog.e(e);
			view.a(null, AiErrorMessages.localize("翻译失败，请稍后再试", "Translation failed. Please try again later."));
		}
	}

	@Override
	public void l(AlertDialog alert, int id) {
		switch (this.kind) {
			case 1:
				BotMenuHelper.handleStarRef((BotMenuHelper) this.target, (TL_payments.connectedBotStarRef) this.extra);
				return;
			case 4:
				File file = (File) this.target;
				Activity activity = (Activity) this.extra;
				// The file name is remembered before leaving for the unknown-app-sources settings
				// screen.
				UpdateManager.pendingInstallFile = file.getName();
				try {
					activity.startActivity(new Intent(
							"android.settings.MANAGE_UNKNOWN_APP_SOURCES",
							Uri.parse("package:" + activity.getPackageName())));
				} catch (ActivityNotFoundException e) {
					// If no activity can handle that settings intent, the remembered name is
					// cleared again.
					UpdateManager.pendingInstallFile = null;
					FileLog.e(e);
				}
				return;
			case 5:
				UpdateDialogs.downloadUpdate((Activity) this.target, (UpdateInfo) this.extra);
				return;
			case 6:
				VelvaVioFragment fragment = (VelvaVioFragment) this.target;
				TextRegion region = (TextRegion) this.extra;
				// Falls back to the region's original text when the translation is null or empty.
				AndroidUtilities.addToClipboard(TextUtils.isEmpty(region.translation) ? region.text : region.translation);
				fragment.showToast(AiErrorMessages.localize("译文已复制", "Translation copied"));
				return;
			default:
				StoryFragment storyFragment = (StoryFragment) this.target;
				boolean[] done = (boolean[]) this.extra;
				// The shared one-element flag is set before the story fragment refreshes.
				done[0] = true;
				storyFragment.refresh();
		}
	}

	@Override
	public void run(boolean enabled) {
		VelvaVioFragment fragment = (VelvaVioFragment) this.target;
		String targetLanguage = (String) this.extra;
		// Persists the chosen language and enabled state for this dialog, then clears the source
		// language. The title is updated before the blocks are translated again.
		TranslateTargets.setTargetLanguage(fragment.dialogId, targetLanguage, enabled);
		fragment.targetLanguage = targetLanguage;
		fragment.sourceLanguage = null;
		fragment.updateTitle();
		fragment.translateBlocks();
	}

	@Override
	public boolean u(DialogsActivity host, ArrayList<MessagesStorage.TopicKey> dialogs, CharSequence message,
			boolean notify, boolean scheduleDate, int parseMode, int ttl, ch1 options) {
		AiChatFragment fragment = (AiChatFragment) this.target;
		File translatedFile = (File) this.extra;
		AccountInstance account = AccountInstance.getInstance(fragment.getCurrentAccount());
		// The same file is sent as a photo to every selected chat, and an empty message becomes a
		// null caption.
		for (MessagesStorage.TopicKey peer : dialogs) {
			SendMessagesHelper.prepareSendingPhoto(account, translatedFile.getAbsolutePath(), null, peer.dialogId,
					null, null, null,
					TextUtils.isEmpty(message) ? null : message,
					null, null, null, 0, null, scheduleDate, parseMode, 0, null);
		}
		// After the loop, the picker is closed and a confirmation bulletin is shown; returning
		// true reports the selection as handled.
		host.finishFragment();
		BulletinFactory.b0(fragment).R(R.raw.forward, 36, AiErrorMessages.localize("图片已发送", "Image sent")).j();
		return true;
	}
}
