// Stand-in for the messenger client's BotInlineKeyboard (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package org.telegram.messenger;

public class BotInlineKeyboard {
    public static class ButtonCustom {
    }
}
