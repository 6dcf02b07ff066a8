package app.article;

import android.text.TextUtils;

import app.translate2.CachedTranslation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Two roles under one name. The translation cache (no-argument constructor, fromJson): translations
 * kept by key with the time they were stored; entries older than 30 days are dropped and at most
 * 2000 are kept, oldest first out; saved to disk as JSON by the translation managers. The AI
 * service's endpoint list (constructor with an override and the parsed URLs): urls (also read as
 * items) with the preferred one at index.
 */
public final class TranslationCache {
    public static final long MAX_AGE_MS = 30L * 24 * 60 * 60 * 1000;
    public static final int MAX_ENTRIES = 2000;

    /** Insertion order is age order, so the first entries are the oldest. */
    public final LinkedHashMap<String, CachedTranslation> entries = new LinkedHashMap<>();

    public final List urls;
    public final List items;
    public int index;

    public TranslationCache() {
        urls = items = new ArrayList();
    }

    /** A third role: a parsed chat invite (app.util.InviteParser), its link and chat id. */
    public int inviteType;
    public String inviteUrl;
    public long chatId;
    public int inviteSource;

    public TranslationCache(int inviteType, String inviteUrl, long chatId, int inviteSource) {
        urls = items = new ArrayList();
        this.inviteType = inviteType;
        this.inviteUrl = inviteUrl;
        this.chatId = chatId;
        this.inviteSource = inviteSource;
    }

    /** A valid override URL goes first and so becomes the preferred endpoint. */
    public TranslationCache(String override, ArrayList parsedUrls) {
        ArrayList list = new ArrayList();
        ArrayList overrideUrls = parseUrls(override);
        if (!overrideUrls.isEmpty()) {
            list.add(overrideUrls.get(0));
        }
        for (Object url : parsedUrls) {
            if (!list.contains(url)) {
                list.add(url);
            }
        }
        urls = items = list;
    }

    /** Comma-separated http(s) base URLs, trimmed, without a trailing slash, without repeats. */
    public static ArrayList parseUrls(String csv) {
        ArrayList result = new ArrayList();
        if (csv == null) {
            return result;
        }
        for (String part : csv.split(",")) {
            String url = part.trim();
            while (url.endsWith("/")) {
                url = url.substring(0, url.length() - 1);
            }
            if ((url.startsWith("https://") || url.startsWith("http://")) && url.length() > 8 && !result.contains(url)) {
                result.add(url);
            }
        }
        return result;
    }

    /** The endpoint that url starts with, or null when it points elsewhere. */
    public synchronized String resolve(String url) {
        if (url == null) {
            return null;
        }
        for (Object base : urls) {
            String prefix = (String) base;
            if (url.equals(prefix) || url.startsWith(prefix + "/") || url.startsWith(prefix + "?")) {
                return prefix;
            }
        }
        return null;
    }

    public synchronized boolean isAllowedHost(String host) {
        if (host == null) {
            return false;
        }
        // While the in-app mock stands in for the service, its host is one of the service's.
        if (app.net.NetworkTransport.useMock() && host.equalsIgnoreCase("luckgram-mock.invalid")) {
            return true;
        }
        for (Object base : urls) {
            try {
                if (host.equalsIgnoreCase(new java.net.URL((String) base).getHost())) {
                    return true;
                }
            } catch (Exception ignored) {
            }
        }
        return false;
    }

    /** A null or malformed text gives an empty cache; stale entries are left out. */
    public static TranslationCache fromJson(long now, String json) {
        TranslationCache cache = new TranslationCache();
        if (TextUtils.isEmpty(json)) {
            return cache;
        }
        try {
            JSONArray items = new JSONObject(json).optJSONArray("items");
            if (items != null) {
                for (int i = 0; i < items.length(); i++) {
                    JSONObject item = items.optJSONObject(i);
                    if (item == null) {
                        continue;
                    }
                    String key = item.optString("k", null);
                    String text = item.optString("t", null);
                    if (key == null || text == null) {
                        continue;
                    }
                    String language = item.isNull("l") ? null : item.optString("l", null);
                    cache.entries.put(key, new CachedTranslation(item.optLong("ts", 0L), text, language));
                }
            }
        } catch (Exception ignored) {
        }
        cache.evict(now);
        return cache;
    }

    public synchronized String toJson() {
        JSONObject root = new JSONObject();
        JSONArray items = new JSONArray();
        try {
            for (Map.Entry<String, CachedTranslation> entry : entries.entrySet()) {
                CachedTranslation value = entry.getValue();
                JSONObject item = new JSONObject();
                item.put("k", entry.getKey());
                item.put("t", value.text);
                if (value.language != null) {
                    item.put("l", value.language);
                }
                item.put("ts", value.timestamp);
                items.put(item);
            }
            root.put("items", items);
        } catch (Exception ignored) {
        }
        return root.toString();
    }

    /** Null when missing or older than the maximum age. */
    public synchronized CachedTranslation get(long now, String key) {
        if (key == null) {
            return null;
        }
        CachedTranslation cached = entries.get(key);
        if (cached == null || now - cached.timestamp > MAX_AGE_MS) {
            return null;
        }
        return cached;
    }

    /** Stores the entry as the newest one. */
    public synchronized void put(String key, String text, String language, long now) {
        if (key == null || text == null) {
            return;
        }
        entries.remove(key);
        entries.put(key, new CachedTranslation(now, text, language));
        evict(now);
    }

    /** Drops stale entries, then the oldest ones beyond the size limit. */
    public synchronized void evict(long now) {
        Iterator<CachedTranslation> it = entries.values().iterator();
        while (it.hasNext()) {
            if (now - it.next().timestamp > MAX_AGE_MS) {
                it.remove();
            }
        }
        Iterator<String> keys = new ArrayList<>(entries.keySet()).iterator();
        int excess = entries.size() - MAX_ENTRIES;
        while (excess-- > 0 && keys.hasNext()) {
            entries.remove(keys.next());
        }
    }

    /** prefix followed by the SHA-256 of text in hex; null for a null text. */
    public static String hashKey(String prefix, String text) {
        if (text == null) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(prefix == null ? "" : prefix);
            for (byte b : digest) {
                sb.append(Character.forDigit((b >> 4) & 15, 16)).append(Character.forDigit(b & 15, 16));
            }
            return sb.toString();
        } catch (Exception e) {
            return (prefix == null ? "" : prefix) + text.hashCode();
        }
    }

    /** Key of a text translated into a language: the language, then the hash of the text. */
    public static String key(String text, String language) {
        return hashKey((language == null ? "" : language) + ":", text);
    }

    /**
     * Writes the cache as JSON to the named file in the app's files folder, through a temporary
     * file so a crash never leaves a half-written cache.
     */
    public void saveTo(String fileName) {
        try {
            java.io.File dir = org.telegram.messenger.ApplicationLoader.getFilesDirFixed();
            java.io.File tmp = new java.io.File(dir, fileName + ".tmp");
            try (java.io.FileOutputStream out = new java.io.FileOutputStream(tmp)) {
                out.write(toJson().getBytes(StandardCharsets.UTF_8));
            }
            java.io.File target = new java.io.File(dir, fileName);
            if (!tmp.renameTo(target)) {
                target.delete();
                tmp.renameTo(target);
            }
        } catch (Throwable e) {
            org.telegram.messenger.FileLog.e(e);
        }
    }
}
