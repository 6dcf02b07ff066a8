package app.square;

import android.graphics.Bitmap;
import android.net.Uri;

import j$.util.DesugarTimeZone;

import java.io.ByteArrayOutputStream;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ImageLoader;
import org.telegram.ui.o31;

import app.model.FeedUser;
import app.media.FeedVideo;
import app.paging.FeedPage;
import app.events.EventQueue;
import app.ai3.LuckgramSettings;
import app.ai3.AiClient;
import app.bitstream.QueueRetryCallback;

/**
 * Declared abstract and holds only static members.
 */
public abstract class SquareFeeds {
    /**
     * Null until pendingQueue first builds it from the saved settings string.
     */
    public static EventQueue eventQueue;
    /**
     * Set true just before the events POST is dispatched; while it is true, flushEvents only
     * reschedules itself.
     */
    public static boolean eventsSending;

    /**
     * Any tab other than "hot" or "recommend", null included, falls back to "latest". Example:
     * ("new", "a b") gives "/v1/square/feed?tab=latest&cursor=a+b", since URLEncoder writes a
     * space as "+". A null cursor leaves the cursor parameter out.
     */
    public static String buildFeedUrl(String tab, String cursor) {
        if (!"hot".equals(tab) && !"recommend".equals(tab)) {
            tab = "latest";
        }
        StringBuilder sb = new StringBuilder("/v1/square/feed?tab=");
        sb.append(tab);
        if (cursor != null) {
            sb.append("&cursor=");
            try {
                cursor = URLEncoder.encode(cursor, "UTF-8");
            } catch (Exception ignore) {
            }
            sb.append(cursor);
        }
        return sb.toString();
    }

    /**
     * A null text becomes "" and any other text is trimmed. A null key list gives an empty array,
     * and keys keep their order.
     */
    public static JSONObject buildPostBody(String text, List<String> imageKeys) throws JSONException {
        JSONArray keys = new JSONArray();
        if (imageKeys != null) {
            for (String key : imageKeys) {
                keys.put(key);
            }
        }
        return new JSONObject()
                .put("text", text == null ? "" : text.trim())
                .put("image_keys", keys);
    }

    /**
     * The sizes list must be non-null, and a null element would throw when unboxed; "count" always
     * equals the number of sizes sent.
     */
    public static JSONObject buildUploadMeta(String contentType, ArrayList<Long> sizes) throws JSONException {
        JSONArray sizeArray = new JSONArray();
        for (Long size : sizes) {
            sizeArray.put(size.longValue());
        }
        return new JSONObject()
                .put("count", sizes.size())
                .put("content_type", contentType)
                .put("sizes", sizeArray);
    }

