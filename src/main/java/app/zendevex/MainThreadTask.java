/*
 * Runs one of several UI-thread actions chosen by kind, reusing the same six untyped fields for
 * each. Kind 0 finishes a square-video conversion: on cancel or failure it resets the dialog's
 * progress state, and on success it describes the output file as a round video, hands it to the
 * fragment and closes the dialog. Kinds 1 and 2, set by the third constructor, pass their fields
 * to static helpers on MessagesStorage and TopicsController. Any other kind, as set by the second
 * constructor, opens a story from a server response. Each constructor fixes what the fields mean,
 * so run must cast them back the same way.
 */
package app.zendevex;

import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.telegram.messenger.BaseController;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MediaController;
import org.telegram.messenger.MessagesStorage;
import org.telegram.messenger.R;
import org.telegram.messenger.TopicsController;
import org.telegram.messenger.VideoEditedInfo;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.tl.TL_stories;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.Components.gm;
import org.telegram.ui.Components.BulletinFactory;
import org.telegram.ui.LaunchActivity;
import org.telegram.ui.DialogsActivity;

import app.storyviewer.StoryPlaceProvider;

public final class MainThreadTask implements Runnable {
    /**
     * Selects the branch in run; the first constructor sets 0, the second 3, and the third takes
     * it from the caller.
     */
    public final int kind;
    public final Object target;
    public final Object payload;
    public final boolean flag;
    public final int count;
    public final long value;

    /**
     * Built by the conversion thread when it ends; size is the square output edge in pixels and
     * estimatedDuration is the trimmed length in milliseconds.
     */
    public MainThreadTask(ConvertJob job, ConvertContext context, boolean failed, int size, long estimatedDuration) {
        this.kind = 0;
        this.target = job;
        this.payload = context;
        this.flag = failed;
        this.count = size;
        this.value = estimatedDuration;
    }

    public MainThreadTask(LaunchActivity activity, TLObject object, int storyId, long peerId, boolean animated) {
        this.kind = 3;
        this.target = activity;
        this.payload = object;
        this.count = storyId;
        this.value = peerId;
        this.flag = animated;
    }

    /**
     * run reads kind 1 with a MessagesStorage target and kind 2 with a TopicsController target;
     * any other kind falls into the story branch, which casts target to LaunchActivity.
     */
    public MainThreadTask(BaseController base, long scopeKey, List<?> messages, boolean flag, int limit, int kind) {
        this.kind = kind;
        this.target = base;
        this.value = scopeKey;
        this.payload = messages;
        this.flag = flag;
        this.count = limit;
    }

