// Stand-in for the messenger client's TL_stories (outside code): story protocol objects.
package org.telegram.tgnet.tl;

import java.util.ArrayList;

import org.telegram.tgnet.TLObject;

/**
 * Story objects here hold bare fields only and declare no stream reading or writing, unlike the
 * client's classes.
 */
public class TL_stories {

    public static class TL_myBoost extends TLObject {
        public int slot;
        public org.telegram.tgnet.TLRPC.Peer peer;
    }

    public static class StoryItem extends TLObject {
        public org.telegram.tgnet.TLRPC.MessageMedia media;
        public long dialogId;
        public String caption;
        public String firstFramePath;
        public int messageId;
        public boolean pinned;

        public int id;
    }

    public static class TL_stories_stories extends TLObject {
        public int count;
        public ArrayList<StoryItem> stories = new ArrayList<>();
    }

    public static class Albums extends org.telegram.tgnet.TLObject {
        public java.util.ArrayList<TL_storyAlbum> albums = new java.util.ArrayList<>();

    }

    public static class TL_albums extends Albums {
    }

    public static class TL_albumsNotModified extends org.telegram.tgnet.TLObject {
    }

    public static class TL_foundStories extends org.telegram.tgnet.TLObject {
        public java.util.ArrayList<org.telegram.tgnet.TLRPC.User> users = new java.util.ArrayList<>();
        public java.util.ArrayList<org.telegram.tgnet.TLRPC.Chat> chats = new java.util.ArrayList<>();
        public java.util.ArrayList<TL_foundStory> stories = new java.util.ArrayList<>();
        public int count;
        public String next_offset;

    }

    public static class TL_foundStory extends org.telegram.tgnet.TLObject {
        public StoryItem storyItem;
        public org.telegram.tgnet.TLRPC.Peer peer;

    }

    public static class TL_stories_editStory extends org.telegram.tgnet.TLObject {
        public org.telegram.tgnet.TLRPC.InputPeer peer;
        public int id;
        public int flags;
        /**
         * privacy_rules is an Object left null here, while the client's request holds a list of
         * input privacy rules.
         */
        public Object privacy_rules;

    }

    public static class TL_storyAlbum extends org.telegram.tgnet.TLObject {
    }

    public static class TL_geoPointAddress extends org.telegram.tgnet.TLObject {
        public int flags;
        public String country_iso2;
        public String state;
        public String city;
        public String street;
    }
}
