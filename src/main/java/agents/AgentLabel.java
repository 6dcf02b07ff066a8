/*
 * Holds one agent entry's names, description, colour, prompt and optional linked `Agent`, and
 * derives the text shown for it. It returns a display name and an avatar initial, and the initial
 * comes from the linked agent when there is one.
 */
package agents;

import app.ai3.AiErrorMessages;

// 智能体列表项：提供显示名称与头像文字。
public final class AgentLabel {

	public final String id;
	public final boolean isLocalized;
	public String localizedName;
	public String fallbackName;
	public String fallbackDescription;
	public int color;
	public String localizedDescription;
	public Agent agentRef;
	public String prompt;

	public AgentLabel(String id, boolean isLocalized) {
		this.id = id;
		this.isLocalized = isLocalized;
	}

	/**
	 * Example: a display name of "  émile " gives "É". Empty or blank names give "?".
	 */
	public final String initial() {
		if (agentRef != null) {
			return agentRef.avatarText(AiErrorMessages.isChineseLocale());
		}
		String display = displayName().trim();
		if (display.isEmpty()) {
			return "?";
		}
		// The index is taken by code point, so a leading emoji or surrogate pair stays whole.
		int index = display.offsetByCodePoints(0, 1);
		return display.substring(0, index).toUpperCase();
	}

	public final String displayName() {
		// When `isLocalized` is false, `localizedName` is returned as is, and `fallbackName` is
		// ignored.
		return isLocalized ? AiErrorMessages.localize(localizedName, fallbackName) : localizedName;
	}
}
