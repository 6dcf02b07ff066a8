/*
 * Routes a network response to one of nine handlers, chosen by kind, with a target object and an
 * int arg. Kinds 0 and 5 call their handler directly on the thread that delivers the response.
 * Kind 2 first saves the update-check time and then posts a UI-thread runnable chosen by the
 * response type or error. The other kinds post a runnable through AndroidUtilities.runOnUIThread
 * that carries the target, the response and arg. The error is read only in kinds 0 and 2; the
 * other kinds pass on just the response.
 */
package org.telegram.messenger.voip;

import article.Article;

import java.util.ArrayList;
import java.util.regex.Pattern;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.SharedConfig;
import org.telegram.tgnet.RequestDelegate;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.tl.TL_stories;
import org.telegram.ui.Components.StoriesRunnable;
import org.telegram.ui.Components.NoticeRunnable;
import org.telegram.ui.Components.ResponseRunnable;
import org.telegram.ui.Components.ResponseView;
import org.telegram.ui.LaunchActivity;
import org.telegram.ui.ProgressFragment;
import org.telegram.ui.ProgressRunnable;
import org.telegram.ui.ResponseFragment;

import app.telegram.dispatch.GiftInfoSheet;
import dispatch.ResultSheet;

import stories.StoryFoundCallback;
import stories.GenericCallbackTask;

import translation.TranslationResultRunnable;
import translation.TranslationView;

public final class VoipResponseDelegate implements RequestDelegate {
    public final int arg;
    public final Object target;

    /**
     * The caller must give a kind whose branch in run() casts target to the type actually passed.
     */
    public VoipResponseDelegate(Object target, int arg, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    /**
     * Fixes kind 7, whose branch posts the response ahead of arg and the Article.
     */
    public VoipResponseDelegate(int arg, Article target) {
        this.kind = 7;
        this.arg = arg;
        this.target = target;
    }

    // Selects which handler receives the response
    public final int kind;

    @Override
    public final void run(TLObject response, TLRPC.TL_error error) {
        switch (this.kind) {
            case 0:
            VoIPService.onRequestDone(this.arg, (VoIPService) this.target, response, error);
                break;
            case 1:
            ResponseView view = (ResponseView) this.target;
            AndroidUtilities.runOnUIThread(new ResponseRunnable(view, response, this.arg, 12));
                break;
            case 2:
            LaunchActivity launchActivity = (LaunchActivity) this.target;
            Pattern pattern = LaunchActivity.linkPattern;
            // The check time is recorded and saved before the result is examined, so a failed
            // check also counts as the last check.
            SharedConfig.lastUpdateCheckTime = System.currentTimeMillis();
            SharedConfig.saveConfig();
            // An update posts a ResponseRunnable with arg, a no-update reply posts notice 19, and
            // an error posts notice 20. Any other combination posts nothing.
            if (response instanceof TLRPC.TL_help_appUpdate) {
                TLRPC.TL_help_appUpdate tL_help_appUpdate = (TLRPC.TL_help_appUpdate) response;
                AndroidUtilities.runOnUIThread(new ResponseRunnable(launchActivity, tL_help_appUpdate, this.arg, 24));
            } else if (response instanceof TLRPC.TL_help_noAppUpdate) {
                AndroidUtilities.runOnUIThread(new NoticeRunnable(19));
            } else if (error != null) {
                AndroidUtilities.runOnUIThread(new NoticeRunnable(error, 20));
            }
                break;
            case 3:
            ResponseFragment responseFragment = (ResponseFragment) this.target;
            AndroidUtilities.runOnUIThread(new ResponseRunnable(responseFragment, response, this.arg, 25));
                break;
            case 4:
            ProgressFragment progressFragment = (ProgressFragment) this.target;
            AndroidUtilities.runOnUIThread(new ProgressRunnable(progressFragment, this.arg, response, 11));
                break;
            case 5:
            GiftInfoSheet.onResponse((GiftInfoSheet) this.target, this.arg, response);
                break;
            case 6:
            ResultSheet resultSheet = (ResultSheet) this.target;
            AndroidUtilities.runOnUIThread(new ProgressRunnable(resultSheet, this.arg, response, 15));
                break;
            case 7:
            AndroidUtilities.runOnUIThread(new ProgressRunnable(response, this.arg, (Article) this.target, 21));
                break;
            case 8:
            GenericCallbackTask task = (GenericCallbackTask) this.target;
            // Each story is mapped through task.mapStory on the delivering thread before the list
            // and the raw response are posted together.
            if (response instanceof TL_stories.TL_stories_stories) {
                ArrayList storyItems = new ArrayList();
                for (int i = 0; i < ((TL_stories.TL_stories_stories) response).stories.size(); i++) {
                    storyItems.add(task.mapStory(((TL_stories.TL_stories_stories) response).stories.get(i)));
                }
                AndroidUtilities.runOnUIThread(new StoriesRunnable(task, storyItems, (TL_stories.TL_stories_stories) response, this.arg, 19));
            } else {
                // Any other response, including null after an error, posts StoryFoundCallback with
                // kind 1 instead.
                AndroidUtilities.runOnUIThread(new StoryFoundCallback(task, 1));
            }
                break;
            // Every kind outside 0 to 8 treats target as a TranslationView.
            default:
            TranslationView translationView = (TranslationView) this.target;
            AndroidUtilities.runOnUIThread(new TranslationResultRunnable(translationView, response, this.arg));
                break;
        }
    }
}
