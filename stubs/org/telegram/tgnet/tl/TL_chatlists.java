// Stand-in for a messenger client class (outside code, chat folder link requests): only what the commit's merged
// UiTask uses.
package org.telegram.tgnet.tl;

public class TL_chatlists {
    public static class TL_inputChatlistDialogFilter extends org.telegram.tgnet.TLObject {
        public int filter_id;
    }

    public static class TL_chatlists_getLeaveChatlistSuggestions extends org.telegram.tgnet.TLObject {
        public TL_inputChatlistDialogFilter chatlist;
    }
}
