/*
 * Click handler for a translation dialog in which every mode first dismisses the dialog and then
 * works on payload.enterView, cast to ChatActivityEnterView. Modes 0 and 1 both call f1 with the
 * payload's send options and differ only in passing the text or null. Any other mode falls to the
 * default branch, which only refills the field.
 */
package app.translate2;

import android.view.View;

import org.telegram.ui.Components.ChatActivityEnterView;

import app.pro.ProUpgradeDialog;
import app.send.SendPayload;

public final class SendTranslationClickListener implements View.OnClickListener {
	public final ProUpgradeDialog dialog;
	public final SendPayload payload;
	public final int mode;

	public SendTranslationClickListener(ProUpgradeDialog dialog, SendPayload payload, int mode) {
		this.mode = mode;
		this.dialog = dialog;
		this.payload = payload;
	}

	@Override
	public void onClick(View view) {
		switch (mode) {
			case 0:
				// 关闭对话框，连同文本一起交给输入框发送
				dialog.dismiss();
				((ChatActivityEnterView)payload.enterView).f1(payload.text, payload.notify, payload.replyToMsgId, payload.topMsgId, payload.dialogId);
				break;
			case 1:
				// 关闭对话框，不带文本交给输入框发送
				dialog.dismiss();
				((ChatActivityEnterView)payload.enterView).f1(null, payload.notify, payload.replyToMsgId, payload.topMsgId, payload.dialogId);
				break;
			default:
				// 关闭对话框，把文本放回输入框，让用户继续编辑
				dialog.dismiss();
				((ChatActivityEnterView)payload.enterView).setFieldText(payload.text);
				break;
		}
	}
}
