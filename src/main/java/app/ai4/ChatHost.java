package app.ai4;

import android.content.Context;

/**
 * The AI chat screen as seen by quick actions and command handlers (AiChatFragment implements it).
 */
public interface ChatHost {
    Context getContext();
}
