/*
 * Imitates the backend HTTP API in memory. handleRequest answers link, billing, feedback, backup
 * and block routes itself, hands nearby, square and agent paths to their handlers, and returns
 * null for other paths. All state sits in public fields of one instance: the link flag, blocked
 * ids, seeded users and posts, comments, likes, rate-limit timestamps, profile and backup. The
 * handlers read and change these fields in place. Static helpers parse bodies and queries, build
 * 200, error and 429 responses and format UTC times, while decoratePost and paginate turn stored
 * posts into response copies. Only handleRequest is synchronized, so direct calls to the handlers
 * are not serialized.
 */
package app.discover;

import android.media.MediaMetadataRetriever;

import app.article.HotFeedComparator;


import java.io.File;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.telegram.messenger.ApplicationLoader;

import app.telegram.dispatch.RecentFeedComparator;

import app.api.ApiResponse;

/**
 * In-memory mock of the backend API. Request handling is synchronized because
 * the mock state is not thread-safe.
 */
public final class MockBackend {
    /**
     * Used only to shuffle nearby results, so their order varies from call to call.
     */
    public final Random random = new Random();
    /**
     * Starts true. DELETE /v1/link clears it, and a started link sets it again on the next
     * /v1/link check. Most writes and reads reject with 403 not_linked while it is false.
     */
    public boolean linked = true;
    /**
     * Holds user id strings. It filters nearby results, the feed (through isVisible) and user
     * pages, so blocking someone hides their content everywhere.
     */
    public final HashSet blockedUserIds = new HashSet();
    /**
     * Filled once by the constructor with seven users and never changed afterwards.
     */
    public final ArrayList nearbyUsers = new ArrayList();
    /**
     * Kept newest first. The seeds are added in order of decreasing created_at_ms, and new posts
     * are inserted at index 0.
     */
    public final ArrayList posts = new ArrayList();
    /**
     * Appended in creation order, so the comment list for a post comes back oldest first.
     */
    public final ArrayList comments = new ArrayList();
    /**
     * The caller's likes. Because it is a set, liking the same post twice counts once.
     */
    public final HashSet likedPostIds = new HashSet();
    /**
     * Keys a post may reference in image_keys, video_key or cover_key. A key missing from the set
     * makes post creation fail.
     */
    public final HashSet uploadedKeys = new HashSet();
    /**
     * Millisecond timestamps, oldest first, pruned and appended by checkRateLimit.
     */
    public final ArrayList postTimes = new ArrayList();
    public final ArrayList commentTimes = new ArrayList();
    /**
     * Shared by upload keys, post ids and comment ids. Starting at 100 keeps new post ids clear of
     * the seeded p0 to p24.
     */
    public int idCounter = 100;
    /**
     * Maps a reported id to an Integer count. Posts and comments share it, keyed only by id.
     */
    public final HashMap reportCounts = new HashMap();
    /**
     * The body of the last accepted profile PUT. When it is null, creating posts and comments is
     * refused with profile_required.
     */
    public JSONObject profile;
    /**
     * The last accepted presence payload. It counts as visible only until nearbyExpiresAtMs.
     */
    public JSONObject nearbyMe;
    public long nearbyExpiresAtMs;
    /**
     * Counts every nearby list query over this instance's life. From the 31st query on, each gets
     * a 429.
     */
    public int nearbyQueryCount;
    /**
     * Counts accepted presence updates over this instance's life. Invalid updates are rejected
     * before the increment.
     */
    public int nearbyUpdateCount;
    /**
     * Total number of square events accepted, summed across requests.
     */
    public int receivedEventCount;

    /**
     * Seeds seven nearby users and 25 posts spread one hour apart. A row that fails to build is
     * skipped silently.
     */
    public MockBackend() {
        // Each row holds id, display name, bio and distance bucket, in that order.
        String[][] users = {
                {"m1", "Alice", "\u559c\u6b22\u5496\u5561\u548c\u5f92\u6b65", "500m"},
                {"m2", "Bob", "Android developer", "500m"},
                {"m3", "\u5c0f\u6797", "\u5468\u672b\u4e00\u8d77\u6253\u7403", "1km"},
                {"m4", "Carol", "", "1km"},
                {"m5", "Dave", "Photographer", "3km"},
                {"m6", "\u738b\u4e94", "\u65b0\u642c\u6765\u7684\u90bb\u5c45", "10km"},
                {"m7", "Eve", "Hi!", "far"}
        };
        for (int i = 0; i < users.length; i++) {
            String[] u = users[i];
            try {
                nearbyUsers.add(new JSONObject()
                        .put("id", u[0])
                        .put("display_name", u[1])
                        .put("bio", u[2])
                        .put("username", "mock_" + u[0])
                        .put("distance_bucket", u[3]));
            } catch (Exception ignored) {
            }
        }
        // Read once, so post i is exactly i hours older than post 0, which fixes the seeded feed
        // order.
        long now = System.currentTimeMillis();
        // Authors repeat every seven posts. Post 9, for example, takes users[2], so its author is
        // m3.
        for (int i = 0; i < 25; i++) {
            String[] u = users[i % 7];
            try {
                JSONObject author = new JSONObject()
                        .put("id", u[0])
                        .put("display_name", u[1])
                        .put("username", "mock_" + u[0])
                        .put("bio", u[2]);
                JSONArray images = new JSONArray();
                // Gives post i i % 4 images: post 0 has none, post 3 has three, post 5 has one.
                for (int k = 0; k < i % 4; k++) {
                    images.put(new JSONObject()
                            .put("url", "https://mock-media.example/mock-image/" + i + "_" + k + ".png")
                            .put("width", 1)
                            .put("height", 1));
                }
                // like_count is i * 7 % 13, so post 3 gets 21 % 13 = 8. The stored comment_count
                // of 0 is replaced by decoratePost when the post is served.
                posts.add(new JSONObject()
                        .put("id", "p" + i)
                        .put("author", author)
                        .put("text", (i % 2 == 0 ? "Mock \u5e16\u5b50 #" : "Mock post #") + i)
                        .put("images", images)
                        .put("like_count", i * 7 % 13)
                        .put("comment_count", 0)
                        .put("created_at_ms", now - i * 3600000L)
                        .put("status", "published"));
            } catch (Exception ignored) {
            }
        }
    }

