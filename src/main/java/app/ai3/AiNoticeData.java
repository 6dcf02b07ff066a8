package app.ai3;

import app.callbacks.CallbackHandler;
import app.ui.extras.ToolActionHandler;

import org.telegram.messenger.Utilities;

/**
 * One entry of the feature catalog: its preference key, section, default and bilingual texts,
 * plus the optional hooks the features screen uses.
 */
public final class AiNoticeData {
    public final String key;
    public final int category;
    public final boolean enabledByDefault;
    public final String zhTitle;
    public final String enTitle;
    public final String zhSubtitle;
    public final String enSubtitle;
    /** Builds the entry's screen; a tap on the row body opens it. */
    public Utilities.Callback0Return screenFactory;
    /** When it returns true, the entry is left out of the list. */
    public Utilities.Callback0Return altScreenFactory;
    /** Runs when the switch is turned off; its callback gets true to go ahead. */
    public ToolActionHandler toolAction;
    /** Runs when the switch is turned on; its callback gets true to go ahead. */
    public ToolActionHandler secondaryAction;
    /** Told the new value after the switch changed. */
    public CallbackHandler callbackHandler;
    /** Test entries are never listed. */
    public boolean testOnly;
    /** A row with a divider draws the line before its switch. */
    public Object divider;

    public AiNoticeData(String key, int category, boolean enabledByDefault, String zhTitle, String enTitle, String zhSubtitle, String enSubtitle) {
        this.key = key;
        this.category = category;
        this.enabledByDefault = enabledByDefault;
        this.zhTitle = zhTitle;
        this.enTitle = enTitle;
        this.zhSubtitle = zhSubtitle;
        this.enSubtitle = enSubtitle;
    }
}
