package app.ai;

import android.view.View;
import android.widget.LinearLayout;

/**
 * The chat input as the AI writing tools see it (AiComposeController implements it): whether AI
 * writing is offered, a panel slot above the input, sending and replacing the input text.
 */
public interface AiComposeHost {
    boolean isAvailable();

    void attachView(LinearLayout layout);

    void removeAttachedView(View view);

    void sendText(String text, int silent, int schedule, boolean notifyEveryone);

    void setInputText(CharSequence text, boolean isUndoable);
}
