/*
 * Gathers implementations of many unrelated callback contracts into one type: message-cell
 * delegate queries, a DRM backend, a codec list, a data-source factory, a stream parser, slide
 * transitions, a time source, a component factory and pipeline hooks. An int kind, fixed in the
 * constructor, picks the branch wherever a method's behaviour varies. Most cell callbacks return
 * fixed values (false, null, 0 or true) whatever the kind. The DRM methods that need a session
 * throw. The real work is in the spring-driven enter and exit transitions, the component factory,
 * the recognition-result converter and a static helper that deletes text around a collapsed cursor
 * while widening the range over emoji spans.
 */
package app.stubs;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaDrmException;
import android.net.Uri;
import android.os.SystemClock;
import android.text.Editable;
import android.text.Selection;
import android.text.style.CharacterStyle;

import animation.SpringMotion;

import channels.ChannelFragment;
import channels.EventSource;

import codec.CodecList;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.a9_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.i7_2;

import components.ComponentFactory;
import components.ComponentLookup;

import concurrent.AbstractResultFuture;
import concurrent.ResultFuture;
import concurrent.SettableResultFuture;

import crypto.CryptoSettings;

import datasource.DataSource;
import datasource.DataSourceFactory;
import datasource.DataSourceInputStream;
import datasource.DefaultDataSource;

import drm.DrmBackend;
import drm.DrmKeyRequest;
import drm.DrmProvisionRequest;

import events.DrmEventListener;

import futures.ResultFutures;

import geometry.BoxGeometry;

import input.EditBatch;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentSkipListMap;

import links.LinkOpener;

import media.MediaTarget;

import org.telegram.messenger.BotInlineKeyboard;
import org.telegram.messenger.MessageObject;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.tl.TL_iv;
import org.telegram.tgnet.tl.TL_keyboard;
import org.telegram.ui.Cells.MessageCell;
import org.telegram.ui.Cells.MessageCellDelegate;
import org.telegram.ui.Cells.SelectionHelper;
import org.telegram.ui.ChatScreen;
import org.telegram.ui.Components.EnterListener;
import org.telegram.ui.Components.EnterUpdateListener;
import org.telegram.ui.Components.ExitListener;
import org.telegram.ui.Components.ExitUpdateListener;
import org.telegram.ui.Components.OffsetCallback;
import org.telegram.ui.Components.OffsetConsumer;
import org.telegram.ui.Components.OffsetEndListener;
import org.telegram.ui.Components.PreviewOverlay;
import org.telegram.ui.Components.SlideTransition;
import org.telegram.ui.Components.SlidingLayout;
import org.telegram.ui.Components.StartAction;
import org.telegram.ui.MessageChecks;

import parsing.StreamParser;

import playback.KeyCallback;

import processing.ProcessorHolder;

import recognition.RecognizedText;

import registry.EntryRegistry;
import registry.RegistryEntry;

import services.ServiceHandle;

import sources.MediaSourceEntry;

import strings.StringChecks;

import theme.ThemeProvider;

import time.TimeSource;

import transport.DefaultTransport;
import transport.TransportRegistry;

import util.DateParser;

import vision.Attributes;
import vision.Converter;
import vision.ElementResult;
import vision.ItemList;
import vision.ItemLists;
import vision.LineGeometry;
import vision.LineResult;

/**
 * Shared implementation of many small callback interfaces; {@link #kind} selects the behaviour where it differs.
 */