    /** A published app release offered with the config ("app.update"), or null. */
    public JSONObject updateOffer;

    /** Feedback received (POST /v1/feedback/pro-skip), in order. */
    public final java.util.List<JSONObject> feedback = new java.util.ArrayList<>();

    /** Nonce of a started device link; the next link check completes it (as if the bot confirmed). */
    public String pendingLinkNonce;
    /** The stored cloud backup: the encrypted file in base64, or null. */
    public String backupData;
    /**
     * Account count and time of the stored backup. DELETE keeps them, but a read then answers 404
     * because the data is gone.
     */
    public int backupAccountCount;
    public long backupCreatedAtMs;

    /** Routes a request; returns null for paths the mock does not serve. */
    public synchronized ApiResponse handleRequest(String method, byte[] body, String path, String query) {
        // The JSON builders throw the checked JSONException, which is rethrown below unchanged as
        // an unchecked throw.
        try {
            // Refuses with 409 while linked. Otherwise it issues a new hex nonce from nanoTime
            // that expires 600000 ms, or ten minutes, later.
            if (path.equals("/v1/link/start")) {
                if (linked) {
                    return errorResponse(409, "already_linked");
                }
                pendingLinkNonce = Long.toHexString(System.nanoTime());
                return okResponse(new JSONObject()
                        .put("nonce", pendingLinkNonce)
                        .put("url", "https://t.me/LuckgramLinkBot?start=" + pendingLinkNonce)
                        .put("expires_at", java.time.Instant.ofEpochMilli(System.currentTimeMillis() + 600000L).toString()));
            }
            // tier is always free, whatever linked says. Two plans are offered: 30 days for 250
            // stars and 365 days for 2500 stars.
            if (path.equals("/v1/billing/plans")) {
                // Billing stand-in: sales on, every account unpaid (free, no expiry).
                return okResponse(new JSONObject().put("enabled", true).put("linked", linked).put("tier", "free")
                        .put("plans", new JSONArray()
                                .put(new JSONObject().put("id", "month").put("days", 30).put("stars", 250))
                                .put(new JSONObject().put("id", "year").put("days", 365).put("stars", 2500))));
            }
            if (path.equals("/v1/billing/checkout")) {
                // No payment can be made through the stand-in.
                return errorResponse(503, "billing_unavailable");
            }
            if (path.equals("/v1/pro/community/invite")) {
                // The server's entitlement is unpaid.
                return errorResponse(403, "not_pro");
            }
            // Only POST is handled. Other methods on this path match no later branch and get null.
            if (path.equals("/v1/feedback/pro-skip") && "POST".equals(method)) {
                feedback.add(parseBody(body));
                return okResponse(new JSONObject());
            }
            // Every method needs a link. PUT replaces the backup when data is non-empty and stamps
            // the current time. DELETE clears the data, and any other method reads it back.
            if (path.equals("/v1/backup")) {
                if (!linked) {
                    return errorResponse(403, "not_linked");
                }
                if ("PUT".equals(method)) {
                    JSONObject request = parseBody(body);
                    String data = request.optString("data", "");
                    if (data.isEmpty()) {
                        return errorResponse(400, "invalid_request");
                    }
                    backupData = data;
                    backupAccountCount = request.optInt("account_count", 0);
                    backupCreatedAtMs = System.currentTimeMillis();
                    return okResponse(new JSONObject());
                }
                if ("DELETE".equals(method)) {
                    backupData = null;
                    return okResponse(new JSONObject());
                }
                if (backupData == null) {
                    return errorResponse(404, "not_found");
                }
                return okResponse(new JSONObject()
                        .put("data", backupData)
                        .put("account_count", backupAccountCount)
                        .put("created_at_ms", backupCreatedAtMs));
            }
            // This check must come before the general /v1/link branch. A non-DELETE check after
            // /v1/link/start then consumes the nonce and reports linked, while a DELETE skips it
            // and unlinks.
            if (path.equals("/v1/link") && !"DELETE".equals(method) && pendingLinkNonce != null) {
                // The started link completes on the next check.
                pendingLinkNonce = null;
                linked = true;
                return okResponse(new JSONObject()
                        .put("linked", true)
                        .put("devices", 1)
                        .put("max_devices", 3)
                        .put("request", "linked"));
            }
            if (path.equals("/v1/link")) {
                if ("DELETE".equals(method)) {
                    // Unlinking also withdraws nearby presence, so a later GET /v1/nearby/me
                    // reports not visible.
                    linked = false;
                    nearbyMe = null;
                    nearbyExpiresAtMs = 0L;
                    return okResponse(new JSONObject());
                }
                return okResponse(new JSONObject()
                        .put("linked", linked)
                        .put("devices", linked ? 1 : 0)
                        .put("max_devices", 3));
            }
            // POST adds a non-empty user id. Any other method lists the blocked ids. Each branch
            // checks the link on its own.
            if (path.equals("/v1/blocks")) {
                if ("POST".equals(method)) {
                    if (!linked) {
                        return errorResponse(403, "not_linked");
                    }
                    String target = parseBody(body).optString("user", "");
                    if (target.isEmpty()) {
                        return errorResponse(400, "invalid_request");
                    }
                    blockedUserIds.add(target);
                    return okResponse(new JSONObject());
                }
                if (!linked) {
                    return errorResponse(403, "not_linked");
                }
                JSONArray items = new JSONArray();
                // The raw set is cast so ids can be iterated as strings. HashSet order is
                // unspecified, so the list order is not stable.
                for (String id : (HashSet<String>) blockedUserIds) {
                    items.put(new JSONObject().put("user", id));
                }
                return okResponse(new JSONObject().put("items", items));
            }
            // The id is the raw path remainder, with no URL decoding. Removing an id that is not
            // blocked still answers 200.
            if (path.startsWith("/v1/blocks/") && "DELETE".equals(method)) {
                if (!linked) {
                    return errorResponse(403, "not_linked");
                }
                blockedUserIds.remove(path.substring("/v1/blocks/".length()));
                return okResponse(new JSONObject());
            }
            // Matches /v1/nearby itself and any subpath. handleNearby sorts out which subpaths
            // exist.
            if (path.equals("/v1/nearby") || path.startsWith("/v1/nearby/")) {
                return handleNearby(method, body, path, query);
            }
            if (path.startsWith("/v1/square/")) {
                return handleSquare(method, body, path, query);
            }
            if (path.equals("/v1/agents") || path.startsWith("/v1/agents/")) {
                return handleAgents(method, path, query);
            }
            // Unmatched paths fall through to null rather than a 404, leaving the caller to decide
            // what to do.
            return null;
        } catch (JSONException exception) {
            // Written as a throw so this branch ends without a return, even though sneakyThrow
            // itself always throws.
            throw sneakyThrow(exception);
        }
    }

