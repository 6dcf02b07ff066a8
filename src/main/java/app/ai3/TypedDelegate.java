package app.ai3;

import org.json.JSONArray;
import org.json.JSONObject;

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
 * 29: a page of the block list (GET /v1/blocks) is parsed into a DiscoverResult and handed on to
 * the target callback.
 */
public final class TypedDelegate implements AiResultCallback {
    public final Object target;
    public final int kind;

    public TypedDelegate(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onResult(Object result) {
        switch (kind) {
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
}
