/*
 * Settings page for translating outgoing messages. U builds rows from a global preview flag and
 * from the account's preferences, and W handles taps. Each handled tap writes a setting and then
 * calls refreshList, as onResume also does. A chat counts as enabled when its key is "on_" plus a
 * parseable dialog id and its value is Boolean TRUE. Chat row ids map back by index into chatIds,
 * so W relies on chatIds matching the list U built last.
 */
package app.translate2;

import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import app.ai3.LuckgramSettings;
import app.ai3.AiErrorMessages;

import org.telegram.messenger.DialogObject;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.UserObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.Components.c71;
import org.telegram.ui.Components.q71;
import org.telegram.ui.Components.t71;

public final class TranslateOutSettingsPage extends t71 {

	private static final int ID_PREVIEW = 1;
	private static final int ID_TURN_OFF_ALL = 2;
	/**
	 * Chat rows take ids from 1000 upward, above the two fixed ids, so W tells them apart by
	 * range.
	 */
	private static final int ID_CHAT_BASE = 1000;

	// 开启了发送前翻译的会话；列表项 id 为 ID_CHAT_BASE 加上在此列表中的下标。
	public final ArrayList chatIds = new ArrayList();

	@Override
	public final CharSequence V() {
		return AiErrorMessages.localize("发送前翻译", "Translate before sending");
	}

	@Override
	public final void U(ArrayList items, q71 adapter) {
		c71 previewItem = c71.j(ID_PREVIEW,
				AiErrorMessages.localize("发送前预览译文", "Preview before sending"));
		// The switch shows on unless the stored string is exactly "1", so the empty default means
		// preview is on.
		previewItem.M(!"1".equals(LuckgramSettings.getString2("translate_out_no_preview", "")));
		items.add(previewItem);
		items.add(c71.D(AiErrorMessages.localize(
				"关掉后直接发送译文，不再弹出预览。",
				"When off, the translation is sent right away without a preview.")));

		chatIds.clear();
		int currentAccount = this.currentAccount;
		ArrayList chatIds = new ArrayList();
		Iterator prefsIterator = TranslationUtils.getPrefs(currentAccount).getAll().entrySet().iterator();
		while (prefsIterator.hasNext()) {
			Map.Entry entry = (Map.Entry)prefsIterator.next();
			if (((String)entry.getKey()).startsWith("on_") && Boolean.TRUE.equals(entry.getValue())) {
				try {
					// A key such as "on_-100123" parses to -100123. A key whose suffix is not a
					// long is skipped through the caught NumberFormatException.
					chatIds.add(Long.parseLong(((String)entry.getKey()).substring(3)));
				} catch (NumberFormatException ignored) {
				}
			}
		}
		this.chatIds.addAll(chatIds);
		items.add(c71.u(AiErrorMessages.localize("已开启发送翻译的聊天", "Chats with translate before sending")));

		if (this.chatIds.isEmpty()) {
			items.add(c71.D(AiErrorMessages.localize(
					"还没有聊天开启。在聊天「⋮」菜单或输入框「+」里选「发送前翻译…」。",
					"None yet. Open a chat's ⋮ menu or the input field's + and choose Translate before sending…")));
			// With no enabled chats the method returns after this hint, so neither the
			// turn-off-all row nor the closing hint is added.
			return;
		} else {
			for (int i = 0; i < this.chatIds.size(); i++) {
				long dialogId = ((Long)this.chatIds.get(i)).longValue();
				String language = TranslationUtils.getLanguage(currentAccount, dialogId);
				int itemId = ID_CHAT_BASE + i;
				MessagesController messagesController = getMessagesController();
				String chatName;
				// Users are looked up by dialog id and chats by the negated id. When neither is
				// found, the raw dialog id is shown as the name.
				if (DialogObject.isUserDialog(dialogId)) {
					TLRPC.User user = messagesController.getUser(dialogId);
					chatName = user != null ? UserObject.getUserName(user) : String.valueOf(dialogId);
				} else {
					TLRPC.Chat chat = messagesController.getChat(-dialogId);
					chatName = chat != null ? chat.title : String.valueOf(dialogId);
				}
				items.add(c71.f(chatName, TranslationUtils.getLanguageDisplayName(language), itemId));
			}
			c71 turnOffAll = c71.e(ID_TURN_OFF_ALL,
					AiErrorMessages.localize("全部关闭", "Turn off for all chats"));
			turnOffAll.r = true;
			items.add(turnOffAll);
		}

		items.add(c71.D(AiErrorMessages.localize(
				"发送前翻译：点这里改语言或关闭",
				"Translate before sending: tap to change the language or turn it off")));
	}

	@Override
	public final void W(c71 item, View anchor, float touchX) {
		if (item.d == ID_PREVIEW) {
			// Flips between "1" and empty, the same encoding U reads for the switch.
			LuckgramSettings.putString2("translate_out_no_preview",
					"1".equals(LuckgramSettings.getString2("translate_out_no_preview", "")) ? "" : "1");
			refreshList();
			return;
		}
		if (item.d == ID_TURN_OFF_ALL) {
			// Iterates a copy, so the loop does not depend on chatIds staying unchanged while
			// flags are cleared.
			ArrayList snapshot = new ArrayList(chatIds);
			Iterator iterator = snapshot.iterator();
			while (iterator.hasNext()) {
				TranslationUtils.setEnabled(currentAccount, ((Long)iterator.next()).longValue(), false);
			}
			refreshList();
			return;
		}
		// The bounds check rejects ids beyond the current list. For example, id 1002 turns off the
		// chat at index 2 of chatIds.
		if (item.d >= ID_CHAT_BASE && item.d - ID_CHAT_BASE < chatIds.size()) {
			TranslationUtils.setEnabled(currentAccount, ((Long)chatIds.get(item.d - ID_CHAT_BASE)).longValue(), false);
			refreshList();
		}
	}

	@Override
	public final boolean X(c71 item, View anchor) {
		return false;
	}

	public final void refreshList() {
		// The refresh is skipped while a or a.V2 is null.
		if (a != null && a.V2 != null) {
			a.V2.N(true);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		refreshList();
	}
}
