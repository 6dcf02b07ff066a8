package org.telegram.ui;

import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.ActionBar.BaseFragment;

import app.ai3.AiClient;
import app.bitstream.LocalizedStrings;
import app.square.DeleteCallback;
import app.square.PreviewEntry;
import app.square.SquareFeeds;
import app.square.SquareHelper;

/**
 * Merged runnable filed under a client name; {@code kind} picks the role.
 * 29: a story caption's language was detected (first: the shared done flag, second: the
 * StoryTextState, third: the language); the language is recorded once.
 * 21: "Delete" in the menu of one's own Square post: after confirming, DELETE
 * /v1/square/posts/{id}; DeleteCallback reports the result and runs the after-delete action.
 */
public final class w01 implements Runnable {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int kind;

    public w01(Object first, Object second, Object third, Object fourth, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 29: {
                boolean[] done = (boolean[]) first;
                if (done[0]) {
                    break;
                }
                done[0] = true;
                app.tasks.StoryTextState state = (app.tasks.StoryTextState) second;
                if (state != null) {
                    state.detectedLanguage = (String) third;
                }
                break;
            }
            case 21: {
                BaseFragment fragment = (BaseFragment) first;
                LocalizedStrings strings = (LocalizedStrings) second;
                PreviewEntry post = (PreviewEntry) third;
                Runnable onDeleted = (Runnable) fourth;
                if (fragment.getParentActivity() == null) {
                    break;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getParentActivity());
                builder.setTitle(strings.chinese ? "\u5220\u9664\u52a8\u6001" : "Delete post");
                builder.setMessage(strings.chinese ? "\u786e\u5b9a\u8981\u5220\u9664\u8fd9\u6761\u52a8\u6001\u5417\uff1f" : "Delete this post?");
                builder.l(strings.delete(), (dialog, which) -> SquareHelper.runWhenReady(fragment, () ->
                        AiClient.getInstance().runInBackground("DELETE", "/v1/square/posts/" + SquareFeeds.encodeUrlComponent(post.id), null,
                                new DeleteCallback(fragment, strings, post, onDeleted))));
                builder.h(strings.chinese ? "\u53d6\u6d88" : "Cancel", null);
                builder.q();
                break;
            }
            default:
                break;
        }
    }
}