    /** The mock agent market: id, category, zh name, en name, zh desc, en desc, colour, Pro only, users. */
    public static final Object[][] MOCK_AGENTS = {
            {"mock-translator", "language", "翻译官", "Translator", "中英日韩互译，保留语气", "Translate between languages, keeping the tone", "#4CAF50", false, 27345L},
            {"mock-tutor", "language", "口语陪练", "Speaking tutor", "陪你练口语并纠错", "Practice speaking with gentle corrections", "#00ACC1", false, 8120L},
            {"mock-poet", "writing", "诗人", "Poet", "把想法写成短诗", "Turns your ideas into short poems", "#9C27B0", false, 5310L},
            {"mock-editor", "writing", "资深编辑", "Senior editor", "润色长文，指出逻辑问题", "Polishes long texts and flags weak logic", "#FF9800", true, 1250000L},
            {"mock-fitness", "life", "健身教练", "Fitness coach", "按你的时间排训练计划", "Training plans that fit your week", "#E91E63", false, 999L},
            {"mock-chef", "life", "家常厨师", "Home chef", "用冰箱里的东西做菜", "Recipes from what is in your fridge", "#795548", false, 1L},
    };

    /**
     * Rows hold id, zh name and en name. handleAgents counts each category's agents by matching
     * row[1].
     */
    public static final String[][] MOCK_AGENT_CATEGORIES = {
            {"language", "语言", "Language"},
            {"writing", "写作", "Writing"},
            {"life", "生活", "Life"},
    };

    /**
     * Maps a MOCK_AGENTS row to its JSON form. Index 7 must be a Boolean, because it is cast to
     * pick model_tier: premium when pro-only, standard otherwise. Example prompts and author are
     * the same for every agent.
     */
    public static JSONObject mockAgent(Object[] row) throws JSONException {
        return new JSONObject()
                .put("id", row[0])
                .put("category", row[1])
                .put("name", new JSONObject().put("zh", row[2]).put("en", row[3]))
                .put("description", new JSONObject().put("zh", row[4]).put("en", row[5]))
                .put("avatar", new JSONObject().put("color", row[6]).put("emoji", ""))
                .put("examples", new JSONArray()
                        .put(new JSONObject().put("zh", "你能做什么？").put("en", "What can you do?"))
                        .put(new JSONObject().put("zh", "给我一个例子").put("en", "Give me an example")))
                .put("author", "luckgram")
                .put("pro_only", row[7])
                .put("model_tier", (Boolean) row[7] ? "premium" : "standard")
                .put("users", row[8]);
    }

    /**
     * GET /v1/agents?limit&category&q&cursor (pages by offset), GET /v1/agents/categories and
     * GET /v1/agents/{id} ({"agent": ...}, or 404 agent_unavailable).
     */
    public ApiResponse handleAgents(String method, String path, String query) throws JSONException {
        // Every agent route is read-only, so any non-GET method gets 405.
        if (!"GET".equals(method)) {
            return errorResponse(405, "method_not_allowed");
        }
        // Matched before the id lookup, so categories can never be looked up as an agent id. With
        // the current table each category counts 2 agents.
        if (path.equals("/v1/agents/categories")) {
            JSONArray categories = new JSONArray();
            for (String[] category : MOCK_AGENT_CATEGORIES) {
                int count = 0;
                for (Object[] row : MOCK_AGENTS) {
                    if (category[0].equals(row[1])) {
                        count++;
                    }
                }
                categories.put(new JSONObject().put("id", category[0])
                        .put("name", new JSONObject().put("zh", category[1]).put("en", category[2]))
                        .put("count", count));
            }
            return okResponse(new JSONObject().put("categories", categories));
        }
        // Any other subpath is taken as an id and URL-decoded. If decoding fails the raw text is
        // used. Ids are matched exactly, otherwise 404 agent_unavailable.
        if (path.startsWith("/v1/agents/")) {
            String id = path.substring("/v1/agents/".length());
            try {
                id = URLDecoder.decode(id, "UTF-8");
            } catch (Exception ignored) {
            }
            for (Object[] row : MOCK_AGENTS) {
                if (row[0].equals(id)) {
                    return okResponse(new JSONObject().put("agent", mockAgent(row)));
                }
            }
            return errorResponse(404, "agent_unavailable");
        }
        String category = queryParam(query, "category");
        String q = queryParam(query, "q");
        // A missing or blank q gives an empty needle, which turns text filtering off. Matching
        // ignores case, using the root locale.
        String needle = q == null ? "" : q.trim().toLowerCase(Locale.ROOT);
        int limit = 20;
        try {
            String rawLimit = queryParam(query, "limit");
            if (rawLimit != null) {
                // Clamped to between 1 and 50: limit=0 becomes 1 and limit=200 becomes 50. A
                // non-numeric value keeps the default of 20.
                limit = Math.max(1, Math.min(50, Integer.parseInt(rawLimit)));
            }
        } catch (NumberFormatException ignored) {
        }
        ArrayList<JSONObject> matches = new ArrayList<>();
        for (Object[] row : MOCK_AGENTS) {
            // A missing or empty category leaves every row in. Otherwise only exact category ids
            // match.
            if (category != null && !category.isEmpty() && !category.equals(row[1])) {
                continue;
            }
            if (!needle.isEmpty()) {
                boolean hit = false;
                // Indices 2 to 5 are the zh and en names and descriptions. Colour, Pro flag and
                // user count are never searched.
                for (int i = 2; i <= 5; i++) {
                    hit |= ((String) row[i]).toLowerCase(Locale.ROOT).contains(needle);
                }
                if (!hit) {
                    continue;
                }
            }
            matches.add(mockAgent(row));
        }
        // The cursor is a plain offset into the filtered list. Negative values clamp to 0, and
        // unparsable ones start from 0.
        int start = 0;
        try {
            String cursor = queryParam(query, "cursor");
            if (cursor != null) {
                start = Math.max(0, Integer.parseInt(cursor));
            }
        } catch (NumberFormatException ignored) {
        }
        JSONArray items = new JSONArray();
        // With 6 matches and limit 4, no cursor returns items 0 to 3 with next_cursor "4", and
        // cursor 4 returns items 4 and 5 with next_cursor null. A start past the end yields an
        // empty page.
        int end = Math.min(matches.size(), start + limit);
        for (int i = start; i < end; i++) {
            items.put(matches.get(i));
        }
        JSONObject response = new JSONObject().put("items", items);
        // On the last page next_cursor is an explicit JSON null, whereas paginate leaves the key
        // out.
        response.put("next_cursor", end < matches.size() ? Integer.toString(end) : JSONObject.NULL);
        return okResponse(response);
    }