public final class NoOpCallbacks implements DataSourceFactory, com.google.android.libraries.vision.visionkit.pipeline.alt.a_2,
        Converter, CodecList, DrmBackend, EventSource, i7_2, StreamParser, SlideTransition, MessageCellDelegate, TimeSource,
        ComponentFactory {
    public static NoOpCallbacks instance;
    /**
     * Selects the branch in methods that switch on it: 7 in convert, 11 and 12 in newInstance, 27
     * in create. 23 appears as a case in many delegate queries, but there it yields the same value
     * as the default branch.
     */
    public final int kind;

    public NoOpCallbacks(int kind) {
        // No range check is made, so any int is accepted, and a value no switch names falls into
        // each switch's default branch.
        this.kind = kind;
    }

    private final void onPositionPressedDefault(MessageCell cell, int position, float x, float y, boolean longPress) {}

    private final void onSideButtonPressedDefault(MessageCell cell) {}

    private final void onSideButtonPressedNoOp(MessageCell cell) {}

    private final void onShareButtonPressedDefault(MessageCell cell) {}

    private final void onShareButtonPressedNoOp(MessageCell cell) {}

    private final void onCommentsPressedDefault(MessageCell cell) {}

    private final void onCommentsPressedNoOp(MessageCell cell) {}

    private final void onReplyPressedDefault(MessageCell cell) {}

    private final void onDocumentPressedDefault(MessageCell cell, TLRPC.Document document) {}

    private final void onReplyPressedNoOp(MessageCell cell) {}

    private final void onForwardNamePressedDefault(MessageCell cell) {}

    private final void onDocumentPressedNoOp(MessageCell cell, TLRPC.Document document) {}

    private final void onMessageLinkOpenedDefault(MessageObject object, String first, String second, String third,
            String fourth, int start, int end) {}

    private final void onForwardNamePressedNoOp(MessageCell cell) {}

    private final void onViaBotPressedDefault(MessageCell cell) {}

    private final void onViaBotPressedNoOp(MessageCell cell) {}

    private final void onMessageLinkOpenedNoOp(MessageObject object, String first, String second, String third,
            String fourth, int start, int end) {}

    private final void onInstantViewPressedDefault(MessageCell cell) {}

    private final void onAnimationFinishedDefault() {}

    private final void onAnimationFinishedNoOp() {}

    private final void onInstantViewPressedNoOp(MessageCell cell) {}

    private final void onHintDismissedDefault() {}

    private final void onHintDismissedNoOp() {}

    private final void onInlineButtonPressedDefault(MessageCell cell, TL_keyboard.KeyboardInlineButton button) {}

    private final void onSponsoredPressedDefault(MessageCell cell) {}

    private final void onVisibilityChangedDefault(int visibility) {}

    private final void onSponsoredPressedNoOp(MessageCell cell) {}

    private final void onVisibilityChangedNoOp(int visibility) {}

    private final void onTranslatePressedDefault(MessageCell cell) {}

    /** Combines the entries' results, failing at once if any entry has no source. */
    public static ResultFuture combineAll(List list) {
        // The raw list is cast element by element, so an element that is not a MediaSourceEntry
        // throws ClassCastException here instead of producing a failed future. An empty list
        // passes the loop untouched and goes straight to combine.
        for (MediaSourceEntry entry : (List<MediaSourceEntry>) list) {
            if (entry.source == null) {
                UnsupportedOperationException e = new UnsupportedOperationException();
                // The first entry without a source ends the scan. A fresh settable future is
                // failed with UnsupportedOperationException and returned, so callers see the
                // failure through the future rather than as a thrown exception, and later entries
                // are never examined.
                AbstractResultFuture future = new SettableResultFuture();
                future.setException(e);
                return future;
            }
        }
        // Reached only when every entry has a non-null source; the combining itself is left to
        // ResultFutures.
        return ResultFutures.combine(list);
    }

    private final void onTranslatePressedNoOp(MessageCell cell) {}

    private final void onImagePressedDefault(MessageCell cell, float x, float y) {}

    private final void onSearchOpenedDefault() {}

    private final void onSuggestionPressedDefault(MessageCell cell) {}

    private final void onImagePressedNoOp(MessageCell cell, float x, float y) {}

    private final void onSearchOpenedNoOp() {}

    private final void onSuggestionPressedNoOp(MessageCell cell) {}

    private final void onMessageUpdatedDefault(MessageObject object) {}

    private final void onButtonPressedDefault(MessageCell cell, TL_keyboard.KeyboardButtonProto proto) {}

    private final void onReactionsShownDefault(MessageCell cell) {}

    private final void onMessageUpdatedNoOp(MessageObject object) {}

    private final void onInlineButtonPressedNoOp(MessageCell cell, TL_keyboard.KeyboardInlineButton button) {}

    private final void onStopRequestedDefault() {}

    private final void onStopRequestedNoOp() {}

    private final void onLayoutInvalidatedDefault() {}

    private final void onLayoutInvalidatedNoOp() {}

    private final void onReactionsShownNoOp(MessageCell cell) {}

    private final void onLinkPressedDefault(MessageCell cell, CharacterStyle style, boolean longPress) {}

    private final void onMediaLongPressedDefault(MessageCell cell) {}

    private final void onLinkPressedNoOp(MessageCell cell, CharacterStyle style, boolean longPress) {}

    private final void onUserPressedDefault(MessageCell cell, TLRPC.User user, float x, float y) {}

    private final void onTextRangeChangedDefault(MessageCell cell, int start, int end) {}

    private final void onUserPressedNoOp(MessageCell cell, TLRPC.User user, float x, float y) {}

    private final void onButtonPressedNoOp(MessageCell cell, TL_keyboard.KeyboardButtonProto proto) {}

    private final void onTextRangeChangedNoOp(MessageCell cell, int start, int end) {}

    private final void onUserDocumentPressedDefault(MessageCell cell, TLRPC.User user, TLRPC.Document document,
            String text) {}

    private final void onMediaLongPressedNoOp(MessageCell cell) {}

    private final void onUserDocumentPressedNoOp(MessageCell cell, TLRPC.User user, TLRPC.Document document,
            String text) {}

    private final void onUrlOpenedDefault(String url) {}

    private final void onEffectPressedDefault(MessageCell cell) {}

    private final void onPhotoIndexPressedDefault(int index, MessageCell cell) {}

    private final void onUrlOpenedNoOp(String url) {}

    private final void onPeerPressedDefault(MessageCell cell, long id) {}

    private final void onChatPressedDefault(MessageCell cell, TLRPC.Chat chat, int postId, float x, float y,
            boolean longPress) {}

    private final void onPhotoIndexPressedNoOp(int index, MessageCell cell) {}

    private final void onPeerPressedNoOp(MessageCell cell, long id) {}

    private final void onChatPressedNoOp(MessageCell cell, TLRPC.Chat chat, int postId, float x, float y,
            boolean longPress) {}

    private final void onGroupItemsSelectedDefault(MessageCell cell, ArrayList list, int first, int second, int third) {}

    private final void onGroupItemsSelectedNoOp(MessageCell cell, ArrayList list, int first, int second, int third) {}

    private final void onObjectPressedDefault(MessageCell cell, TLObject object, boolean longPress) {}

    private final void onEffectPressedNoOp(MessageCell cell) {}

    private final void onObjectPressedNoOp(MessageCell cell, TLObject object, boolean longPress) {}

    private final void onExtendedMediaPressedDefault(MessageCell cell, TLRPC.MessageExtendedMedia media) {}

    private final void onFactCheckPressedDefault(MessageCell cell) {}

    private final void onImageLongPressedDefault(MessageCell cell, float x, float y) {}

    private final void onFactCheckPressedNoOp(MessageCell cell) {}

    private final void onImageLongPressedNoOp(MessageCell cell, float x, float y) {}

    private final void onGiftPressedDefault(MessageCell cell) {}

    private final void onGiftPressedNoOp(MessageCell cell) {}

    private final void onTextBlockUpdatedDefault(MessageObject.TextLayoutBlock block) {}

    private final void onExtendedMediaPressedNoOp(MessageCell cell, TLRPC.MessageExtendedMedia media) {}

    private final void onStoryPressedDefault(MessageCell cell) {}

    private final void onNamePressedDefault(MessageCell cell, float x, float y) {}

    private final void onStoryPressedNoOp(MessageCell cell) {}

    private final void onMessageHiddenDefault(MessageObject object) {}

    private final void onTextBlockUpdatedNoOp(MessageObject.TextLayoutBlock block) {}

    private final void onTopicPressedDefault(MessageCell cell) {}

    private final void onMessageHiddenNoOp(MessageObject object) {}

    private final void onNamePressedNoOp(MessageCell cell, float x, float y) {}

    private final void onTopicPressedNoOp(MessageCell cell) {}

    private final void onPlayStartedDefault(MessageCell cell) {}

    private final void onButtonLongPressedDefault(MessageCell cell, TL_keyboard.KeyboardButtonProto proto) {}

    private final void onPlayStartedNoOp(MessageCell cell) {}

    private final void onTimePressedDefault(MessageCell cell) {}

    private final void onTimePressedNoOp(MessageCell cell) {}

    private final void onCodeCopiedDefault(MessageCell cell) {}

    private final void onTappedDefault(MessageCell cell, float x, float y, boolean longPress) {}

    private final void onMediaTargetPressedDefault(MessageCell cell, MediaTarget target) {}

    private final void onTappedNoOp(MessageCell cell, float x, float y, boolean longPress) {}

    private final void onMediaTargetPressedNoOp(MessageCell cell, MediaTarget target) {}

    private final void onButtonLongPressedNoOp(MessageCell cell, TL_keyboard.KeyboardButtonProto proto) {}

    private final void onCustomButtonPressedDefault(MessageCell cell, BotInlineKeyboard.ButtonCustom custom) {}

    private final void onPageSelectedDefault(int page, MessageCell cell) {}

    private final void onCodeCopiedNoOp(MessageCell cell) {}

    private final void onPageSelectedNoOp(int page, MessageCell cell) {}

    private final void onCellLayoutChangedDefault(MessageCell cell) {}

    private final void onScrollStartedDefault() {}

    private final void onScrollStartedNoOp() {}

    private final void onCellLayoutChangedNoOp(MessageCell cell) {}

    private final void onScrollEndedDefault() {}

    private final void onScrollEndedNoOp() {}

    private final void onToggledDefault(MessageCell cell, boolean enabled) {}

    private final void onCustomButtonPressedNoOp(MessageCell cell, BotInlineKeyboard.ButtonCustom custom) {}

    private final void onBadgePressedDefault(MessageCell cell, float x, float y) {}

    private final void onHintShownDefault(MessageCell cell) {}

    private final void onBadgePressedNoOp(MessageCell cell, float x, float y) {}

    private final void onToggledNoOp(MessageCell cell, boolean enabled) {}

    private final void onHintShownNoOp(MessageCell cell) {}

    private final void onPollAnswerPressedDefault(MessageCell cell, TLRPC.PollAnswer answer, TLRPC.MessageMedia media,
            int index) {}

    private final void onVoteStartedDefault(MessageCell cell) {}

    private final void onPollAnswerPressedNoOp(MessageCell cell, TLRPC.PollAnswer answer, TLRPC.MessageMedia media,
            int index) {}

    private final void onVoteStartedNoOp(MessageCell cell) {}

    private final void onReactionPressedDefault(MessageCell cell, TLRPC.ReactionCount count, boolean longPress, float x,
            float y) {}

    /**
     * Deletes around a collapsed selection, widening the range to cover every emoji span it touches.
     * Returns false when nothing was deleted.
     */
    public static boolean deleteSurroundingSpans(EditBatch batch, Editable editable, int beforeLength, int afterLength,
            boolean inCodePoints) {
        // A null editable or a negative length on either side skips all work and falls through to
        // the final return false without touching the text.
        if (editable != null && beforeLength >= 0 && afterLength >= 0) {
            int selectionStart = Selection.getSelectionStart(editable);
            int selectionEnd = Selection.getSelectionEnd(editable);
            // Only a collapsed cursor is handled. A range selection such as start 3 and end 5, or
            // a missing selection reported as -1, returns false.
            if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
                int length;
                // In code-point mode the two scans below move outward counting whole code points,
                // so a surrogate pair costs one unit of the budget. Any half pair met on the way
                // makes the whole call return false with nothing deleted.
                if (inCodePoints) {
                    int remaining = Math.max(beforeLength, 0);
                    int textLength = editable.length();
                    // findStart exits with selectionStart at the new range start. When a scan
                    // meets an unpaired surrogate or the start index is out of range,
                    // selectionStart is set to -1 instead.
                    findStart: {
                        if (selectionStart >= 0 && textLength >= selectionStart && remaining >= 0) {
                            scanBackward: while (true) {
                                // pendingSurrogate is 1 after a low surrogate has been passed
                                // while its high half is still expected. The outer loop restarts
                                // and resets it to 0 after each completed pair.
                                int pendingSurrogate = 0;
                                while (true) {
                                    if (remaining == 0) {
                                        break findStart;
                                    }
                                    // Stepping past the start of the text with no pair open clamps
                                    // the start to 0, so fewer code points than asked may be
                                    // removed. Stepping past it with a pair still open means the
                                    // text begins with a lone low surrogate, which counts as
                                    // malformed.
                                    if (--selectionStart < 0) {
                                        if (pendingSurrogate != 0) {
                                            break scanBackward;
                                        }
                                        selectionStart = 0;
                                        break findStart;
                                    }
                                    char charAt = editable.charAt(selectionStart);
                                    // Completing a pair: the char before a low surrogate must be a
                                    // high surrogate, and the two together cost one code point.
                                    // Example: a two-char emoji at 2..3, the cursor at 4 and
                                    // beforeLength 1. Index 3 opens the pair, index 2 closes it,
                                    // remaining drops to 0 and the start ends at 2.
                                    if (pendingSurrogate != 0) {
                                        if (!Character.isHighSurrogate(charAt)) {
                                            break scanBackward;
                                        }
                                        remaining--;
                                        break;
                                    }
                                    if (!Character.isSurrogate(charAt)) {
                                        remaining--;
                                        continue;
                                    }
                                    // A high surrogate met while scanning backward with no pair
                                    // open has no low half after it, so the text is treated as
                                    // malformed.
                                    if (Character.isHighSurrogate(charAt)) {
                                        break scanBackward;
                                    }
                                    // A low surrogate opens a pair; its code point is counted only
                                    // once the matching high half is found.
                                    pendingSurrogate = 1;
                                }
                            }
                        }
                        selectionStart = -1;
                    }
                    // The forward scan mirrors the backward one. selectionEnd advances, and length
                    // ends as the exclusive end index of the range rather than the text length, or
                    // -1 on malformed input.
                    int remainingAfter = Math.max(afterLength, 0);
                    length = editable.length();
                    findEnd: {
                        if (selectionEnd >= 0 && length >= selectionEnd && remainingAfter >= 0) {
                            scanForward: while (true) {
                                int pendingSurrogate = 0;
                                while (true) {
                                    if (remainingAfter == 0) {
                                        // The whole budget is used up, so the range end is where
                                        // the scan stopped.
                                        length = selectionEnd;
                                        break findEnd;
                                    }
                                    // Reaching the end of the text with no pair open clamps the
                                    // end to the text length, which length already holds. Reaching
                                    // it with a high surrogate still waiting for its low half is
                                    // malformed.
                                    if (selectionEnd >= length) {
                                        if (pendingSurrogate != 0) {
                                            break scanForward;
                                        }
                                        break findEnd;
                                    }
                                    char charAt = editable.charAt(selectionEnd);
                                    // The char after a high surrogate must be its low half, and
                                    // together they count once. Example: cursor 0, afterLength 1,
                                    // and text made of one two-char emoji. Index 0 opens the pair,
                                    // index 1 closes it, and the end becomes 2.
                                    if (pendingSurrogate != 0) {
                                        if (!Character.isLowSurrogate(charAt)) {
                                            break scanForward;
                                        }
                                        remainingAfter--;
                                        selectionEnd++;
                                        break;
                                    }
                                    if (!Character.isSurrogate(charAt)) {
                                        remainingAfter--;
                                        selectionEnd++;
                                        continue;
                                    }
                                    // A low surrogate met going forward with no high half before
                                    // it in the scan is malformed.
                                    if (Character.isLowSurrogate(charAt)) {
                                        break scanForward;
                                    }
                                    selectionEnd++;
                                    pendingSurrogate = 1;
                                }
                            }
                        }
                        length = -1;
                    }
                    // If either scan failed, the call aborts before any span lookup or deletion.
                    if (selectionStart == -1 || length == -1) {
                        return false;
                    }
                } else {
                    // Char mode simply clamps each side to the text bounds. For example, cursor 2,
                    // beforeLength 5 and afterLength 1 in a 4-char text give the range 0..3.
                    selectionStart = Math.max(selectionStart - beforeLength, 0);
                    length = Math.min(selectionEnd + afterLength, editable.length());
                }
                // From here on, length holds the exclusive end of the range, not the text length.
                androidx.emoji2.text.v_2[] spans = editable.getSpans(selectionStart, length,
                        androidx.emoji2.text.v_2.class);
                // If no v_2 span overlaps the range, nothing is deleted and the method returns
                // false, even when the computed range is non-empty.
                if (spans != null && spans.length > 0) {
                    for (androidx.emoji2.text.v_2 span : spans) {
                        int spanStart = editable.getSpanStart(span);
                        int spanEnd = editable.getSpanEnd(span);
                        // The range widens to its union with every span found, so a span partly
                        // inside the range is deleted whole. For example, range 2..4 with a span
                        // at 1..5 becomes 1..5.
                        selectionStart = Math.min(spanStart, selectionStart);
                        length = Math.max(spanEnd, length);
                    }
                    // The span bounds come from the editable, and getSpanStart and getSpanEnd
                    // return -1 for a span that is not attached. Clamping keeps the delete
                    // arguments within 0 and the current text length.
                    int max = Math.max(selectionStart, 0);
                    int min = Math.min(length, editable.length());
                    // The delete sits between beginBatchEdit and endBatchEdit so the removal is
                    // reported through the batch as one edit.
                    batch.beginBatchEdit();
                    editable.delete(max, min);
                    batch.endBatchEdit();
                    return true;
                }
            }
        }
        return false;
    }

    private final void onReactionPressedNoOp(MessageCell cell, TLRPC.ReactionCount count, boolean longPress, float x,
            float y) {}

    private final void onCloseRequestedDefault() {}

    private final void onPositionPressedNoOp(MessageCell cell, int position, float x, float y, boolean longPress) {}

    private final void onCloseRequestedNoOp() {}

    @Override
    public void onSideButtonPressed(MessageCell cell) {
        int current = kind;
    }

    @Override
    public void onImagePressed(MessageCell cell, float x, float y) {
        int current = kind;
    }

    @Override
    public CharacterStyle getHighlightedSpan(MessageCell cell) {
        // Kind 23 and the default branch both return null, so no kind changes the result. The same
        // holds for the other delegate queries below that switch on 23 and return false, null or
        // 0.
        switch (kind) {
            case 23:
                return null;
            default:
                return null;
        }
    }

    @Override
    public void animateEnter(SlidingLayout layout, StartAction startAction, EnterListener listener,
            OffsetConsumer offsetConsumer) {
        // Sets the in/out offset to the measured height, so the spring below, which targets 0,
        // starts a full height away from its rest value.
        layout.setInOutOffset(layout.getMeasuredHeight());
        // Reports the layout's translationY to the consumer once, before the spring is created or
        // started.
        offsetConsumer.accept(layout.getTranslationY());
        // The spring drives the IN_OUT_OFFSET_Y property toward 0. Damping 0.8 and stiffness 400
        // match animateExit, so both directions move with the same feel.
        SpringMotion animation = new SpringMotion(layout, SlidingLayout.IN_OUT_OFFSET_Y, 0.0F);
        animation.spring.setDampingRatio(0.8F);
        animation.spring.setStiffness(400.0F);
        // Per-frame updates go to the enter listener. The end listener hands the offset consumer
        // the layout with flag 1, where animateExit passes 0.
        animation.addUpdateListener(new EnterUpdateListener(0, layout, listener));
        animation.addEndListener(new OffsetEndListener(offsetConsumer, layout, 1));
        animation.start();
        // startAction runs only after start() has been called on the spring, not from the end
        // listener.
        startAction.run();
    }

    @Override
    public void onShareButtonPressed(MessageCell cell) {
        int current = kind;
    }

    @Override
    public void onMessageLinkOpened(MessageObject object, String first, String second, String third, String fourth,
            int start, int end) {
        int current = kind;
    }

    @Override
    public Object create(ComponentLookup lookup) {
        switch (kind) {
            // Kind 27 builds an EntryRegistry from the full set of RegistryEntry bindings that the
            // lookup provides.
            case 27:
                {
                    Set set = lookup.setOf(RegistryEntry.class);
                    return new EntryRegistry(set);
                }
            default:
                {
                    ServiceHandle handle = (ServiceHandle) lookup.get(ServiceHandle.class);
                    // Locking on the TransportRegistry class serialises the check and the install
                    // with any other code that synchronises on that same class.
                    synchronized (TransportRegistry.class) {
                        // Both property bits, 1 and 2, are set, giving 3. A value with a bit clear
                        // would throw IllegalStateException naming each missing property; for
                        // example, flags 1 would append only the second property's name.
                        byte flags = (byte) ((byte) 1 | 2);
                        if (flags != 3) {
                            StringBuilder builder = new StringBuilder();
                            if ((flags & 1) == 0) {
                                builder.append(" enableFirelog");
                            }
                            if ((flags & 2) == 0) {
                                builder.append(" firelogEventType");
                            }
                            throw new IllegalStateException("Missing required properties:".concat(builder.toString()));
                        }
                        // Installs a new DefaultTransport on each call that reaches this branch.
                        TransportRegistry.install(new DefaultTransport());
                    }
                    // Returns a new instance of this class with kind 0, which takes the default
                    // branch of every switch here.
                    return new NoOpCallbacks(0);
                }
        }
    }

    @Override
    public boolean canShowMessage(MessageCell cell, MessageObject object) {
        switch (kind) {
            case 23:
                return false;
            default:
                return false;
        }
    }

    @Override
    public byte[] provideKeyResponse(byte[] scope, byte[] response) {
        // Key exchange is not supported. This method, like the other key, provisioning and crypto
        // methods below, throws IllegalStateException instead of returning a value.
        throw new IllegalStateException();
    }

    @Override
    public void onCommentsPressed(MessageCell cell) {
        int current = kind;
    }

    @Override
    public void onCustomButtonPressed(MessageCell cell, BotInlineKeyboard.ButtonCustom custom) {
        int current = kind;
    }

    @Override
    public void onAnimationFinished() {
        int current = kind;
    }

    @Override
    public void onReplyPressed(MessageCell cell) {
        int current = kind;
    }

    @Override
    public boolean isFeatureRequired(String feature, MediaCodecInfo.CodecCapabilities capabilities) {
        // No codec feature is ever reported as required, whatever the feature name or
        // capabilities.
        return false;
    }

    @Override
    public void onForwardNamePressed(MessageCell cell) {
        int current = kind;
    }

    @Override
    public void onExtendedMediaPressed(MessageCell cell, TLRPC.MessageExtendedMedia media) {
        int current = kind;
    }

    @Override
    public int getCodecCount() {
        // Delegates to the platform MediaCodecList. Indices from 0 to this count minus one are
        // valid for getCodecInfoAt.
        return MediaCodecList.getCodecCount();
    }

    @Override
    public void onUserDocumentPressed(MessageCell cell, TLRPC.User user, TLRPC.Document document, String text) {
        int current = kind;
    }

    @Override
    public void onTextBlockUpdated(MessageObject.TextLayoutBlock block) {
        int current = kind;
    }

    @Override
    public void provideProvisionResponse(byte[] response) {
        // Provisioning responses cannot be accepted, so the call fails in the same way as
        // getProvisionRequest.
        throw new IllegalStateException();
    }

    @Override
    public boolean isIdHidden(long id) {
        switch (kind) {
            case 23:
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean isPollAnswerSelected(MessageCell cell, TLRPC.PollAnswer answer) {
        switch (kind) {
            case 23:
                return false;
            default:
                return false;
        }
    }

    @Override
    public DrmKeyRequest getKeyRequest(byte[] scope, List schemeDatas, int keyType, HashMap optionalParameters) {
        throw new IllegalStateException();
    }

    @Override
    public void onViaBotPressed(MessageCell cell) {
        int current = kind;
    }

    @Override
    public ChatScreen getChatScreen() {
        switch (kind) {
            case 23:
                return null;
            default:
                return null;
        }
    }

    /**
     * The callback is not stored, so it is never invoked.
     */
    @Override
    public void setKeyCallback(byte[] sessionId, KeyCallback callback) {}

    @Override
    public boolean isIdSelected(long id) {
        switch (kind) {
            case 23:
                return false;
            default:
                return false;
        }
    }

    @Override
    public void onInstantViewPressed(MessageCell cell) {
        int current = kind;
    }

    @Override
    public void onPositionPressed(MessageCell cell, int position, float x, float y, boolean longPress) {
        int current = kind;
    }

    @Override
    public void onPhotoIndexPressed(int index, MessageCell cell) {
        int current = kind;
    }

    @Override
    public void onPageSelected(int page, MessageCell cell) {
        int current = kind;
    }

    @Override
    public boolean canToggleTodo(MessageCell cell, TLRPC.TodoItem item) {
        switch (kind) {
            case 23:
                return false;
            default:
                return false;
        }
    }

    @Override
    public void onMessageUpdated(MessageObject object) {
        int current = kind;
    }

    @Override
    public String O1(Object o) {
        // Throws ClassCastException for an argument that is not an a9_2, and NullPointerException
        // for null, because the field read follows the cast.
        return ((a9_2) o).a;
    }

    @Override
    public boolean onTodoToggled(MessageCell cell, TLRPC.TodoItem item, boolean done) {
        switch (kind) {
            case 23:
                return false;
            default:
                return false;
        }
    }

    @Override
    public void onInlineButtonPressed(MessageCell cell, TL_keyboard.KeyboardInlineButton button) {
        int current = kind;
    }

    @Override
    public boolean isInSelectionMode() {
        switch (kind) {
            case 23:
                return false;
            default:
                return false;
        }
    }

    @Override
    public void onLinkPressed(MessageCell cell, CharacterStyle style, boolean longPress) {
        int current = kind;
    }

    @Override
    public void onSponsoredPressed(MessageCell cell) {
        int current = kind;
    }

    @Override
    public boolean canPerformActions(MessageCell cell) {
        switch (kind) {
            case 23:
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean shouldDrawBackground(MessageCell cell, boolean flag) {
        switch (kind) {
            case 23:
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean isLandscape() {
        switch (kind) {
            case 23:
                return false;
            default:
                return false;
        }
    }

    @Override
    public void onTranslatePressed(MessageCell cell) {
        int current = kind;
    }

    @Override
    public void onChatPressed(MessageCell cell, TLRPC.Chat chat, int postId, float x, float y, boolean longPress) {
        int current = kind;
    }

    @Override
    public void onSuggestionPressed(MessageCell cell) {
        int current = kind;
    }

    @Override
    public void onPeerPressed(MessageCell cell, long id) {
        int current = kind;
    }

    @Override
    public void onReactionsShown(MessageCell cell) {
        int current = kind;
    }

    @Override
    public boolean hasIndex(int index, MessageCell cell) {
        switch (kind) {
            case 23:
                return false;
            default:
                return false;
        }
    }

    @Override
    public int getCryptoType() {
        // Returns the constant 1, independent of kind and of any session.
        return 1;
    }

    @Override
    public int getTopOffset() {
        switch (kind) {
            case 23:
                return 0;
            default:
                return 0;
        }
    }

    @Override
    public boolean onPageBlockPressed(MessageCell cell, TL_iv.PageBlock block) {
        switch (kind) {
            case 23:
                return false;
            default:
                return false;
        }
    }

    @Override
    public void onMediaTargetPressed(MessageCell cell, MediaTarget target) {
        int current = kind;
    }

    @Override
    public boolean isMessageSupported(MessageObject object) {
        int current = kind;
        // Unlike the other delegate queries, this one defers to MessageChecks instead of returning
        // a constant.
        return MessageChecks.isSupported(object);
    }

    @Override
    public void onMediaLongPressed(MessageCell cell) {
        int current = kind;
    }

    /**
     * The listener is not retained, so no events are ever delivered to it.
     */
    @Override
    public void setOnEventListener(DrmEventListener listener) {}

    @Override
    public boolean hasExplicitSecureDecoders() {
        return false;
    }

    @Override
    public void onHintDismissed() {
        int current = kind;
    }

    @Override
    public Object newInstance() {
        // Each call builds a new, empty object: kind 11 gives a sorted TreeSet, kind 12 a
        // concurrent sorted ConcurrentSkipListMap. Any other kind, including 0 from create, yields
        // a ChannelFragment built with true.
        switch (kind) {
            case 11:
                return new TreeSet<>();
            case 12:
                return new ConcurrentSkipListMap<>();
            default:
                return new ChannelFragment(true);
        }
    }

    @Override
    public Map queryKeyStatus(byte[] sessionId) {
        // Key status needs an open session, and openSession never succeeds, so this throws as
        // well.
        throw new IllegalStateException();
    }

    @Override
    public ThemeProvider getThemeProvider() {
        switch (kind) {
            case 23:
                return null;
            default:
                return null;
        }
    }

    /**
     * acquire and release keep no count and do nothing, so they may be called in any order or
     * number.
     */
    @Override
    public void acquire() {}

    @Override
    public boolean canReply(MessageCell cell) {
        switch (kind) {
            case 23:
                return false;
            default:
                return false;
        }
    }

    @Override
    public void onSearchOpened() {
        int current = kind;
    }

    @Override
    public boolean isReadOnly() {
        switch (kind) {
            case 23:
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean canOpenUser(MessageCell cell, TLRPC.User user) {
        switch (kind) {
            case 23:
                return false;
            default:
                return false;
        }
    }

    @Override
    public void onButtonPressed(MessageCell cell, TL_keyboard.KeyboardButtonProto proto) {
        int current = kind;
    }

    @Override
    public void onReactionPressed(MessageCell cell, TLRPC.ReactionCount count, boolean longPress, float x, float y) {
        int current = kind;
    }

    @Override
    public void close(long l, long l2, long l3, long l4, long l5) {}

    @Override
    public DataSource createDataSource() {
        // Each call returns a new DefaultDataSource built with false; none is shared between
        // callers.
        return new DefaultDataSource(false);
    }

    @Override
    public Object parse(Uri uri, DataSourceInputStream input) throws IOException {
        // Reads only the first line of the stream and passes it to DateParser; any further lines
        // are left unread. InputStreamReader without a charset decodes with the platform default.
        return DateParser.parseDateTime(new BufferedReader(new InputStreamReader(input)).readLine());
    }

    @Override
    public boolean requiresSecureDecoder(String mimeType, byte[] sessionId) {
        // Secure-decoder needs can only be judged for a real session, so this throws like the
        // other session queries.
        throw new IllegalStateException();
    }

    @Override
    public boolean isIndexEnabled(int index) {
        switch (kind) {
            case 23:
                return false;
            default:
                return false;
        }
    }

    @Override
    public MediaCodecInfo getCodecInfoAt(int index) {
        // Delegates to the platform list, which throws IllegalArgumentException for an index
        // outside 0..getCodecCount()-1.
        return MediaCodecList.getCodecInfoAt(index);
    }

    @Override
    public void onVisibilityChanged(int visibility) {
        int current = kind;
    }

    @Override
    public boolean shouldAnimate() {
        // Returns true for every kind; this and shouldShowMessage are the delegate queries here
        // that answer true rather than false.
        switch (kind) {
            case 23:
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean isPreview() {
        switch (kind) {
            case 23:
                return false;
            default:
                return false;
        }
    }

    @Override
    public void onDocumentPressed(MessageCell cell, TLRPC.Document document) {
        int current = kind;
    }

    @Override
    public void onStopRequested() {
        int current = kind;
    }

    @Override
    public void animateExit(SlidingLayout layout, StartAction startAction, ExitListener listener,
            OffsetCallback offsetCallback) {
        // Unlike animateEnter, no starting offset is set here. The spring on IN_OUT_OFFSET_Y
        // targets the layout's current height, with the same damping and stiffness as entry.
        SpringMotion animation = new SpringMotion(layout, SlidingLayout.IN_OUT_OFFSET_Y, layout.getHeight());
        animation.spring.setDampingRatio(0.8F);
        animation.spring.setStiffness(400.0F);
        // Updates go through an ExitUpdateListener built with flag 1. The end listener receives
        // flag 0, the opposite of animateEnter's 1.
        animation.addUpdateListener(new ExitUpdateListener(listener, 1));
        animation.addEndListener(new OffsetEndListener(offsetCallback, layout, 0));
        animation.start();
        // As in animateEnter, startAction runs right after start() is called, not when the spring
        // settles.
        startAction.run();
    }

    @Override
    public void onImageLongPressed(MessageCell cell, float x, float y) {
        int current = kind;
    }

    @Override
    public void onTextRangeChanged(MessageCell cell, int start, int end) {
        int current = kind;
    }

    @Override
    public String getCellLabel(MessageCell cell) {
        switch (kind) {
            case 23:
                return null;
            default:
                return null;
        }
    }

    @Override
    public int getBottomOffset(MessageCell cell) {
        switch (kind) {
            case 23:
                return 0;
            default:
                return 0;
        }
    }

    @Override
    public SelectionHelper getSelectionHelper() {
        switch (kind) {
            case 23:
                return null;
            default:
                return null;
        }
    }

    @Override
    public void onGroupItemsSelected(MessageCell cell, ArrayList list, int first, int second, int third) {
        int current = kind;
    }

    @Override
    public void onEffectPressed(MessageCell cell) {
        int current = kind;
    }

    @Override
    public long initialize(byte[] bs, long l, long l2, long l3, long l4, long l5) {
        // Each initialize method returns the constant 1 and records nothing. start, close and
        // waitUntilIdle ignore the handle they are given, and stop reports success for it.
        return 1L;
    }

    @Override
    public long initializeFrameBufferReleaseCallback(long l) {
        return 1L;
    }

    @Override
    public long initializeFrameManager() {
        return 1L;
    }

    @Override
    public long initializeIsolationCallback() {
        return 1L;
    }

    @Override
    public long initializeResultsCallback() {
        return 1L;
    }

    @Override
    public void onLayoutInvalidated() {
        int current = kind;
    }

    @Override
    public void onFactCheckPressed(MessageCell cell) {
        int current = kind;
    }

    @Override
    public DrmProvisionRequest getProvisionRequest() {
        // Provisioning is not supported, so no request object is ever built.
        throw new IllegalStateException();
    }

    @Override
    public boolean isEditing() {
        switch (kind) {
            case 23:
                return false;
            default:
                return false;
        }
    }

    @Override
    public long elapsedRealtime() {
        // Milliseconds since boot, including time spent in deep sleep, from the platform clock;
        // changes to wall-clock time do not affect it.
        return SystemClock.elapsedRealtime();
    }

    @Override
    public void onNamePressed(MessageCell cell, float x, float y) {
        int current = kind;
    }

    @Override
    public void onPollAnswerPressed(MessageCell cell, TLRPC.PollAnswer answer, TLRPC.MessageMedia media, int index) {
        int current = kind;
    }

    @Override
    public void onGiftPressed(MessageCell cell) {
        int current = kind;
    }

    @Override
    public void onUrlOpened(String url) {
        int current = kind;
    }

    @Override
    public void onScrollStarted() {
        int current = kind;
    }

    @Override
    public boolean canShowOverlay(PreviewOverlay overlay) {
        switch (kind) {
            case 23:
                return false;
            default:
                return false;
        }
    }

    @Override
    public void onStoryPressed(MessageCell cell) {
        int current = kind;
    }

    @Override
    public boolean isFeatureSupported(String feature, String mimeType, MediaCodecInfo.CodecCapabilities capabilities) {
        // Equals is called on the literals, so a null feature or mime type gives false. Only the
        // secure-playback feature for video/avc reports true, and the capabilities argument is
        // never read.
        return "secure-playback".equals(feature) && "video/avc".equals(mimeType);
    }

    @Override
    public byte[] process(long l, long l2, long l3, byte[] bs, int i1, int i3, int i4, int i5) {
        // All arguments are ignored. Each call returns the serialised ProcessorHolder instance, so
        // processBitmap and processYuvFrame return the same bytes as this method for the same
        // holder state.
        return ProcessorHolder.getInstance().toByteArray();
    }

    @Override
    public byte[] processBitmap(long l, long l2, Bitmap bitmap, int i1, int i3, int i4, int i5) {
        return ProcessorHolder.getInstance().toByteArray();
    }

    @Override
    public byte[] processYuvFrame(long l, long l2, ByteBuffer buffer, ByteBuffer buffer1, ByteBuffer buffer2, int i1,
            int i3, int i4, int i5, int i6, int i7) {
        return ProcessorHolder.getInstance().toByteArray();
    }

    @Override
    public void onTopicPressed(MessageCell cell) {
        int current = kind;
    }

    @Override
    public void onBadgePressed(MessageCell cell, float x, float y) {
        int current = kind;
    }

    @Override
    public boolean isScrolling() {
        switch (kind) {
            case 23:
                return false;
            default:
                return false;
        }
    }

    @Override
    public CryptoSettings createCryptoSettings(byte[] sessionId) {
        // Crypto settings need a session, so this fails like the other session-bound methods.
        throw new IllegalStateException();
    }

    @Override
    public void onPlayStarted(MessageCell cell) {
        int current = kind;
    }

    @Override
    public void release() {}

    @Override
    public void onScrollEnded() {
        int current = kind;
    }

    @Override
    public void onToggled(MessageCell cell, boolean enabled) {
        int current = kind;
    }

    @Override
    public void start(long l) {}

    @Override
    public boolean stop(long l) {
        // Reports success for any handle, including values that never came from an initialize
        // method.
        return true;
    }

    @Override
    public void onTimePressed(MessageCell cell) {
        int current = kind;
    }

    @Override
    public void onUserPressed(MessageCell cell, TLRPC.User user, float x, float y) {
        int current = kind;
    }

    @Override
    public void onCodeCopied(MessageCell cell) {
        int current = kind;
    }

    @Override
    public void onTapped(MessageCell cell, float x, float y, boolean longPress) {
        int current = kind;
    }

    @Override
    public boolean canOpenChat(MessageCell cell, TLRPC.Chat chat) {
        switch (kind) {
            case 23:
                return false;
            default:
                return false;
        }
    }

    @Override
    public byte[] openSession() throws MediaDrmException {
        // Session opening fails with the checked MediaDrmException rather than
        // IllegalStateException, so callers meet it through the method's declared exception.
        throw new MediaDrmException("Attempting to open a session using a dummy ExoMediaDrm.");
    }

    @Override
    public void onButtonLongPressed(MessageCell cell, TL_keyboard.KeyboardButtonProto proto) {
        int current = kind;
    }

    @Override
    public String getTitle(long id) {
        switch (kind) {
            case 23:
                return null;
            default:
                return null;
        }
    }

    @Override
    public boolean shouldShowMessage(MessageObject object) {
        switch (kind) {
            case 23:
                // Every kind answers true here, matching shouldAnimate.
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean isKeyboardVisible() {
        switch (kind) {
            case 23:
                return false;
            default:
                return false;
        }
    }

    @Override
    public void waitUntilIdle(long l) {}

    @Override
    public void onCellLayoutChanged(MessageCell cell) {
        int current = kind;
    }

    @Override
    public void onHintShown(MessageCell cell) {
        int current = kind;
    }

    @Override
    public void onVoteStarted(MessageCell cell) {
        int current = kind;
    }

    @Override
    public void restoreKeys(byte[] sessionId, byte[] keySetId) {
        // Restoring keys needs a session, so it throws like the other key methods.
        throw new IllegalStateException();
    }

    @Override
    public void onCloseRequested() {
        int current = kind;
    }

    @Override
    public void onMessageHidden(MessageObject object) {
        int current = kind;
    }

    /**
     * Closing takes no action, since openSession never hands out a session id.
     */
    @Override
    public void closeSession(byte[] sessionId) {}

    @Override
    public void onObjectPressed(MessageCell cell, TLObject object, boolean longPress) {
        int current = kind;
    }

    @Override
    public void onWebPagePressed(MessageCell cell, TLRPC.WebPage page, String url, boolean longPress) {
        switch (kind) {
            default:
                // For every kind this opens url with the cell's context, and page and longPress
                // are not read. Unlike the other on...Pressed callbacks here, it acts on its
                // input.
                LinkOpener.open(cell.getContext(), url);
                return;
        }
    }

    @Override
    public Object convert(Object o) {
        int current = kind;
        String s = "";
        switch (current) {
            // Kind 7 expects an ElementResult and copies its text, bounds and items unchanged,
            // with an empty language string.
            case 7:
                {
                    ElementResult element = (ElementResult) o;
                    String text = element.text;
                    Rect bounds = element.bounds;
                    List items = element.items;
                    return new RecognizedText(text, bounds, items, "");
                }
            default:
                {
                    // Every other kind expects a LineResult; any other type throws
                    // ClassCastException here.
                    LineResult line = (LineResult) o;
                    LineGeometry geometry = line.geometry;
                    String language = line.language;
                    // The line geometry becomes a list of corner points, used both as the result's
                    // point list and to compute its bounding rectangle.
                    List list = BoxGeometry.toCornerPoints(geometry);
                    String text = line.text;
                    // Text that StringChecks reports as empty is replaced by s, the empty string
                    // literal declared above.
                    String s1 = !StringChecks.isEmpty(text) ? text : s;
                    Rect rect = BoxGeometry.boundingRect(list);
                    // A language that StringChecks reports as empty becomes "und", the BCP 47 tag
                    // for an undetermined language.
                    String s2 = StringChecks.isEmpty(language) ? "und" : language;
                    float angle = line.geometry.angle;
                    ItemList emptyItems = ItemLists.EMPTY;
                    Attributes attributes = Attributes.NONE;
                    return new RecognizedText(s1, rect, list, s2);
                }
        }
    }
}
