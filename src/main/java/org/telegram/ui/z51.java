/*
 * Routes action-bar item ids to the screen held in target, with kind deciding both which type
 * target is cast to and which ids mean anything. The back id -1 finishes the screen for every kind
 * handled here; every other id goes to squareItemClick for kinds 16-22 and is dropped for kind 12.
 * squareItemClick reads and writes the target fragment's own fields (busy flags, text, error
 * message) and hands the real work to SquareHelper.runWhenReady or static screen methods.
 */
package org.telegram.ui;

import org.telegram.ui.ActionBar.k_2;

import app.ai4.HistoryFragment;

/**
 * Merged action-bar menu listener filed under a client name; {@code kind} picks the screen.
 * 12: the AI chat history (back closes it).
 * 16-22: Square and Discover screens (back, id -1, closes them; the other ids see squareItemClick).
 */
public final class z51 extends k_2 {
    /**
     * Must match target's type: each case casts target without a check, so a mismatched pair
     * throws ClassCastException on the first click.
     */
    public final int kind;
    public final Object target;

    public z51(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void b(int id) {
        switch (kind) {
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
                if (id == -1) {
                    // Only kind 18 holds a ComposePostFragment, so the kind test guards the cast;
                    // a null editText just skips hiding the keyboard.
                    if (kind == 18 && ((app.square.ComposePostFragment) target).editText != null) {
                        org.telegram.messenger.AndroidUtilities.hideKeyboard(((app.square.ComposePostFragment) target).editText);
                    }
                    ((org.telegram.ui.ActionBar.BaseFragment) target).finishFragment();
                    return;
                }
                // Ids that a kind does not handle still arrive here and are ignored by
                // squareItemClick.
                squareItemClick(id);
                return;
            case 12:
                // Kind 12 ignores every id other than back.
                if (id == -1) {
                    ((HistoryFragment) target).finishFragment();
                }
                return;
        }
    }

    /**
     * 16 Square feed: 2 refresh, 1 compose a post, 3 edit the Square profile.
     * 17 Square user page: 10 report the user, 11 block the user.
     * 18 compose: 1 checks the text and posts (DispatchTask 12, once a Square profile exists).
     * 20 Square profile edit: 1 saves. 19 post detail, 21 video, 22 Discover: back only.
     */
    private void squareItemClick(int id) {
        switch (kind) {
            case 16: {
                app.square.SquareFeedFragment fragment = (app.square.SquareFeedFragment) target;
                if (id == 2) {
                    fragment.refreshCurrentTab();
                } else if (id == 1) {
                    // Compose and profile editing are not opened directly: each opening is wrapped
                    // in a DeferredAction with kind 1 and SquareHelper.runWhenReady decides when
                    // it runs.
                    app.square.SquareHelper.runWhenReady(fragment, new app.square.DeferredAction(
                            () -> fragment.presentFragment(new app.square.ComposePostFragment()), fragment, 1));
                } else if (id == 3) {
                    app.square.SquareHelper.runWhenReady(fragment, new app.square.DeferredAction(
                            () -> app.square.SquareHelper.presentSquare(fragment, null, null), fragment, 1));
                }
                break;
            }
            case 17: {
                app.square.UserPostsFragment fragment = (app.square.UserPostsFragment) target;
                if (id == 10) {
                    app.square.SquareHelper.runWhenReady(fragment,
                            new app.telegram.dispatch.PasswordCheckCallback(fragment, "user", fragment.userId, 14));
                } else if (id == 11 && fragment.userInfo != null) {
                    Runnable close = fragment::finishFragment;
                    app.square.SquareHelper.runWhenReady(fragment,
                            new app.telegram.dispatch.PasswordCheckCallback(fragment, fragment.userInfo, close, 15));
                }
                break;
            }
            case 18: {
                app.square.ComposePostFragment fragment = (app.square.ComposePostFragment) target;
                // Ignored while posting, uploading or processing a video, so repeated taps cannot
                // start a second post.
                if (id != 1 || fragment.posting || fragment.uploading || fragment.processingVideo || fragment.editText == null) {
                    break;
                }
                String text = fragment.editText.getText().toString();
                // Stored before validation, so a rejected attempt still keeps the typed text on
                // the fragment.
                fragment.text = text;
                String trimmed = text.trim();
                // Counts code points of the trimmed text: whitespace-only input gives 0, and an
                // emoji stored as a surrogate pair counts 1, so 999 letters plus one such emoji is
                // 1000 and passes, where length() would give 1001.
                int count = trimmed.codePointCount(0, trimmed.length());
                boolean hasMedia = !fragment.selectedMedia.isEmpty() || fragment.videoHolder != null;
                boolean chinese = fragment.localeHelper.chinese;
                // At most 1000 code points; empty text needs at least one photo or a video.
                if (count > 1000) {
                    // Nothing is posted; the message, picked by localeHelper.chinese, is shown
                    // through refreshFooter.
                    fragment.errorMessage = chinese ? "\u5185\u5bb9\u8d85\u8fc7\u4e86 1000 \u5b57" : "The text is over 1000 characters";
                    fragment.refreshFooter();
                } else if (count == 0 && !hasMedia) {
                    // Whitespace-only text with no photo and no video lands here.
                    fragment.errorMessage = chinese ? "\u5199\u70b9\u4ec0\u4e48\uff0c\u6216\u6dfb\u52a0\u56fe\u7247 / \u89c6\u9891" : "Add some text, photos or a video";
                    fragment.refreshFooter();
                } else {
                    // The task gets the untrimmed text, so leading and trailing spaces go out as
                    // typed.
                    app.square.SquareHelper.runWhenReady(fragment, new app.square.DeferredAction(
                            new app.telegram.dispatch.DispatchTask(12, fragment, text), fragment, 1));
                }
                break;
            }
            case 20: {
                if (id == 1) {
                    // Saving is a static call that takes the edit screen as its argument.
                    app.square.SquareProfileEditFragment.save((app.square.SquareProfileEditFragment) target);
                }
                break;
            }
            // Kinds 19, 21 and 22 reach here for any non-back id and do nothing.
            default:
                break;
        }
    }
}