    /**
     * Every nearby route needs a link. Reports, the list query and presence under /me are the only
     * subpaths served, and anything else gets 404.
     */
    public ApiResponse handleNearby(String method, byte[] body, String path, String query) throws JSONException {
        if (!linked) {
            return errorResponse(403, "not_linked");
        }
        // A report is only validated, needing non-empty user and reason. Nothing about it is
        // recorded.
        if ("/v1/nearby/report".equals(path)) {
            JSONObject payload = parseBody(body);
            if (payload.optString("user", "").isEmpty() || payload.optString("reason", "").isEmpty()) {
                return errorResponse(400, "invalid_request");
            }
            return okResponse(new JSONObject());
        }
        if ("/v1/nearby".equals(path)) {
            // Only checks that lat= and lon= appear somewhere in the query string. Their values
            // are not parsed.
            if (!query.contains("lat=") || !query.contains("lon=")) {
                return errorResponse(400, "invalid_request");
            }
            // The counter rises before the limit check, so query 31 and every one after it gets
            // 429 with retry_after_seconds 1200.
            nearbyQueryCount++;
            if (nearbyQueryCount > 30) {
                return rateLimitedResponse(1200L);
            }
            // Blocked users are dropped first, then the rest are shuffled with the shared random.
            ArrayList items = new ArrayList();
            for (Object current : nearbyUsers) {
                JSONObject user = (JSONObject) current;
                if (!blockedUserIds.contains(user.optString("id"))) {
                    items.add(user);
                }
            }
            Collections.shuffle(items, random);
            JSONArray outputs = new JSONArray();
            for (Object current : items) {
                outputs.put((JSONObject) current);
            }
            return okResponse(new JSONObject().put("items", outputs));
        }
        if (!"/v1/nearby/me".equals(path)) {
            return errorResponse(404, "not_found");
        }
        if ("PUT".equals(method)) {
            JSONObject payload = parseBody(body);
            // A presence update needs lat, lon and a non-empty username.
            if (!payload.has("lat") || !payload.has("lon") || payload.optString("username", "").isEmpty()) {
                return errorResponse(400, "invalid_request");
            }
            // Limits coordinates to two decimals as written in JSON. 31.23 passes, 31.234 counts 3
            // and fails, and exponent forms count 99.
            if (decimalPlaces(payload.get("lat").toString()) > 2 || decimalPlaces(payload.get("lon").toString()) > 2) {
                return errorResponse(400, "invalid_request");
            }
            // Only valid updates reach this counter. From the seventh on, each gets 429 with
            // retry_after_seconds 600.
            nearbyUpdateCount++;
            if (nearbyUpdateCount > 6) {
                return rateLimitedResponse(600L);
            }
            nearbyMe = payload;
            // Presence lasts 24 hours from the latest accepted update.
            nearbyExpiresAtMs = System.currentTimeMillis() + 24L * 60L * 60L * 1000L;
            return okResponse(new JSONObject()
                    .put("visible", true)
                    .put("expires_at", formatIsoTime(nearbyExpiresAtMs)));
        }
        if ("DELETE".equals(method)) {
            nearbyMe = null;
            nearbyExpiresAtMs = 0L;
            return okResponse(new JSONObject());
        }
        // Any method other than PUT and DELETE reads presence. Once the expiry passes, visible
        // turns false; the stored payload stays but is ignored.
        boolean visible = nearbyMe != null && System.currentTimeMillis() < nearbyExpiresAtMs;
        JSONObject response = new JSONObject().put("visible", visible);
        if (visible) {
            response.put("expires_at", formatIsoTime(nearbyExpiresAtMs));
        }
        return okResponse(response);
    }

