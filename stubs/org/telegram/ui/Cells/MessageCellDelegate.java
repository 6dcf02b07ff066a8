// Stand-in for the messenger client's MessageCellDelegate (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package org.telegram.ui.Cells;

public interface MessageCellDelegate {
    default void onSideButtonPressed(org.telegram.ui.Cells.MessageCell cell) { }
    default void onImagePressed(org.telegram.ui.Cells.MessageCell cell, float x, float y) { }
    default android.text.style.CharacterStyle getHighlightedSpan(org.telegram.ui.Cells.MessageCell cell) { return null; }
    default void onShareButtonPressed(org.telegram.ui.Cells.MessageCell cell) { }
    default void onMessageLinkOpened(org.telegram.messenger.MessageObject object, String first, String second, String third, String fourth, int start, int end) { }
    default boolean canShowMessage(org.telegram.ui.Cells.MessageCell cell, org.telegram.messenger.MessageObject object) { return false; }
    default void onCommentsPressed(org.telegram.ui.Cells.MessageCell cell) { }
    default void onCustomButtonPressed(org.telegram.ui.Cells.MessageCell cell, org.telegram.messenger.BotInlineKeyboard.ButtonCustom custom) { }
    default void onReplyPressed(org.telegram.ui.Cells.MessageCell cell) { }
    default void onForwardNamePressed(org.telegram.ui.Cells.MessageCell cell) { }
    default void onExtendedMediaPressed(org.telegram.ui.Cells.MessageCell cell, org.telegram.tgnet.TLRPC.MessageExtendedMedia media) { }
    default void onUserDocumentPressed(org.telegram.ui.Cells.MessageCell cell, org.telegram.tgnet.TLRPC.User user, org.telegram.tgnet.TLRPC.Document document, String text) { }
    default void onTextBlockUpdated(org.telegram.messenger.MessageObject.TextLayoutBlock block) { }
    default boolean isPollAnswerSelected(org.telegram.ui.Cells.MessageCell cell, org.telegram.tgnet.TLRPC.PollAnswer answer) { return false; }
    default void onViaBotPressed(org.telegram.ui.Cells.MessageCell cell) { }
    default void onInstantViewPressed(org.telegram.ui.Cells.MessageCell cell) { }
    default void onPositionPressed(org.telegram.ui.Cells.MessageCell cell, int position, float x, float y, boolean longPress) { }
    default void onPhotoIndexPressed(int index, org.telegram.ui.Cells.MessageCell cell) { }
    default void onPageSelected(int page, org.telegram.ui.Cells.MessageCell cell) { }
    default boolean canToggleTodo(org.telegram.ui.Cells.MessageCell cell, org.telegram.tgnet.TLRPC.TodoItem item) { return false; }
    default void onMessageUpdated(org.telegram.messenger.MessageObject object) { }
    default boolean onTodoToggled(org.telegram.ui.Cells.MessageCell cell, org.telegram.tgnet.TLRPC.TodoItem item, boolean done) { return false; }
    default void onInlineButtonPressed(org.telegram.ui.Cells.MessageCell cell, org.telegram.tgnet.tl.TL_keyboard.KeyboardInlineButton button) { }
    default void onLinkPressed(org.telegram.ui.Cells.MessageCell cell, android.text.style.CharacterStyle style, boolean longPress) { }
    default void onSponsoredPressed(org.telegram.ui.Cells.MessageCell cell) { }
    default boolean canPerformActions(org.telegram.ui.Cells.MessageCell cell) { return false; }
    default boolean shouldDrawBackground(org.telegram.ui.Cells.MessageCell cell, boolean flag) { return false; }
    default void onTranslatePressed(org.telegram.ui.Cells.MessageCell cell) { }
    default void onChatPressed(org.telegram.ui.Cells.MessageCell cell, org.telegram.tgnet.TLRPC.Chat chat, int postId, float x, float y, boolean longPress) { }
    default void onSuggestionPressed(org.telegram.ui.Cells.MessageCell cell) { }
    default void onPeerPressed(org.telegram.ui.Cells.MessageCell cell, long id) { }
    default void onReactionsShown(org.telegram.ui.Cells.MessageCell cell) { }
    default boolean hasIndex(int index, org.telegram.ui.Cells.MessageCell cell) { return false; }
    default boolean onPageBlockPressed(org.telegram.ui.Cells.MessageCell cell, org.telegram.tgnet.tl.TL_iv.PageBlock block) { return false; }
    default void onMediaTargetPressed(org.telegram.ui.Cells.MessageCell cell, media.MediaTarget target) { }
    default boolean isMessageSupported(org.telegram.messenger.MessageObject object) { return false; }
    default void onMediaLongPressed(org.telegram.ui.Cells.MessageCell cell) { }
    default boolean canReply(org.telegram.ui.Cells.MessageCell cell) { return false; }
    default boolean canOpenUser(org.telegram.ui.Cells.MessageCell cell, org.telegram.tgnet.TLRPC.User user) { return false; }
    default void onButtonPressed(org.telegram.ui.Cells.MessageCell cell, org.telegram.tgnet.tl.TL_keyboard.KeyboardButtonProto proto) { }
    default void onReactionPressed(org.telegram.ui.Cells.MessageCell cell, org.telegram.tgnet.TLRPC.ReactionCount count, boolean longPress, float x, float y) { }
    default void onDocumentPressed(org.telegram.ui.Cells.MessageCell cell, org.telegram.tgnet.TLRPC.Document document) { }
    default void onImageLongPressed(org.telegram.ui.Cells.MessageCell cell, float x, float y) { }
    default void onTextRangeChanged(org.telegram.ui.Cells.MessageCell cell, int start, int end) { }
    default String getCellLabel(org.telegram.ui.Cells.MessageCell cell) { return null; }
    default int getBottomOffset(org.telegram.ui.Cells.MessageCell cell) { return 0; }
    default void onEffectPressed(org.telegram.ui.Cells.MessageCell cell) { }
    default void onFactCheckPressed(org.telegram.ui.Cells.MessageCell cell) { }
    default void onNamePressed(org.telegram.ui.Cells.MessageCell cell, float x, float y) { }
    default void onPollAnswerPressed(org.telegram.ui.Cells.MessageCell cell, org.telegram.tgnet.TLRPC.PollAnswer answer, org.telegram.tgnet.TLRPC.MessageMedia media, int index) { }
    default void onGiftPressed(org.telegram.ui.Cells.MessageCell cell) { }
    default void onStoryPressed(org.telegram.ui.Cells.MessageCell cell) { }
    default void onTopicPressed(org.telegram.ui.Cells.MessageCell cell) { }
    default void onBadgePressed(org.telegram.ui.Cells.MessageCell cell, float x, float y) { }
    default void onPlayStarted(org.telegram.ui.Cells.MessageCell cell) { }
    default void onToggled(org.telegram.ui.Cells.MessageCell cell, boolean enabled) { }
    default void onTimePressed(org.telegram.ui.Cells.MessageCell cell) { }
    default void onUserPressed(org.telegram.ui.Cells.MessageCell cell, org.telegram.tgnet.TLRPC.User user, float x, float y) { }
    default void onCodeCopied(org.telegram.ui.Cells.MessageCell cell) { }
    default void onTapped(org.telegram.ui.Cells.MessageCell cell, float x, float y, boolean longPress) { }
    default boolean canOpenChat(org.telegram.ui.Cells.MessageCell cell, org.telegram.tgnet.TLRPC.Chat chat) { return false; }
    default void onButtonLongPressed(org.telegram.ui.Cells.MessageCell cell, org.telegram.tgnet.tl.TL_keyboard.KeyboardButtonProto proto) { }
    default boolean shouldShowMessage(org.telegram.messenger.MessageObject object) { return false; }
    default void onCellLayoutChanged(org.telegram.ui.Cells.MessageCell cell) { }
    default void onHintShown(org.telegram.ui.Cells.MessageCell cell) { }
    default void onVoteStarted(org.telegram.ui.Cells.MessageCell cell) { }
    default void onMessageHidden(org.telegram.messenger.MessageObject object) { }
    default void onObjectPressed(org.telegram.ui.Cells.MessageCell cell, org.telegram.tgnet.TLObject object, boolean longPress) { }
    default void onWebPagePressed(org.telegram.ui.Cells.MessageCell cell, org.telegram.tgnet.TLRPC.WebPage page, String url, boolean longPress) { }
}
