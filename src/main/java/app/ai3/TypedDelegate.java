package app.ai3;

import org.json.JSONArray;
import org.json.JSONObject;

import org.telegram.ui.Components.v81;

import app.discover.DiscoverResult;
import app.square.SquareFeedFragment;
import app.square.SquareFeeds;
import app.square.SquareHelper;
import app.square.SquarePostFragment;
import app.square.UserPostsFragment;

/**
 * Merged request callback; {@code kind} picks the role.
 * 22: the Square user page's profile (GET /v1/square/users/{id}) replaces the user shown.
 * 23: the Square post detail's post (GET /v1/square/posts/{id}); the fresh post is also queued
 * for the feed.
 * 24: player events of the Square video screen (ready, ended, error).
 * 29: a page of the block list (GET /v1/blocks) is parsed into a DiscoverResult and handed on to
 * the target callback.
 * 19: the cloud backup state loaded for CloudBackupFragment.
 * 9: the round-video editor's trim bar; the left handle moves the selection start, the preview
 * seeks there and the length label is updated.
 */
public final class TypedDelegate implements AiResultCallback, org.telegram.ui.Components.f91.Delegate, v81.Delegate, org.telegram.ui.Components.ReorderDelegate {
    public final Object target;
    public final int kind;

    public TypedDelegate(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onResult(Object result) {
        switch (kind) {
            case 0: {
                // Step 2c of the features screen's AI self-test; the account check follows.
                LuckgramFeaturesFragment fragment = (LuckgramFeaturesFragment) target;
                fragment.appendLog("OK: " + result);
                LuckgramFeaturesFragment.runAccountCheck(fragment);
                break;
            }
            case 19:
                // The cloud backup state of CloudBackupFragment: a backup, or none (null).
                ((app.backup.CloudBackupView) target).onCloudState((app.backup.BackupInfo) result);
                break;
            case 22: {
                UserPostsFragment fragment = (UserPostsFragment) target;
                JSONObject author = ((JSONObject) result).optJSONObject("author");
                if (author != null) {
                    fragment.userInfo = SquareFeeds.parseUser(author);
                }
                fragment.refreshTitle();
                break;
            }
            case 23: {
                SquarePostFragment fragment = (SquarePostFragment) target;
                fragment.loading = false;
                fragment.loadFailed = false;
                fragment.post = SquareFeeds.parseFeedPost((JSONObject) result);
                SquareFeedFragment.queueUpdate(fragment.post);
                fragment.showProgress();
                break;
            }
            case 29: {
                JSONObject json = (JSONObject) result;
                DiscoverResult page = new DiscoverResult();
                JSONArray items = json.optJSONArray("items");
                if (items != null) {
                    for (int i = 0; i < items.length(); i++) {
                        JSONObject item = items.optJSONObject(i);
                        String id = item == null ? "" : item.optString("user", "");
                        if (!id.isEmpty()) {
                            page.ids.add(id);
                        }
                    }
                }
                page.nextCursor = SquareFeeds.optNonEmptyString("next_cursor", json);
                ((AiResultCallback) target).onResult(page);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onError2(LuckgramAiError error) {
        switch (kind) {
            case 0: {
                LuckgramFeaturesFragment fragment = (LuckgramFeaturesFragment) target;
                fragment.appendLog("FAIL: " + error);
                LuckgramFeaturesFragment.runAccountCheck(fragment);
                break;
            }
            case 19:
                ((app.backup.CloudBackupView) target).onCloudStateError(error);
                break;
            case 22: {
                SquareHelper.handleError((UserPostsFragment) target, error);
                break;
            }
            case 23: {
                SquarePostFragment fragment = (SquarePostFragment) target;
                fragment.loading = false;
                fragment.loadFailed = true;
                fragment.showProgress();
                SquareHelper.handleError(fragment, error);
                break;
            }
            case 29: {
                ((AiResultCallback) target).onError2(error);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onLeftProgressChanged(float progress) {
        app.zendevex.ZendeVexEditDialog dialog = (app.zendevex.ZendeVexEditDialog) target;
        dialog.trimStart = progress;
        app.zendevex.ZendeVexEditDialog.seekPlayer(dialog, progress);
        dialog.updateDurationLabel();
    }

    @Override
    public void onRightProgressChanged(float progress) {
        // The selection keeps its length, so the end follows the start.
        app.zendevex.ZendeVexEditDialog dialog = (app.zendevex.ZendeVexEditDialog) target;
        dialog.trimStart = Math.max(0f, progress - dialog.maxRatio);
        app.zendevex.ZendeVexEditDialog.seekPlayer(dialog, dialog.trimStart);
        dialog.updateDurationLabel();
    }

    @Override
    public void didStartDragging(int type) {
    }

    @Override
    public void didStopDragging(int type) {
    }

    @Override
    public void onStateChanged(boolean playWhenReady, int playbackState) {
        if (kind != 24) {
            return;
        }
        app.square.StoryFragment fragment = (app.square.StoryFragment) target;
        if (fragment.destroyed) {
            return;
        }
        if (playbackState == v81.STATE_READY) {
            fragment.isPrepared = true;
            if (fragment.progressView != null) {
                fragment.progressView.setVisibility(android.view.View.GONE);
            }
        } else if (playbackState == v81.STATE_ENDED) {
            fragment.finished = true;
        }
        fragment.updatePlayButton();
    }

    @Override
    public void onError(v81 player, Exception e) {
        if (kind != 24) {
            return;
        }
        app.square.StoryFragment fragment = (app.square.StoryFragment) target;
        if (fragment.destroyed) {
            return;
        }
        if (fragment.progressView != null) {
            fragment.progressView.setVisibility(android.view.View.GONE);
        }
        if (fragment.errorView != null) {
            fragment.errorView.setText(SquareHelper.getLocalizer().chinese ? "\u89c6\u9891\u65e0\u6cd5\u64ad\u653e" : "This video can't be played");
            fragment.errorView.setVisibility(android.view.View.VISIBLE);
        }
        fragment.updatePlayButton();
    }

    /** As a reorder delegate (client use): whether the page at position is the selected one. */
    @Override
    public boolean isPageSelected(int position) {
        return false;
    }
}
