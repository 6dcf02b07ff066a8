package app.telegram.dispatch;

import android.net.Uri;
import android.widget.Toast;

import org.telegram.messenger.Utilities;
import org.telegram.ui.ActionBar.BaseFragment;

import app.ai3.AiErrorMessages;

/**
 * Merged save-result callback; {@code kind} picks the role.
 * 17: the AI image card's Save: confirms where the copy went, or that saving failed.
 */
public final class SaveFileCallback implements Utilities.Callback<Uri> {
    public final int kind;
    public final Object target;
    public final Object payload;

    public SaveFileCallback(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void run(Uri saved) {
        switch (kind) {
            case 17: {
                BaseFragment fragment = (BaseFragment) target;
                if (fragment.getParentActivity() == null) {
                    return;
                }
                Toast.makeText(fragment.getParentActivity(), saved != null
                        ? AiErrorMessages.localize("已保存图片", "Image saved")
                        : AiErrorMessages.localize("保存失败", "Couldn't save the image"), Toast.LENGTH_SHORT).show();
                return;
            }
        }
    }
}