    /**
     * Writes need a link, but GETs pass this check. GET routes that need a link, such as the
     * profile, test it again.
     */
    public ApiResponse handleSquare(String method, byte[] body, String path, String query) throws JSONException {
        if (!"GET".equals(method) && !linked) {
            return errorResponse(403, "not_linked");
        }
        if (path.equals("/v1/square/events") && "POST".equals(method)) {
            // Exposure and dwell events are only counted; a body without an "events" array is
            // rejected like any malformed request.
            JSONArray events = parseBody(body).optJSONArray("events");
            // events.length() is both added to the running total and echoed back as accepted.
            if (events == null) {
                return errorResponse(400, "invalid_request");
            }
            receivedEventCount += events.length();
            return okResponse(new JSONObject().put("accepted", events.length()));
        }
        // Filters out posts that are hidden or by blocked authors, then sorts. The hot tab uses
        // HotFeedComparator built with this backend and 7; any other tab uses
        // RecentFeedComparator(26). The result is paged by paginate.
        if (path.equals("/v1/square/feed")) {
            String tab = queryParam(query, "tab");
            ArrayList visible = new ArrayList();
            for (Object current : posts) {
                JSONObject post = (JSONObject) current;
                if (isVisible(post)) {
                    visible.add(post);
                }
            }
            if ("hot".equals(tab)) {
                Collections.sort(visible, new HotFeedComparator(this, 7));
            } else {
                Collections.sort(visible, new RecentFeedComparator(26));
            }
            return paginate(queryParam(query, "cursor"), visible);
        }
        if (path.equals("/v1/square/profile")) {
            // A profile needs a display_name that is not blank. The whole payload is stored, and
            // the response is a reparsed copy, so adding id me does not change the stored profile.
            if ("PUT".equals(method)) {
                JSONObject payload = parseBody(body);
                if (payload.optString("display_name", "").trim().isEmpty()) {
                    return errorResponse(400, "invalid_request");
                }
                profile = payload;
                return okResponse(new JSONObject(payload.toString()).put("id", "me"));
            }
            // GET reached this point without a link check, so the profile read checks the link
            // here.
            if (!linked) {
                return errorResponse(403, "not_linked");
            }
            if (profile == null) {
                return errorResponse(404, "not_found");
            }
            return okResponse(new JSONObject(profile.toString()).put("id", "me"));
        }
        // Only DELETE is handled. Other methods fall through to the final 404.
        if (path.equals("/v1/square/me")) {
            if ("DELETE".equals(method)) {
                ArrayList keptPosts = new ArrayList();
                for (Object current : posts) {
                    JSONObject post = (JSONObject) current;
                    // Own posts are pruned first, so the comment pass below already sees the
                    // surviving posts through findPost.
                    if (!isMine(post)) {
                        keptPosts.add(post);
                    }
                }
                posts.clear();
                posts.addAll(keptPosts);

                ArrayList keptComments = new ArrayList();
                for (Object current : comments) {
                    JSONObject comment = (JSONObject) current;
                    // A comment is dropped if it is the caller's own or if its post no longer
                    // exists. Comments under the caller's removed posts therefore go too.
                    if (!isMine(comment) && findPost(comment.optString("post_id")) != null) {
                        keptComments.add(comment);
                    }
                }
                comments.clear();
                comments.addAll(keptComments);

                // Each liked post that still exists loses one like, floored at 0, before the set
                // is cleared. Counts then match a state with no likes from the caller.
                for (Object current : likedPostIds) {
                    String postId = (String) current;
                    JSONObject post = findPost(postId);
                    if (post != null) {
                        post.put("like_count", Math.max(0, post.optInt("like_count") - 1));
                    }
                }
                likedPostIds.clear();
                profile = null;
                return okResponse(new JSONObject());
            }
        }
        if (path.equals("/v1/square/uploads") && "POST".equals(method)) {
            JSONObject payload = parseBody(body);
            int count = payload.optInt("count", 0);
            String contentType = payload.optString("content_type");
            boolean video = "video/mp4".equals(contentType);
            JSONArray sizes = payload.optJSONArray("sizes");
            // Needs 1 to 9 files, a content type of image/jpeg or video/mp4, and a sizes array of
            // the same length.
            if (count < 1 || count > 9
                    || (!"image/jpeg".equals(contentType) && !video)
                    || sizes == null
                    || sizes.length() != count) {
                return errorResponse(400, "invalid_request");
            }
            for (int i = 0; i < sizes.length(); i++) {
                // A size that is missing, non-numeric or not positive reads as 0 or less and
                // rejects the whole request.
                if (sizes.optLong(i, 0L) <= 0L) {
                    return errorResponse(400, "invalid_request");
                }
            }
            JSONArray entries = new JSONArray();
            for (int i = 0; i < count; i++) {
                // Each file takes the next id, so with idCounter at 100 two JPEGs get
                // square/mock_100.jpg and square/mock_101.jpg. Their upload URLs expire after 15
                // minutes.
                String key = "square/mock_" + (idCounter++) + (video ? ".mp4" : ".jpg");
                entries.put(new JSONObject()
                        .put("key", key)
                        .put("url", "https://luckgram-mock.invalid/mock-upload/" + key)
                        .put("expires_at", formatIsoTime(System.currentTimeMillis() + 15L * 60L * 1000L)));
            }
            return okResponse(new JSONObject().put("uploads", entries));
        }
        if (path.equals("/v1/square/posts") && "POST".equals(method)) {
            // Posting needs a stored profile, because the author is built from it.
            if (profile == null) {
                return errorResponse(403, "profile_required");
            }
            JSONObject payload = parseBody(body);
            String text = payload.optString("text", "");
            JSONArray imageKeys = payload.optJSONArray("image_keys");
            int imageCount = imageKeys == null ? 0 : imageKeys.length();
            // Length is counted in code points, so a character outside the BMP counts once. Text
            // may be empty only when images are attached.
            if (text.codePointCount(0, text.length()) > 1000
                    || imageCount > 9
                    || (text.trim().isEmpty() && imageCount == 0)) {
                return errorResponse(400, "invalid_request");
            }
            JSONArray images = new JSONArray();
            for (int i = 0; i < imageCount; i++) {
                // Every key must have been uploaded. The first unknown key returns 400 before
                // anything is stored.
                if (!uploadedKeys.contains(imageKeys.getString(i))) {
                    return errorResponse(400, "invalid_request");
                }
                images.put(new JSONObject()
                        .put("url", "https://mock-media.example/mock-image/" + imageKeys.getString(i))
                        .put("width", 1)
                        .put("height", 1));
            }
            String videoKey = payload.optString("video_key", "");
            String coverKey = payload.optString("cover_key", "");
            JSONObject video = null;
            // Either key alone selects the video path. Video cannot be combined with images, and
            // both keys must be uploaded, with the video key ending .mp4, or the answer is
            // invalid_video.
            if (!videoKey.isEmpty() || !coverKey.isEmpty()) {
                if (imageCount > 0) {
                    return errorResponse(400, "invalid_request");
                }
                if (!uploadedKeys.contains(videoKey) || !uploadedKeys.contains(coverKey) || !videoKey.endsWith(".mp4")) {
                    return errorResponse(400, "invalid_video");
                }
                // The uploaded file (stored and served by the upload route), with its real length.
                File file = new File(ApplicationLoader.applicationContext.getCacheDir(), videoKey.substring(7));
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    retriever.setDataSource(file.getPath());
                    // Width and height are fixed at 1280 by 720. The duration is the container's
                    // millisecond value divided by 1000, so 12345 ms becomes 12 seconds.
                    video = new JSONObject()
                            .put("url", "https://luckgram-mock.invalid/mock-upload/" + videoKey)
                            .put("cover_url", "https://mock-media.example/mock-image/" + coverKey)
                            .put("width", 1280)
                            .put("height", 720)
                            .put("duration_seconds", Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) / 1000)
                            .put("size", file.length());
                } finally {
                    try {
                        // Runs in finally so the retriever is freed even when reading or parsing
                        // the metadata throws. Errors from release are swallowed.
                        retriever.release();
                    } catch (Exception ignored) {
                    }
                }
            }
            // Checked after all validation, so rejected posts do not use up the allowance of 10
            // per 24 hours.
            ApiResponse limited = checkRateLimit(10, 24L * 60L * 60L * 1000L, postTimes);
            if (limited != null) {
                return limited;
            }
            JSONObject post = new JSONObject()
                    .put("id", "p" + (idCounter++))
                    .put("author", selfAuthor())
                    .put("text", text)
                    .put("images", images)
                    .put("like_count", 0)
                    .put("comment_count", 0)
                    .put("created_at_ms", System.currentTimeMillis())
                    .put("status", "published");
            if (video != null) {
                post.put("video", video);
            }
            // Inserted at index 0 to keep posts newest first. The reply is a decorated copy, not
            // the stored object.
            posts.add(0, post);
            return okResponse(decoratePost(post));
        }
        if (path.startsWith("/v1/square/posts/")) {
            // Splits at the first slash: p3/comments gives post p3 with action comments, and a
            // bare p3 gives an empty action.
            String remainder = path.substring("/v1/square/posts/".length());
            String postId = remainder;
            String action = "";
            int slash = remainder.indexOf('/');
            if (slash >= 0) {
                postId = remainder.substring(0, slash);
                action = remainder.substring(slash + 1);
            }
            JSONObject post = findPost(postId);
            // Missing posts, posts by blocked authors and hidden posts by others all look the
            // same: 404.
            if (post == null || !isVisible(post)) {
                return errorResponse(404, "not_found");
            }
            if (action.equals("")) {
                // Only the caller's own posts can be deleted. Any other method on a bare post id
                // returns the decorated post.
                if ("DELETE".equals(method)) {
                    if (!isMine(post)) {
                        return errorResponse(403, "forbidden");
                    }
                    posts.remove(post);
                    return okResponse(new JSONObject());
                }
                return okResponse(decoratePost(post));
            }
            if (action.equals("like")) {
                if ("POST".equals(method)) {
                    // HashSet.add returns false for an existing id, so a repeated like keeps the
                    // count. With 8 likes, two POSTs give 9, and a DELETE then gives 8.
                    if (likedPostIds.add(postId)) {
                        post.put("like_count", post.optInt("like_count") + 1);
                    }
                } else if (likedPostIds.remove(postId)) {
                    post.put("like_count", Math.max(0, post.optInt("like_count") - 1));
                }
                return okResponse(new JSONObject()
                        .put("like_count", post.optInt("like_count"))
                        .put("liked", likedPostIds.contains(postId)));
            }
            if (action.equals("comments")) {
                if ("POST".equals(method)) {
                    // Commenting needs a profile, trimmed text of 1 to 300 code points, and room
                    // in the limit of 5 per minute, checked in that order.
                    if (profile == null) {
                        return errorResponse(403, "profile_required");
                    }
                    JSONObject payload = parseBody(body);
                    String commentText = payload.optString("text", "").trim();
                    if (commentText.isEmpty() || commentText.codePointCount(0, commentText.length()) > 300) {
                        return errorResponse(400, "invalid_request");
                    }
                    ApiResponse limited = checkRateLimit(5, 60L * 1000L, commentTimes);
                    if (limited != null) {
                        return limited;
                    }
                    // Comments store created_at as an ISO string right away, while posts keep
                    // milliseconds until decoratePost converts them.
                    JSONObject comment = new JSONObject()
                            .put("id", "c" + (idCounter++))
                            .put("post_id", postId)
                            .put("author", selfAuthor())
                            .put("text", commentText)
                            .put("created_at", formatIsoTime(System.currentTimeMillis()))
                            .put("status", "published");
                    // parent_id is copied as given when non-empty and is not checked against other
                    // comments.
                    String parentId = payload.optString("parent_id", "");
                    if (!parentId.isEmpty()) {
                        comment.put("parent_id", parentId);
                    }
                    comments.add(comment);
                    return okResponse(comment);
                }
                // Any non-POST method lists the post's visible comments in the order they were
                // created.
                ArrayList postComments = new ArrayList();
                for (Object current : comments) {
                    JSONObject comment = (JSONObject) current;
                    if (comment.optString("post_id").equals(postId) && isVisible(comment)) {
                        postComments.add(comment);
                    }
                }
                JSONArray items = new JSONArray();
                for (Object current : postComments) {
                    items.put((JSONObject) current);
                }
                return okResponse(new JSONObject().put("items", items));
            }
            return errorResponse(404, "not_found");
        }
        // The comment's author or the author of its post may delete it. If the post is gone, only
        // the comment's author can.
        if (path.startsWith("/v1/square/comments/") && "DELETE".equals(method)) {
            String commentId = path.substring("/v1/square/comments/".length());
            for (Object current : comments) {
                JSONObject comment = (JSONObject) current;
                if (comment.optString("id").equals(commentId)) {
                    JSONObject commentPost = findPost(comment.optString("post_id"));
                    if (isMine(comment) || (commentPost != null && isMine(commentPost))) {
                        // Returning right after the remove means the loop never advances its
                        // iterator over the changed list.
                        comments.remove(comment);
                        return okResponse(new JSONObject());
                    }
                    return errorResponse(403, "forbidden");
                }
            }
            return errorResponse(404, "not_found");
        }
        if (path.startsWith("/v1/square/users/")) {
            String remainder = path.substring("/v1/square/users/".length());
            boolean postsSuffix = remainder.endsWith("/posts");
            // 6 is the length of /posts, so m3/posts gives user m3 with a post listing, while m3
            // alone gives the author.
            String userId = postsSuffix ? remainder.substring(0, remainder.length() - 6) : remainder;
            if (blockedUserIds.contains(userId)) {
                return errorResponse(404, "not_found");
            }
            // The author object is taken from the first post found by that id. Posts that are not
            // visible still identify the author but are not listed.
            JSONObject author = null;
            ArrayList userPosts = new ArrayList();
            for (Object current : posts) {
                JSONObject post = (JSONObject) current;
                JSONObject postAuthor = post.optJSONObject("author");
                if (postAuthor != null && userId.equals(postAuthor.optString("id"))) {
                    if (author == null) {
                        author = postAuthor;
                    }
                    if (isVisible(post)) {
                        userPosts.add(post);
                    }
                }
            }
            // me always resolves to the current profile, even with no posts. Any other user with
            // no posts gets 404.
            if ("me".equals(userId)) {
                author = selfAuthor();
            }
            if (author == null) {
                return errorResponse(404, "not_found");
            }
            if (postsSuffix) {
                return paginate(queryParam(query, "cursor"), userPosts);
            }
            return okResponse(new JSONObject().put("author", author));
        }
        if (path.equals("/v1/square/report") && "POST".equals(method)) {
            JSONObject payload = parseBody(body);
            if (payload.optString("target", "").isEmpty()
                    || payload.optString("id", "").isEmpty()
                    || payload.optString("reason", "").isEmpty()) {
                return errorResponse(400, "invalid_request");
            }
            String target = payload.optString("target");
            String reportId = payload.optString("id");
            // Counts reports per id. The target kind is not part of the key.
            int count = reportCounts.containsKey(reportId) ? ((Integer) reportCounts.get(reportId)).intValue() : 0;
            count++;
            reportCounts.put(reportId, Integer.valueOf(count));
            // From the third report on, every item with that id in the chosen list is marked
            // hidden. A target of comment selects comments, and any other target selects posts.
            // isVisible then hides the item from everyone except its author.
            if (count >= 3) {
                ArrayList population = "comment".equals(target) ? comments : posts;
                for (Object current : population) {
                    JSONObject item = (JSONObject) current;
                    if (item.optString("id").equals(reportId)) {
                        item.put("status", "hidden").put("hidden_reason", "Mock: \u88ab\u591a\u540d\u7528\u6237\u4e3e\u62a5 / reported by several users");
                    }
                }
            }
            return okResponse(new JSONObject());
        }
        return errorResponse(404, "not_found");
    }

    /**
     * Linear search that returns the first post with that id, or null when none matches.
     */
    public JSONObject findPost(String postId) {
        for (Object current : posts) {
            JSONObject post = (JSONObject) current;
            if (post.optString("id").equals(postId)) {
                return post;
            }
        }
        return null;
    }

    /**
     * An empty or null body becomes an empty object so that optX defaults apply. Malformed JSON
     * throws JSONException, which handleRequest rethrows unchecked.
     */
    public static JSONObject parseBody(byte[] body) throws JSONException {
        if (body == null || body.length == 0) {
            return new JSONObject();
        }
        return new JSONObject(new String(body, StandardCharsets.UTF_8));
    }

    /** Counts digits after the decimal point; exponent notation counts as too precise. */
    public static int decimalPlaces(String value) {
        // Catches exponent forms such as 1.5E-4, which are never accepted as short coordinates.
        if (value.toLowerCase(Locale.US).indexOf('e') >= 0) {
            return 99;
        }
        int dot = value.indexOf('.');
        // Counts every character after the dot, trailing zeros included: 31.230 counts 3.
        return dot < 0 ? 0 : value.length() - dot - 1;
    }

    /**
     * Returns the first parameter with that exact, undecoded name. Its value is URL-decoded,
     * falling back to the raw text if decoding fails. A part without =, or with an empty name, is
     * skipped.
     */
    public static String queryParam(String query, String name) {
        if (query == null) {
            return null;
        }
        String[] parts = query.split("&");
        for (String part : parts) {
            int equals = part.indexOf('=');
            if (equals > 0 && part.substring(0, equals).equals(name)) {
                try {
                    return URLDecoder.decode(part.substring(equals + 1), "UTF-8");
                } catch (Exception exception) {
                    return part.substring(equals + 1);
                }
            }
        }
        return null;
    }

    public static String formatIsoTime(long timeMs) {
        // A new formatter is made on every call because SimpleDateFormat instances are not safe to
        // share. Output is UTC to whole seconds, so milliseconds are dropped.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        formatter.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        return formatter.format(new Date(timeMs));
    }

    public static ApiResponse okResponse(JSONObject payload) {
        return new ApiResponse(200, payload);
    }

    public static ApiResponse errorResponse(int status, String code) throws JSONException {
        // The message repeats the code, so clients only ever see the machine code.
        JSONObject payload = new JSONObject()
                .put("error", new JSONObject().put("code", code).put("message", code));
        return new ApiResponse(status, payload);
    }

    public static ApiResponse rateLimitedResponse(long retryAfterSeconds) throws JSONException {
        // retry_after_seconds is nested in the error object next to the code.
        JSONObject payload = new JSONObject()
                .put("error", new JSONObject()
                        .put("code", "rate_limited")
                        .put("message", "rate_limited")
                        .put("retry_after_seconds", retryAfterSeconds));
        return new ApiResponse(429, payload);
    }

    /**
     * Fixed pages of 20, with the cursor as an offset; an unparsable cursor starts at 0. Items are
     * decorated, and next_cursor is left out on the last page.
     */
    public ApiResponse paginate(String cursor, ArrayList all) throws JSONException {
        int start = 0;
        if (cursor != null) {
            try {
                start = Integer.parseInt(cursor);
            } catch (NumberFormatException ignored) {
                start = 0;
            }
        }
        JSONArray items = new JSONArray();
        int end = Math.min(all.size(), start + 20);
        for (int i = start; i < end; i++) {
            items.put(decoratePost((JSONObject) all.get(i)));
        }
        JSONObject response = new JSONObject().put("items", items);
        if (end < all.size()) {
            response.put("next_cursor", Integer.toString(end));
        }
        return okResponse(response);
    }

    public JSONObject decoratePost(JSONObject post) throws JSONException {
        // Copied through a toString round trip so the edits below never reach the stored post.
        JSONObject copy = new JSONObject(post.toString());
        copy.remove("created_at_ms");
        copy.put("created_at", formatIsoTime(post.optLong("created_at_ms")));
        // liked is reported only while linked, even if likedPostIds still holds the id.
        copy.put("liked", linked && likedPostIds.contains(post.optString("id")));
        // The stored comment_count is replaced by a live count of the post's visible comments.
        int comments = 0;
        for (Object current : this.comments) {
            JSONObject comment = (JSONObject) current;
            if (comment.optString("post_id").equals(post.optString("id")) && isVisible(comment)) {
                comments++;
            }
        }
        copy.put("comment_count", comments);
        // Only the post's author sees why it was hidden.
        if (!isMine(post)) {
            copy.remove("hidden_reason");
        }
        return copy;
    }

    public boolean isVisible(JSONObject item) {
        // A blocked author hides the item before ownership is considered. After that, own items
        // are visible even when hidden, and others only when published.
        JSONObject author = item.optJSONObject("author");
        if (author != null && blockedUserIds.contains(author.optString("id"))) {
            return false;
        }
        return isMine(item) || "published".equals(item.optString("status"));
    }

    /**
     * The caller is always identified by author id me, so ownership needs no session state.
     */
    public static boolean isMine(JSONObject item) {
        JSONObject author = item.optJSONObject("author");
        return author != null && "me".equals(author.optString("id"));
    }

    /** Sliding-window limiter; returns a 429 response when the limit is reached, else records the call. */
    public static ApiResponse checkRateLimit(int limit, long windowMs, ArrayList timestamps) throws JSONException {
        long now = System.currentTimeMillis();
        // Entries exactly windowMs old or older fall out of the window.
        while (!timestamps.isEmpty() && now - ((Long) timestamps.get(0)).longValue() >= windowMs) {
            timestamps.remove(0);
        }
        if (timestamps.size() >= limit) {
            // Rounds the wait up to whole seconds. With a 60000 ms window and the oldest call
            // 45500 ms ago, (14500 + 999) / 1000 gives 15, with a minimum of 1.
            long retryAfter = (windowMs - (now - ((Long) timestamps.get(0)).longValue()) + 999L) / 1000L;
            return rateLimitedResponse(Math.max(1L, retryAfter));
        }
        // Only allowed calls are recorded, so rejected attempts do not push the window forward.
        timestamps.add(Long.valueOf(now));
        return null;
    }

    /**
     * Builds a new author object from the current profile, defaulting display_name to Me and
     * adding username only when it is non-empty. Each post and comment keeps the profile as it was
     * when created.
     */
    public JSONObject selfAuthor() throws JSONException {
        JSONObject self = profile == null ? new JSONObject() : profile;
        JSONObject author = new JSONObject()
                .put("id", "me")
                .put("display_name", self.optString("display_name", "Me"))
                .put("bio", self.optString("bio", ""));
        if (self.has("username") && !self.optString("username", "").isEmpty()) {
            author.put("username", self.optString("username"));
        }
        return author;
    }

    /** Engagement score decayed with a 24-hour half-life. */
    public double hotScore(JSONObject post) {
        // Counts every comment on the post, hidden ones included, unlike decoratePost.
        int comments = 0;
        for (Object current : this.comments) {
            if (((JSONObject) current).optString("post_id").equals(post.optString("id"))) {
                comments++;
            }
        }
        double ageHours = (System.currentTimeMillis() - post.optLong("created_at_ms")) / (60.0 * 60.0 * 1000.0);
        double weightedEngagement = post.optInt("like_count") + 2.0 * comments;
        // Comments weigh twice as much as likes. With 5 likes and 2 comments at 48 hours old, 9 is
        // halved twice to 2.25.
        return weightedEngagement * Math.pow(0.5, ageHours / 24.0);
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original exception propagates as is. Callers write
        // throw sneakyThrow(e) to end the branch.
        throw (T) thrown;
    }
}
