// Stand-in for the messenger client's TL_stories (outside code): story protocol objects.
package org.telegram.tgnet.tl;

import java.util.ArrayList;

import org.telegram.tgnet.TLObject;

public class TL_stories {

    public static class TL_myBoost extends TLObject {
        public int slot;
        public org.telegram.tgnet.TLRPC.Peer peer;
    }

    public static class StoryItem extends TLObject {
        public java.util.ArrayList media;
        public Object dialogId;
        public Object caption;
        public boolean firstFramePath;
        public boolean pinned;

        public int id;
    }

    public static class TL_stories_stories extends TLObject {
        public int count;
        public ArrayList<StoryItem> stories = new ArrayList<>();
    }

    public static class Albums extends org.telegram.tgnet.TLObject {
        public Object albums;

    }

    public static class TL_albums extends org.telegram.tgnet.TLObject {
    }

    public static class TL_albumsNotModified extends org.telegram.tgnet.TLObject {
    }

    public static class TL_foundStories extends org.telegram.tgnet.TLObject {
        public Object users;
        public Object chats;
        public Object stories;
        public Object count;
        public Object next_offset;

    }

    public static class TL_foundStory extends org.telegram.tgnet.TLObject {
        public Object storyItem;
        public Object peer;

    }

    public static class TL_stories_editStory extends org.telegram.tgnet.TLObject {
        public Object peer;
        public Object id;
        public Object flags;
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