    /**
     * A null root or a missing "uploads" array gives an empty list. Entries that are not objects,
     * have an empty key or lack an https URL are skipped silently, so the result can be shorter
     * than the array.
     */
    public static ArrayList<PreviewLink> parseUploads(JSONObject root) {
        ArrayList<PreviewLink> uploads = new ArrayList<>();
        JSONArray array = root == null ? null : root.optJSONArray("uploads");
        if (array == null) {
            return uploads;
        }
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.optJSONObject(i);
            if (object == null) {
                continue;
            }
            String key = object.optString("key", "");
            String url = validHttpsUrl(optNonEmptyString("url", object));
            if (!key.isEmpty() && url != null) {
                PreviewLink upload = new PreviewLink();
                upload.key = key;
                upload.url = url;
                uploads.add(upload);
            }
        }
        return uploads;
    }

    /**
     * Returns a thumbnail bitmap together with JPEG bytes (quality 85) of the image fitted to a
     * longest side of 2048, or null when decoding or compression fails. Example: 4000x3000 becomes
     * 2048x1536 for the bytes and 256x192 for the thumbnail.
     */
    public static BitmapData prepareImageUpload(Uri uri) {
        Bitmap source = ImageLoader.loadBitmap(null, uri, 2048f, 2048f, true);
        if (source == null) {
            return null;
        }
        int[] full = fitDimensions(source.getWidth(), source.getHeight(), 2048);
        // When the decoded bitmap already fits, it is reused instead of copied.
        Bitmap fullBitmap = full[0] == source.getWidth() && full[1] == source.getHeight()
                ? source
                : Bitmap.createScaledBitmap(source, full[0], full[1], true);
        // The source is recycled only when a scaled copy replaced it, so the bitmap still in use
        // is never freed here.
        if (fullBitmap != source) {
            source.recycle();
        }

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (!fullBitmap.compress(Bitmap.CompressFormat.JPEG, 85, out)) {
            fullBitmap.recycle();
            return null;
        }

        int[] thumb = thumbnailSize(fullBitmap.getWidth(), fullBitmap.getHeight());
        Bitmap smallBitmap = Bitmap.createScaledBitmap(fullBitmap, thumb[0], thumb[1], true);
        // createScaledBitmap can hand back the same bitmap when the size is unchanged (for example
        // 200x100), and recycling it then would free the returned thumbnail.
        if (smallBitmap != fullBitmap) {
            fullBitmap.recycle();
        }

        return new BitmapData(smallBitmap, out.toByteArray());
    }

    public static void enqueueEvents(ArrayList<ViewEvent> events) {
        // Does nothing for an empty list or when the "square" setting is off.
        if (events.isEmpty() || !LuckgramSettings.isEnabled("square")) {
            return;
        }
        EventQueue queue = pendingQueue();
        ((ArrayList) queue.events).addAll(events);
        ArrayList pending = (ArrayList) queue.events;
        // Keep only the newest 500 events
        while (pending.size() > 500) {
            pending.remove(0);
        }
        // The queue is saved before the flush so the stored copy matches what is in memory.
        savePendingQueue();
        flushEvents(false);
    }

    public static void flushEvents(boolean force) {
        // Cancelling first means at most one delayed flush stays posted, because every path below
        // that waits posts the same runnable again.
        AndroidUtilities.cancelRunOnUIThread(flushRunnable);
        EventQueue queue = pendingQueue();
        ArrayList pending = (ArrayList) queue.events;
        if (pending.size() == 0) {
            return;
        }
        if (eventsSending) {
            AndroidUtilities.runOnUIThread(flushRunnable, 30000);
            return;
        }
        // Wait for a bigger batch unless forced or the queue has aged enough
        if (!force && !pending.isEmpty() && pending.size() < 20
                && System.currentTimeMillis() - queue.createdAt < 30000) {
            AndroidUtilities.runOnUIThread(flushRunnable, 30000);
            return;
        }
        JSONObject body = null;
        if (!pending.isEmpty()) {
            JSONArray batch = new JSONArray();
            // At most the first 100 events, which are the oldest, go in one request. An event
            // whose toJson throws is skipped, so the batch can hold fewer than that.
            for (int i = 0; i < Math.min(100, pending.size()); i++) {
                try {
                    batch.put(((ViewEvent) pending.get(i)).toJson());
                } catch (Exception ignore) {
                }
            }
            try {
                body = new JSONObject().put("events", batch);
            } catch (Exception ignore) {
            }
        }
        if (body == null) {
            return;
        }
        JSONArray events = body.optJSONArray("events");
        // The count handed to the callback is the number of events actually serialized, not the
        // queue size.
        int count = events == null ? 0 : events.length();
        eventsSending = true;
        AiClient.getInstance().runInBackground("POST", "/v1/square/events", body, new QueueRetryCallback(count));
    }

    /**
     * The same instance is used for posting and cancelling, so cancelRunOnUIThread can remove a
     * delayed flush posted earlier.
     */
    public static final o31 flushRunnable = new o31(19);

    /**
     * Reads the "square_events_queue" key, passing null when nothing is saved; createdAt is the
     * time the queue object is built, not when its first event arrived.
     */
    public static EventQueue pendingQueue() {
        if (eventQueue == null) {
            eventQueue = new EventQueue(
                    LuckgramSettings.getString2("square_events_queue", null),
                    System.currentTimeMillis()
            );
        }
        return eventQueue;
    }

    public static void savePendingQueue() {
        // Writes under the same key pendingQueue reads, using the queue's toString form.
        LuckgramSettings.putString2("square_events_queue", pendingQueue().toString());
    }

    public static final String[] reportReasons = {"spam", "scam", "porn", "violence", "hate", "impersonation", "other"};

    public static String formatDuration(int seconds) {
        // Negative input is clamped to 0, and seconds are zero-padded to two digits while minutes
        // are not. Example: 125 gives "2:05", and 3605 gives "60:05".
        int safeSeconds = Math.max(0, seconds);
        return (safeSeconds / 60) + ":" + (safeSeconds % 60 < 10 ? "0" : "") + (safeSeconds % 60);
    }

    public static long parseTimestamp(String s) {
        if (s == null || s.isEmpty()) {
            return 0L;
        }
        // The millisecond pattern is tried first, then whole seconds; X accepts "Z" or a numeric
        // offset. Null, empty or unparseable input gives 0.
        String[] patterns = {"yyyy-MM-dd'T'HH:mm:ss.SSSX", "yyyy-MM-dd'T'HH:mm:ssX"};
        for (String pattern : patterns) {
            try {
                // A fresh formatter for each attempt avoids sharing SimpleDateFormat, which is not
                // thread-safe.
                SimpleDateFormat fmt = new SimpleDateFormat(pattern, Locale.US);
                fmt.setTimeZone(DesugarTimeZone.getTimeZone("UTC"));
                Date d = fmt.parse(s);
                if (d != null) {
                    return d.getTime();
                }
            } catch (ParseException ignore) {
            }
        }
        return 0L;
    }

    /**
     * root must be non-null, since optJSONArray is called on it directly. Posts with an empty id
     * are dropped, and nextCursor is null when absent or empty, which buildFeedUrl treats as no
     * cursor.
     */
    public static FeedPage parseFeedPage(JSONObject root) {
        FeedPage page = new FeedPage();
        JSONArray items = root.optJSONArray("items");
        if (items != null) {
            for (int i = 0; i < items.length(); i++) {
                JSONObject object = items.optJSONObject(i);
                if (object == null) {
                    continue;
                }
                PreviewEntry post = parseFeedPost(object);
                if (!post.id.isEmpty()) {
                    ((ArrayList) page.items).add(post);
                }
            }
        }
        page.nextCursor = optNonEmptyString("next_cursor", root);
        return page;
    }

    public static PreviewEntry parseFeedPost(JSONObject object) {
        PreviewEntry post = new PreviewEntry();
        post.id = object.optString("id", "");
        post.author = parseUser(object.optJSONObject("author"));
        post.text = object.optString("text", "");
        JSONArray images = object.optJSONArray("images");
        if (images != null) {
            // At most 9 images are kept, counting only those with a valid https URL.
            for (int i = 0; i < images.length() && post.images.size() < 9; i++) {
                JSONObject imageObject = images.optJSONObject(i);
                String url = imageObject == null ? null : validHttpsUrl(optNonEmptyString("url", imageObject));
                if (url != null) {
                    PreviewSource image = new PreviewSource();
                    image.url = url;
                    imageObject.optInt("width", 0);
                    imageObject.optInt("height", 0);
                    post.images.add(image);
                }
            }
        }
        JSONObject videoObject = object.optJSONObject("video");
        FeedVideo video = null;
        if (videoObject != null) {
            // A video is built only when its own URL is https; the cover URL may still be null,
            // and negative sizes and duration are clamped to 0.
            String url = validHttpsUrl(optNonEmptyString("url", videoObject));
            if (url != null) {
                video = new FeedVideo();
                video.url = url;
                video.coverUrl = validHttpsUrl(optNonEmptyString("cover_url", videoObject));
                video.width = Math.max(0, videoObject.optInt("width", 0));
                video.height = Math.max(0, videoObject.optInt("height", 0));
                video.durationSeconds = Math.max(0, videoObject.optInt("duration_seconds", 0));
            }
        }
        post.video = video;
        // A video post shows no images
        if (video != null) {
            post.images.clear();
        }
        post.likeCount = Math.max(0, object.optInt("like_count", 0));
        post.commentCount = Math.max(0, object.optInt("comment_count", 0));
        post.liked = object.optBoolean("liked", false);
        post.createdAt = parseTimestamp(object.optString("created_at", ""));
        // Any status other than "hidden", a missing one included, is stored as "published".
        post.status = "hidden".equals(object.optString("status", "published")) ? "hidden" : "published";
        String reason = optNonEmptyString("hidden_reason", object);
        // "hidden_reason" is preferred, "reason" is the fallback, and the result is null when
        // neither is a non-empty string.
        post.hiddenReason = reason == null ? optNonEmptyString("reason", object) : reason;
        return post;
    }

    public static FeedUser parseUser(JSONObject object) {
        FeedUser user = new FeedUser();
        // A null author gives a user with default fields instead of null.
        if (object == null) {
            return user;
        }
        user.id = object.optString("id", "");
        user.displayName = object.optString("display_name", "");
        user.avatarUrl = validHttpsUrl(optNonEmptyString("avatar_url", object));
        // username is null when missing or empty, while displayName and bio default to "".
        user.username = optNonEmptyString("username", object);
        user.bio = object.optString("bio", "");
        return user;
    }

    public static VideoItem parseReply(JSONObject object) {
        VideoItem reply = new VideoItem();
        reply.id = object.optString("id", "");
        object.optString("post_id", "");
        reply.parentId = optNonEmptyString("parent_id", object);
        reply.author = parseUser(object.optJSONObject("author"));
        reply.text = object.optString("text", "");
        reply.createdAt = parseTimestamp(object.optString("created_at", ""));
        // Statuses are normalized the same way as in parseFeedPost.
        reply.status = "hidden".equals(object.optString("status", "published")) ? "hidden" : "published";
        if (optNonEmptyString("hidden_reason", object) == null) {
            optNonEmptyString("reason", object);
        }
        return reply;
    }

    /**
     * Target keeps its order, and posts whose id is already present are skipped. Because target
     * grows as posts are added, a second copy inside posts is skipped too. Ids are compared with
     * equals, so each target id must be non-null.
     */
    public static void mergeUniquePosts(ArrayList<PreviewEntry> target, List<PreviewEntry> posts) {
        for (PreviewEntry post : posts) {
            boolean found = false;
            for (PreviewEntry current : target) {
                if (current.id.equals(post.id)) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                target.add(post);
            }
        }
    }

    public static String encodeUrlComponent(String value) {
        try {
            // A literal "+" was already encoded as "%2B", so only the "+" signs standing for
            // spaces become "%20". Example: "a b+c" gives "a%20b%2Bc".
            return URLEncoder.encode(value, "UTF-8").replace("+", "%20");
        } catch (Exception ignore) {
            return value.replace("+", "%20");
        }
    }

    public static String validHttpsUrl(String url) {
        return url != null && url.startsWith("https://") ? url : null;
    }

    /**
     * A non-positive side gives {0, 0}. Larger images are scaled to keep the aspect ratio with
     * each side at least 1. Example: 10000x2 with maxSide 2048 gives ratio 0.2048, so 2048x0.41,
     * and the 0.41 rounds to 0 and is raised to 1.
     */
    public static int[] fitDimensions(int width, int height, int maxSide) {
        if (width <= 0 || height <= 0) {
            return new int[]{0, 0};
        }
        int maxCurrent = Math.max(width, height);
        if (maxCurrent <= maxSide) {
            return new int[]{width, height};
        }
        double ratio = (double) maxSide / maxCurrent;
        return new int[]{Math.max(1, (int) Math.round(width * ratio)), Math.max(1, (int) Math.round(height * ratio))};
    }

    /**
     * Same scaling as fitDimensions with the longest side fixed at 256, but without the check for
     * non-positive sides.
     */
    public static int[] thumbnailSize(int width, int height) {
        int maxSide = 256;
        int maxCurrent = Math.max(width, height);
        if (maxCurrent <= maxSide) {
            return new int[]{width, height};
        }
        double ratio = (double) maxSide / maxCurrent;
        return new int[]{Math.max(1, (int) Math.round(width * ratio)), Math.max(1, (int) Math.round(height * ratio))};
    }

    public static int millisToSeconds(long millis) {
        // Division truncates, so 1999 gives 1, and negative input gives 0.
        return (int) Math.max(0, millis / 1000);
    }

    public static String optNonEmptyString(String key, JSONObject object) {
        if (object == null || !object.has(key) || object.isNull(key)) {
            return null;
        }
        // optString turns non-string values into text, so a number 5 is returned as "5"; absent,
        // JSON-null and empty values give null.
        String value = object.optString(key, null);
        return value == null || value.isEmpty() ? null : value;
    }
}