    @SuppressWarnings({"unused", "unchecked", "rawtypes"})
    @Override
    public void run() {
        switch (kind) {
            case 0: {
                ConvertJob job = (ConvertJob) target;
                ConvertContext context = (ConvertContext) payload;
                boolean failed = flag;
                int outputSize = count;
                long estimatedDuration = value;
                ZendeVexEditDialog dialog = context.dialog;
                // A cancelled job resets the dialog only if it is still the dialog's current
                // converter; otherwise the UI belongs to a newer job or was already reset.
                if (job.cancelled) {
                    if (dialog.converter == context.job) {
                        dialog.converter = null;
                        dialog.showProgress(false);
                        if (dialog.player != null) {
                            dialog.player.C();
                        }
                    }
                    break;
                }
                if (failed) {
                    // The failure toast appears only for the current job, so a job the user
                    // already dropped stays silent.
                    if (dialog.converter != context.job) {
                        break;
                    }
                    dialog.converter = null;
                    dialog.showProgress(false);
                    Toast.makeText(dialog.getContext(), ZendeVexStrings.getString(6),
                            Toast.LENGTH_SHORT).show();
                    if (dialog.player != null) {
                        dialog.player.C();
                    }
                    break;
                }

                // Describe the converted square file as a round video.
                VideoEditedInfo info = new VideoEditedInfo();
                // Start and end of -1 are the same open-bound convention the click handler uses,
                // so the whole converted file is described.
                info.zendeVex = true;
                info.startTime = -1;
                info.endTime = -1;
                info.originalPath = job.outputFile.getAbsolutePath();
                // All four dimensions use the square edge, so an edge of 384 gives a 384 by 384
                // video with equal original and result sizes.
                info.originalWidth = outputSize;
                info.resultWidth = outputSize;
                info.originalHeight = outputSize;
                info.resultHeight = outputSize;
                info.framerate = job.info.frameRate;
                info.estimatedDuration = estimatedDuration;
                // estimatedDuration is in milliseconds and originalDuration in microseconds, so
                // 6000 becomes 6000000.
                info.originalDuration = estimatedDuration * 1000L;
                // The size is read from the file that was actually written.
                info.estimatedSize = job.outputFile.length();

                File out = job.outputFile;
                // If the job was dropped between the worker finishing and this task running, the
                // finished file has no owner and is deleted.
                if (dialog.converter != context.job) {
                    out.delete();
                    break;
                }
                dialog.converter = null;
                // ready makes later convert taps in ZendeVexClickListener do nothing.
                dialog.ready = true;
                MediaController.PhotoEntry entry = new MediaController.PhotoEntry(0, 0, 0, out.getAbsolutePath(),
                        0, true, 0, 0, 0);
                dialog.fragment.q(entry, info, true, 0, 0, false, 0);
                dialog.dismiss();
                // The dialog's optional callback runs only after the entry is handed over and the
                // dialog is dismissed.
                gm onDone = dialog.videoEntry;
                if (onDone != null) {
                    onDone.run();
                }
                break;
            }
            case 1: {
                MessagesStorage storage = (MessagesStorage) target;
                long did = value;
                List finalTasks = (List) payload;
                boolean calllog = flag;
                int topicKey = count;
                // The fields go to MessagesStorage.e0 unchanged, with value and payload before
                // flag and count.
                MessagesStorage.e0(storage, did, finalTasks, calllog, topicKey);
                break;
            }
            case 2: {
                TopicsController tc = (TopicsController) target;
                long did = value;
                ArrayList topics = (ArrayList) payload;
                boolean endReached = flag;
                int offsetId = count;
                // The argument order differs from kind 1: count comes first and the target fourth.
                TopicsController.m(offsetId, did, topics, tc, endReached);
                break;
            }
            default: {
                LaunchActivity context = (LaunchActivity) target;
                TLObject response = (TLObject) payload;
                int storyId = count;
                long peerId = value;
                boolean animated = flag;
                Pattern pattern = LaunchActivity.linkPattern;
                // Any response other than a stories list, including null, shows the
                // story-not-found bulletin.
                if (!(response instanceof TL_stories.TL_stories_stories)) {
                    BulletinFactory.Y().R(R.raw.error, 36, LocaleController.getString(R.string.StoryNotFound))
                            .k(false);
                    break;
                }
                TL_stories.StoryItem storyItem = null;
                TL_stories.TL_stories_stories stories = (TL_stories.TL_stories_stories) response;
                // Linear search for the first story whose id matches the requested one, since the
                // list may hold others.
                for (int i = 0; i < stories.stories.size(); i++) {
                    if (stories.stories.get(i).id == storyId) {
                        storyItem = stories.stories.get(i);
                        break;
                    }
                }
                if (storyItem == null) {
                    BulletinFactory.Y().R(R.raw.error, 36, LocaleController.getString(R.string.StoryNotFound))
                            .k(false);
                    break;
                }
                storyItem.dialogId = peerId;
                // With no last fragment, nothing is shown and the task ends quietly.
                BaseFragment fragment = LaunchActivity.getLastFragment();
                if (fragment != null) {
                    StoryPlaceProvider videoStreamOut = null;
                    if (fragment instanceof DialogsActivity) {
                        // Only the dialogs screen supplies a place provider; any exception while
                        // building it is swallowed and the viewer gets null.
                        try {
                            videoStreamOut = StoryPlaceProvider.of(((DialogsActivity) fragment).D0.h);
                        } catch (Exception ignored) {
                        }
                    }
                    fragment.getOrCreateStoryViewer().v();
                    ArrayList<Long> peers = new ArrayList<>();
                    peers.add(peerId);
                    // The flag is set before F is called and only when animated is true.
                    if (animated) {
                        fragment.getOrCreateStoryViewer().v1 = true;
                    }
                    fragment.getOrCreateStoryViewer().F(context, storyItem, peers, 0, null, null, videoStreamOut, false);
                }
                break;
            }
        }
    }
}
