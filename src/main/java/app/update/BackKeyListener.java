package app.update;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Swallows the back key, so the blocking update screen can't be left with it.
 */
public final class BackKeyListener implements DialogInterface.OnKeyListener {

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
